/*
 * Mirrors the help page's load progress onto the activity's progress bar. It hides the bar at 100
 * and otherwise shows it with the current value.
 */
package com.tt.timeline.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HelpWebChromeClient extends WebChromeClient{

    private final HelpWebViewActivity activity;

    HelpWebChromeClient(HelpWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if(newProgress==100){
            activity.progressBar.setVisibility(View.GONE);
        }else{
            // Visibility is changed only when needed. A new load reporting 30 after an earlier 100
            // makes the hidden bar visible again.
            if(activity.progressBar.getVisibility()!=View.VISIBLE){
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

}
