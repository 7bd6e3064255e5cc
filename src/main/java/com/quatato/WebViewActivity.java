/*
 * Shows the URL passed in the TARGET_URL extra inside a WebView, with a custom action bar that
 * holds the page title, its host and back and forward buttons. PageClient keeps navigation inside
 * the WebView. Each page start restarts a Timer that posts the WebView progress to the progress
 * bar every 500 ms. When a page finishes with progress above 80, the title, host and buttons are
 * updated and the timer is stopped. The back key walks the WebView history before closing, and the
 * menu offers sharing the current URL or closing, both using custom transitions.
 */
package com.quatato;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity supporting WebView
 */
public class WebViewActivity extends Activity {
    // Whether the back key navigates the WebView history before closing the activity
    private boolean useWebBack = true;
    private WebView webView;
    private ProgressBar progressBar;
    private ActionBar actionBar;
    private TextView titleView;
    private TextView hostView;
    private ImageView backButton;
    private ImageView forwardButton;
    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent.
     */
    private String targetUrl = "";
    /**
     * Null whenever no progress polling is running; stopProgress relies on this.
     */
    Timer progressTimer;
    TimerTask progressTask;
    /**
     * Bound to the looper of the thread that constructs the activity, the main thread, so timer
     * ticks post their view updates there.
     */
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.webViewActivity);

        // Animate the opening of WebView
        overridePendingTransition(AnimRes.openEnter, AnimRes.hold);

        progressBar = findViewById(ViewIds.progressBar);

        targetUrl = getIntent().getStringExtra("TARGET_URL");

        // getActionBar returns null for themes without an action bar; in that case titleView,
        // hostView and both buttons stay null.
        actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            View view = LayoutInflater.from(this).inflate(LayoutIds.webViewActionBar, null);
            titleView = view.findViewById(ViewIds.titleText);
            hostView = view.findViewById(ViewIds.hostText);

            backButton = view.findViewById(ViewIds.backButton);
            forwardButton = view.findViewById(ViewIds.forwardButton);

            titleView.setText(getString(StringRes.webViewTitle));
            // The buttons start hidden until the WebView has some history.
            hideNavButtons();

            view.findViewById(ViewIds.forwardButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // webView is assigned only after these listeners are created, which works
                    // because clicks arrive only after onCreate has finished.
                    if (webView.canGoForward()) {
                        webView.goForward();
                        updateNavButtons();
                    }
                }
            });

            view.findViewById(ViewIds.backButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        updateNavButtons();
                    }
                }
            });

            actionBar.setCustomView(view);
            actionBar.setDisplayShowCustomEnabled(true);
        }

        webView = findViewById(ViewIds.webView);

        // Avoid the WebView loading behavior that spawns a separate browser
        webView.setWebViewClient(new PageClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webView.loadUrl(targetUrl);
    }

    private void hideNavButtons() {
        backButton.setVisibility(View.GONE);
        forwardButton.setVisibility(View.GONE);
    }

    private void showNavButtons() {
        backButton.setVisibility(View.VISIBLE);
        forwardButton.setVisibility(View.VISIBLE);
    }

    public void updateNavButtons() {
        // With back history only, both buttons are shown, back at alpha 1.0 and forward dimmed to
        // 0.5; with no history either way, both are hidden.
        if (!webView.canGoBack() && !webView.canGoForward()) {
            hideNavButtons();
        } else {
            showNavButtons();

            if (!webView.canGoBack()) {
                backButton.setAlpha(0.5f);
            } else {
                backButton.setAlpha(1.0f);
            }

            if (!webView.canGoForward()) {
                forwardButton.setAlpha(0.5f);
            } else {
                forwardButton.setAlpha(1.0f);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(MenuRes.webViewMenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back is consumed either way: it steps back in the WebView history when possible,
            // otherwise it closes with the exit animation.
            if (webView.canGoBack() && useWebBack) {
                webView.goBack();
            } else {
                closeActivity();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == ViewIds.actionShare) {
            shareUrl();
        } else if (id == ViewIds.actionClose) {
            closeActivity();
        }

        // The super call still runs after the share or close action has been handled.
        return super.onOptionsItemSelected(item);
    }

    private void shareUrl() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, webView.getTitle());
        shareIntent.putExtra(Intent.EXTRA_TEXT, webView.getUrl());

        startActivity(Intent.createChooser(shareIntent, getString(StringRes.shareVia)));
    }

    private void closeActivity() {
        // overridePendingTransition is called right after finish so that the close animation
        // applies to this exit.
        finish();
        overridePendingTransition(AnimRes.hold,
                                  AnimRes.closeExit);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before destruction so no further ticks post updates to this
        // activity's views.
        stopProgress();
        super.onDestroy();
    }

    private class PageClient extends WebViewClient {
        public void onPageStarted(WebView webview, String url, Bitmap favicon) {
            super.onPageStarted(webview, url, favicon);

            startProgress();
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // At progress 100 the bar is finalized and polling stops; at 80 or below only the bar
            // is updated and the timer keeps polling.
            if (webView.getProgress() > 80) {
                titleView.setText(view.getTitle());
                hostView.setVisibility(View.VISIBLE);
                hostView.setText(extractHost(url));
                updateNavButtons();

                stopProgress();
            }

            progressBar.setProgress(view.getProgress());
        }

        private String extractHost(String url) {
            URL deconstructedUrl = null;

            try {
                deconstructedUrl = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            return deconstructedUrl != null ? deconstructedUrl.getHost().replace("www.", "") : "";
        }
    }

    private void createProgressTask() {
        progressTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        // Runs on the main thread through the handler, because the TimerTask
                        // itself runs on the timer's own thread.
                        progressBar.setProgress(webView.getProgress());
                    }
                });
            }
        };
    }

    private void startProgress() {
        // Any previous timer is cancelled first so only one polling task runs; the first tick
        // comes after 500 ms and then every 500 ms.
        stopProgress();
        progressTimer = new Timer();
        createProgressTask();
        progressTimer.schedule(progressTask, 500,500);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void stopProgress() {
        // The progress bar is hidden here too, but only when a timer was running.
        if(progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
            progressBar.setVisibility(View.GONE);
        }
    }
}
