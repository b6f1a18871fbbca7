/*
 * Hosts a fixed web page in a WebView and links it to the Mars activity. The constructor sets up
 * two clients and the web settings, then loads the page once. Page script calls three bridge
 * methods that update the splashHidden, pageVisible and paneVisible flags and post UI tasks.
 * Loading progress feeds the activity's progress bar, and touch events hide its daily list. When a
 * touch ends, delayed tasks are scheduled, and the visibility flags decide how long each one
 * waits.
 */
package com.fenvaro.weather.view.mars;

import android.view.View;
import app.ui.runnable.MarsTitleRunnable;
import app.ui.runnable.MarsPaneRunnable;
import app.ui.runnable.RadarLayoutRunnable;
import app.ui.runnable.SaveRadarRunnable;
import app.ui.runnable.MarsSplashProgressRunnable;
import app.ui.runnable.MarsScriptRunnable;
import app.ui.runnable.WheelSnapRunnable;

import runner.DelayedRunnable;

import android.util.Log;
import android.view.MotionEvent;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Keep;

import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;

import logging.LogUtils;

public class MarsView extends WebView {
    public static final int DEFAULT_VALUE;
    /**
     * Compared before loading so the page is only requested when this address differs.
     */
    public String url = "";
    public boolean splashHidden = false;
    /**
     * Set only by the page script; the up-touch path waits 1000 ms for the script task when true,
     * 500 ms when false.
     */
    public boolean pageVisible = false;
    /**
     * Set only by the page script; picks a 1000 ms or 500 ms delay for the pane task on touch
     * release.
     */
    public boolean paneVisible = false;
    /**
     * When set, must be an ActivityMarsNow.MarsListener, since onProgressChanged and
     * onTouchEvent cast it to that type. Null skips those activity updates.
     */
    public OnMarsTouchListener onMarsTouchListener;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Takes the activity as the context; the listener that links back to it is set later through
     * setOnMarsTouchListener.
     */
    public MarsView(ActivityMarsNow activityMarsNow) {
        super(activityMarsNow, null, 0, 0);
        final WebViewClient webViewClient = new PageClient() {
            @Override
            public final void onPageFinished(WebView webView, String pageUrl) {
                super.onPageFinished(webView, pageUrl);
                Log.d("MarsView", "onPageFinished");
                // Runs only when the load is fully complete, then waits one second before the save
                // task; inside the client, this is the PageClient, not the view.
                if (webView != null && webView.getProgress() == 100) {
                    postDelayed(new SaveRadarRunnable(0, this), 1000);
                }
            }
        };
        final WebChromeClient webChromeClient = new ProgressClient() {
            @Override
            public final void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                LogUtils.log("onProgressChanged: ", progress, "MarsView");
                // Values below 100 go straight to the activity's bar with animation; at 100 the
                // splash task runs after one second instead.
                if (progress == 100) {
                    postDelayed(new MarsSplashProgressRunnable(this, progress), 1000);
                } else if (MarsView.this.onMarsTouchListener != null) {
                    ActivityMarsNow.MarsListener handler = (ActivityMarsNow.MarsListener) MarsView.this.onMarsTouchListener;
                    int defaultValue = ActivityMarsNow.DEFAULT_VALUE;
                    ((ActivityMarsNowBinding) handler.outer.viewBinding).loadingPb.setProgress(progress, true);
                }
            }

            @Override
            public final void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Matching titles are only logged; nothing else reacts to an error page here.
                if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开") || title.contains("Webpage not available")) {
                    Log.i("MarsView", "title = " + title);
                }
            }

            @Override
            public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Returning true marks each console message as handled, so the default handler
                // does not log page output.
                return true;
            }
        };
        final WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // -1 is WebSettings.LOAD_DEFAULT.
        settings.setCacheMode(-1);
        settings.setTextZoom(100);
        settings.setGeolocationEnabled(true);
        // Exposes this view to page script as "android"; only the methods marked
        // @JavascriptInterface can be called.
        addJavascriptInterface(this, "android");
        setWebChromeClient(webChromeClient);
        setWebViewClient(webViewClient);
        if (!this.url.equals("https://eyes.nasa.gov/apps/mrn/index.html#/mars")) {
            loadUrl("https://eyes.nasa.gov/apps/mrn/index.html#/mars");
            this.url = "https://eyes.nasa.gov/apps/mrn/index.html#/mars";
        }
    }

    // Called from the page's JavaScript through the "android" interface.
    @JavascriptInterface
    @Keep
    public void _onPageVisibilityChanged(boolean visible) {
        this.pageVisible = visible;
        Log.d("MarsView", "_onPageVisibilityChanged: " + this.pageVisible);
        post(new WheelSnapRunnable(0, this));
    }

    @JavascriptInterface
    @Keep
    public void _onPaneVisibilityChanged(boolean visible) {
        this.paneVisible = visible;
        Log.d("MarsView", "_onPaneVisibilityChanged: " + this.paneVisible);
        post(new MarsTitleRunnable(this));
    }

    @JavascriptInterface
    @Keep
    public void _onSplashVisibilityChanged(boolean visible) {
        // Stored inverted: a visible splash makes splashHidden false.
        this.splashHidden = !visible;
        Log.d("MarsView", "_onSplashVisibilityChanged: " + this.splashHidden);
        post(new RadarLayoutRunnable(0, this));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.onMarsTouchListener != null) {
            ActivityMarsNow.MarsListener handler = (ActivityMarsNow.MarsListener) this.onMarsTouchListener;
            int defaultValue = ActivityMarsNow.DEFAULT_VALUE;
            BaseActivity activity = handler.outer;
            // Hide the daily list once the page is touched
            if (((ActivityMarsNowBinding) activity.viewBinding).rvMarsDaily.getVisibility() == 0) {
                ((ActivityMarsNowBinding) activity.viewBinding).rvMarsDaily.setVisibility(View.GONE);
            }
        }
        // Action 1 is MotionEvent.ACTION_UP, so the delayed tasks run once per finished touch, not
        // for each move.
        if (motionEvent.getAction() == 1) {
            postDelayed(new DelayedRunnable(this, 1), 500);
            postDelayed(new MarsScriptRunnable(0, this), this.pageVisible ? 1000 : 500);
            postDelayed(new MarsPaneRunnable(this), this.paneVisible ? 1000 : 500);
        }
        // The event still goes to the WebView so the page can react to the touch.
        return super.onTouchEvent(motionEvent);
    }

    public void setOnMarsTouchListener(OnMarsTouchListener listener) {
        this.onMarsTouchListener = listener;
    }

    /**
     * Has no methods, and a listener is only used after casting to
     * ActivityMarsNow.MarsListener.
     */
    public interface OnMarsTouchListener {
    }

    /** The page client; its load-finished task reaches this view through outer. */
    public class PageClient extends WebViewClient {
        public final MarsView outer = MarsView.this;
    }

    /** The progress client; its progress task reaches this view through outer. */
    public class ProgressClient extends WebChromeClient {
        public final MarsView outer = MarsView.this;
    }
}
