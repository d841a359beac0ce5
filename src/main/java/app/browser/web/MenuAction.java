/*
 * Single-method callback that a debug menu entry runs when its row is tapped.
 */
package app.browser.web;

public interface MenuAction {
  void action();
}
