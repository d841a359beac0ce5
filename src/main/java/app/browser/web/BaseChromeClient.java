package app.browser.web;

import android.webkit.WebChromeClient;

public class BaseChromeClient extends WebChromeClient {

}
