/*
 * Shows a help page in a WebView. The address comes from the intent's "url" extra, and the page
 * loads once in initView after JavaScript and file access are enabled and the chrome and view
 * clients are set. Both clients are built with this activity, and progressBar is a field for them
 * to reach. Back steps through the page history before closing, while the toolbar home button
 * closes at once.
 */
package com.tt.timeline.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.tt.timeline.R;
import com.tt.timeline.ui.activity.abs.AbsActionbarActivity;

public class HelpWebViewActivity extends AbsActionbarActivity {

    private WebView webView;

    private String url;
    ProgressBar progressBar;

    private void readUrl() {
        // Null when the launching intent has no "url" extra.
        url = getIntent().getStringExtra("url");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Both views are looked up here, so setWebClients and loadPage must run after this method.
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
    }

    private void setWebClients() {
        webView.setWebChromeClient(new HelpWebChromeClient(this));
        webView.setWebViewClient(new HelpWebViewClient(this));
    }

    private void loadPage() {
        webView.loadUrl(url);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        readUrl();
        initWebView();
        setWebClients();
        loadPage();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.settings_help));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_help;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    /**
     * Back steps through the page history first and finishes only when there is nothing to go back
     * to.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home closes the screen regardless of the page history.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
