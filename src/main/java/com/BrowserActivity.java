/*
 * Places a fresh WebViewFragment as the whole content, then loads the intent's data address into
 * it.
 */
package com;

import android.os.Bundle;

import app.browser.web.BaseActivity;
import app.browser.web.WebViewFragment;

/** Shows a WebViewFragment with the page of the address in its intent (the intent's data). */
public class BrowserActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebViewFragment fragment = new WebViewFragment(this);
		getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
		// This runs the commit immediately, so the fragment is attached before loadUrl is called.
		getFragmentManager().executePendingTransactions();
		String url = getIntent().getDataString();
		// An intent without data loads no page.
		if(url != null) {
			fragment.loadUrl(url);
		}
	}

}
