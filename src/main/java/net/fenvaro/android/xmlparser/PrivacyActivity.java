/*
 * Shows the privacy policy in one of two ways, chosen once in onCreate: a web page from the
 * address in the intent, or the built-in policy text in a scrolling view.
 */
package net.fenvaro.android.xmlparser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.weather.R;

/**
 * Shows the privacy policy: the page at the given address, or the app's own policy text when no
 * address is given.
 */
public class PrivacyActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.launch_privacy_title);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing extra gives null, and the launch screen's read button starts this screen
        // without one, so both null and an empty address fall back to the text.
        if (!TextUtils.isEmpty(url)) {
            WebView webView = new WebView(this);
            // A plain WebViewClient keeps followed links inside this WebView rather than opening
            // another app.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(url);
            setContentView(webView);
        } else {
            // Converts 16 dp to pixels; for example, density 2.0 gives 32 px.
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            TextView text = new TextView(this);
            text.setText(R.string.launch_privacy_message);
            text.setPadding(padding, padding, padding, padding);
            ScrollView scroll = new ScrollView(this);
            scroll.addView(text);
            setContentView(scroll);
        }
    }
}
