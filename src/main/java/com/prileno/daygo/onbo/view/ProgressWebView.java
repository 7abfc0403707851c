/*
 * Shows page-loading progress as a thin horizontal ProgressBar added inside the WebView as a child
 * view. A WebChromeClient drives it: each progress report below 100 shows the bar and sets its
 * value, and a report of 100 hides it.
 */
package com.prileno.daygo.onbo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin horizontal progress bar along its top that follows the page's loading and
 * hides once it is done.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Converts three density-independent pixels to pixels, truncated; at density 2.0 the bar
        // is 6 px tall.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // The (width, height, x, y) params pin the bar to the WebView's top-left corner at full
        // width.
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        addView(progressBar);
        // Setting this client replaces any earlier one, so a client set later on this view stops
        // the bar updates.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
