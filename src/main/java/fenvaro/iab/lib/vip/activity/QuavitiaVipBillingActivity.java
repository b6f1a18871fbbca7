/*
 * Builds the page in code at creation: a scrolling column with a title, a summary, one subscribe
 * button per product id that PlayBilling reports, and a close button. A subscribe tap hands the
 * product to PlayBilling with onPurchaseResult as the callback, and that callback decides the
 * page's result.
 */
package fenvaro.iab.lib.vip.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import billing.PlayBilling;

import com.fenvaro.weather.R;

import rating.AppRater;
import vipprefs.VipPreferences;

/**
 * The VIP purchase page: the subscription offers of the store, each with a subscribe button, on
 * the background passed in the "background_p" extra. A completed purchase is stored as the
 * purchase flag (AppRater.isPurchased, which isPlatinum and the ad-free checks read) and the VIP
 * state, and ends the page with RESULT_OK; closing it gives RESULT_CANCELED.
 */
public class QuavitiaVipBillingActivity extends AppCompatActivity {
    public static final String EXTRA_BACKGROUND = "background_p";

    public LinearLayout offerList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Canceled is the default result, so closing the page or pressing back returns
        // RESULT_CANCELED. Only a successful purchase replaces it.
        setResult(Activity.RESULT_CANCELED);
        // 16 dp in pixels, used as the unit for all spacing; at density 2.75 it is 44 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        ScrollView root = new ScrollView(this);
        root.setFillViewport(true);
        // A missing or zero extra leaves the dark grey background.
        int background = getIntent().getIntExtra(EXTRA_BACKGROUND, 0);
        if (background != 0) {
            root.setBackgroundResource(background);
        } else {
            root.setBackgroundColor(Color.DKGRAY);
        }
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(padding, padding * 3, padding, padding);
        root.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(this);
        title.setText(R.string.vip_billing_title);
        title.setTextColor(Color.WHITE);
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        column.addView(title);

        TextView summary = new TextView(this);
        summary.setText(R.string.vip_billing_summary);
        summary.setTextColor(Color.WHITE);
        summary.setGravity(Gravity.CENTER);
        summary.setPadding(0, padding, 0, padding);
        column.addView(summary);

        offerList = new LinearLayout(this);
        offerList.setOrientation(LinearLayout.VERTICAL);
        column.addView(offerList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Each button formats its product id into the subscribe text. With no products the list
        // stays empty and only the close button acts.
        for (String productId : PlayBilling.queryProducts(this)) {
            Button offer = new Button(this);
            offer.setAllCaps(false);
            offer.setText(getString(R.string.vip_billing_subscribe, productId));
            offer.setOnClickListener(v -> PlayBilling.launchPurchase(this, productId, this::onPurchaseResult));
            offerList.addView(offer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        Button close = new Button(this);
        close.setText(R.string.vip_billing_close);
        close.setOnClickListener(v -> finish());
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.topMargin = padding * 2;
        column.addView(close, closeParams);
        setContentView(root);
    }

    public void onPurchaseResult(int resultCode, String productId) {
        // Any result code other than OK keeps the page open with a toast, so another offer can be
        // tried.
        if (resultCode == PlayBilling.RESULT_OK) {
            // The flag is written to AppRater's preferences with apply, which saves in the
            // background. The VIP state is set before the result is returned and the page
            // finishes.
            AppRater.prefs(this).edit().putBoolean(AppRater.KEY_PURCHASED, true).apply();
            VipPreferences.instance.setVipNow(true);
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, R.string.vip_billing_unavailable, Toast.LENGTH_SHORT).show();
        }
    }
}
