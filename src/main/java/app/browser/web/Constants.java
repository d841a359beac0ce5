/*
 * Empty final class with no members.
 */
package app.browser.web;

public final class Constants {
}
