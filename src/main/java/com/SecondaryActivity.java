package com;

import app.browser.web.BaseActivity;

/** A plain second screen of the app; nothing in the code says more of what it shows. */
public class SecondaryActivity extends BaseActivity {

}
