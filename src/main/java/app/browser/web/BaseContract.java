package app.browser.web;

/** Marker for the contracts between a view and its presenter. */
public interface BaseContract {
}
