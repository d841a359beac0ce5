package com;

import app.browser.web.VideoActivity;

/** The application named in the manifest. */
public class Titan extends VideoActivity {
}
