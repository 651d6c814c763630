/*
 * Keeps link navigation inside the help WebView. Each requested URL is loaded into the same view,
 * and returning true tells WebView the load was handled.
 */
package com.tt.timeline.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HelpWebViewClient extends WebViewClient {

    private final HelpWebViewActivity activity;

    HelpWebViewClient(HelpWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

}
