/*
 * Builds a scrolling screen in code that lists the promoted apps in AppRater.appInfoList, one
 * full-width button per entry, or a single message when that list is null or empty. Tapping a
 * button sets a per-package "promotion_seen_" flag in AppRater.prefs, when prefs exist, and then
 * opens that package's store page.
 */
package net.fenvaro.android.xmlparser.gift;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.weather.R;

import promotion.AppInfo;
import rating.AppRater;

/**
 * The maker's other apps and games (the promotion list loaded for this session); each opens its
 * store page.
 */
public class GiftWithGameActivity extends AppCompatActivity {
    public LinearLayout list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.gift_title);
        // 16 dp converted to pixels: at density 2.0 the padding is 32 px on every side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(padding, padding, padding, padding);
        if (AppRater.appInfoList == null || AppRater.appInfoList.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(R.string.gift_empty);
            list.addView(empty);
        } else {
            for (AppInfo info : AppRater.appInfoList) {
                Button item = new Button(this);
                item.setAllCaps(false);
                // Entries without a name fall back to their package name, so no button is left
                // blank.
                item.setText(info.name != null ? info.name : info.packageName);
                // The lambda captures this iteration's info, so each button opens its own package.
                item.setOnClickListener(v -> openStorePage(info.packageName));
                list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    public void openStorePage(String packageName) {
        if (AppRater.prefs != null) {
            // Skipped when AppRater.prefs is null; the store page still opens, only the seen flag
            // is lost.
            AppRater.prefs.edit().putBoolean("promotion_seen_" + packageName, true).apply();
        }
        try {
            // The market: scheme needs an installed store app; without a handler the
            // ActivityNotFoundException falls through to the same page on the web.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
