package app.browser.web;

/** What a request asked; ResultListener's callers have nothing more to hand on with an answer. */
public class RequestInfo {
}
