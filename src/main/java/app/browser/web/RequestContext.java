/*
 * A marker type for the context passed along with request results; Session implements it.
 */
package app.browser.web;

public interface RequestContext {

}
