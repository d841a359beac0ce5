package app.browser.web;

public interface DialogListener {

	void onDialogDismissed(int requestId);
}
