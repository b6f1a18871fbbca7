/*
 * Builds the promotion page in code from the intent's extras: the target package, the text colour
 * choice and optional drawable ids for the background, icon, artwork, button and back control.
 * Each optional artwork id that is zero is skipped, so the page still shows its text and buttons
 * without that artwork. The buy button opens the store page of packageName, and the back control
 * only finishes the page.
 */
package fenvaro.lib.weather.ui_helper.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.weather.R;

/**
 * Promotes the Platinum edition of the app: its icon and artwork on the given background, and a
 * button that opens the edition's store page. The look comes in the extras the starter's bundle
 * carries (resource ids and flags).
 */
public class PlatinumPromoteActivity extends AppCompatActivity {
    public static final String EXTRA_PACKAGE = "packageName";

    /** Collects the extras for the page of the given package. */
    public static Builder starter(Context context, String packageName) {
        Builder builder = new Builder(context);
        builder.bundle.putString(EXTRA_PACKAGE, packageName);
        return builder;
    }

    public static final class Builder {
        public final Context ctx;
        public final Bundle bundle = new Bundle();

        public Builder(Context ctx) {
            this.ctx = ctx;
        }
    }

    public String packageName;
    public Button purchaseButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras become an empty bundle, so every read below falls back to its default.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // Without a package extra, the page promotes this app's own package.
        packageName = extras.getString(EXTRA_PACKAGE, getPackageName());
        boolean light = extras.getBoolean("bgLight", false);
        // bgLight picks black text for light backgrounds and white otherwise. The buy button's
        // text stays white either way.
        int textColor = light ? Color.BLACK : Color.WHITE;
        // 16 dp in pixels, the unit for all sizes below; at density 3.0 it is 48 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        FrameLayout root = new FrameLayout(this);
        int bgId = extras.getInt("bgId", 0);
        if (bgId != 0) root.setBackgroundResource(bgId);

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(padding, padding * 4, padding, padding);
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int iconId = extras.getInt("platinumIcon", 0);
        if (iconId != 0) {
            ImageView icon = new ImageView(this);
            icon.setImageResource(iconId);
            // The icon is a square five units wide, which is 80 dp.
            column.addView(icon, new LinearLayout.LayoutParams(padding * 5, padding * 5));
        }
        TextView title = new TextView(this);
        title.setText(R.string.platinum_promote_title);
        title.setTextColor(textColor);
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, padding, 0, 0);
        column.addView(title);
        TextView summary = new TextView(this);
        summary.setText(R.string.platinum_promote_summary);
        summary.setTextColor(textColor);
        summary.setGravity(Gravity.CENTER);
        summary.setPadding(0, padding, 0, padding);
        column.addView(summary);

        int fgId = extras.getInt("fgId", 0);
        if (fgId != 0) {
            ImageView fg = new ImageView(this);
            fg.setImageResource(fgId);
            fg.setAdjustViewBounds(true);
            // Zero height with weight 1 lets the artwork fill the column's leftover height, which
            // pushes the buy button to the bottom.
            column.addView(fg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }

        purchaseButton = new Button(this);
        purchaseButton.setAllCaps(false);
        purchaseButton.setText(R.string.platinum_promote_get);
        purchaseButton.setTextColor(Color.WHITE);
        int purchaseBg = extras.getInt("purchaseBg", 0);
        if (purchaseBg != 0) purchaseButton.setBackgroundResource(purchaseBg);
        purchaseButton.setOnClickListener(v -> openStorePage());
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = padding;
        column.addView(purchaseButton, buttonParams);

        ImageView back = new ImageView(this);
        // Without these extras, the back control uses ic_back_1 on a transparent background.
        back.setImageResource(extras.getInt("backIcon", R.drawable.ic_back_1));
        back.setBackgroundResource(extras.getInt("backBg", android.R.color.transparent));
        back.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        back.setOnClickListener(v -> finish());
        // Added to the frame after the column, so it draws over the column's top-start corner as a
        // square three units wide, 48 dp.
        root.addView(back, new FrameLayout.LayoutParams(padding * 3, padding * 3, Gravity.TOP | Gravity.START));
        setContentView(root);
    }

    /** The edition's page in the store app, else on the store's web site. */
    public void openStorePage() {
        try {
            // Opens the store app's details page for the package. When no app can handle that URI,
            // the store's web page for the same id is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
