/*
 * Builds the radar settings sheet: a dialog fragment whose tab strips pick wind, temperature,
 * rain, snow, pressure, height, visibility, time-format and map-layer options. onCreateView sizes
 * and styles the window and inflates the layout; onViewCreated binds it, adds each strip's tabs in
 * a fixed order, preselects the tab matching the stored preference and only then attaches one
 * listener per strip. Those listeners write the preference, reach views through binding, call
 * radarListener and some set changed, so these fields are the state they all share.
 */
package dialog;

import com.fenvaro.weather.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import ads.PreferenceAccessor;
import ads.PreferenceStore;
import ads.UnitPreferences;

import com.fenvaro.weather.view.databinding.DialogRadarSettingBinding;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class RadarSettingDialog extends DialogFragment {
    /**
     * Set in onViewCreated from the inflated view; LayerTabListener reads layerTitle and
     * layerTabLayout through it after that.
     */
    public DialogRadarSettingBinding binding;
    /**
     * Assigned from outside this class and may stay null; every listener checks for null before
     * calling onLayerChanged or onUnitChanged.
     */
    public GoWeatherRadarLayout.SettingsCallback radarListener;
    /**
     * Set true by the wind, temperature, pressure, visibility and time-format listeners; the rain,
     * snow, height and layer listeners leave it as is.
     */
    public boolean changed = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Lets the back key close the dialog.
        setCancelable(true);
        // Style 0 is STYLE_NORMAL and the look comes from the given theme; this has to happen in
        // onCreate, before the dialog is built.
        setStyle(0, R.style.AppTheme_RadarSettingDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Display display;
        WindowManager.LayoutParams attributes;
        ViewGroup viewGroup2 = viewGroup;
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and the window can be
        // null too; both cases skip window setup and just inflate.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 1280 is SYSTEM_UI_FLAG_LAYOUT_STABLE (256) plus SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // (1024), letting content lay out behind the status bar.
                window.getDecorView().setSystemUiVisibility(1280);
                // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so the window draws its
                // own system bar backgrounds.
                window.addFlags(Integer.MIN_VALUE);
                window.setWindowAnimations(R.style.AppTheme_RadarSettingDialog_Anim);
                display = window.getWindowManager().getDefaultDisplay();
                attributes = window.getAttributes();
                // Width is 95% of the display width, truncated; on a 1080-pixel-wide display this
                // gives 1026.
                attributes.width = (int) (((double) display.getWidth()) * 0.95d);
                window.setAttributes(attributes);
            }
        }

        // attachToRoot is false because the DialogFragment places the returned view itself.
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_radar_setting, viewGroup2, false);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Must come first: every tab strip below and every listener reaches its views through
        // binding.
        this.binding = DialogRadarSettingBinding.bind(view);
        // Tabs are added in a fixed order, and each saved value is looked up with getTabAt(s). This order
        // must stay in step with the indexes the listeners store.
        TabLayout tabLayout = this.binding.windTabLayout;
        TabLayout.Tab kmh = tabLayout.newTab();
        kmh.setText("kmh");
        tabLayout.addTab(kmh);
        tabLayout = this.binding.windTabLayout;
        TabLayout.Tab mph = tabLayout.newTab();
        mph.setText("mph");
        tabLayout.addTab(mph);
        tabLayout = this.binding.windTabLayout;
        TabLayout.Tab mps = tabLayout.newTab();
        mps.setText("ms");
        tabLayout.addTab(mps);
        tabLayout = this.binding.windTabLayout;
        TabLayout.Tab kt = tabLayout.newTab();
        kt.setText("kt");
        tabLayout.addTab(kt);
        tabLayout = this.binding.windTabLayout;
        TabLayout.Tab bft = tabLayout.newTab();
        bft.setText("bft");
        tabLayout.addTab(bft);
        // requireNonNull throws NullPointerException when the stored index has no tab, e.g. a wind
        // index of 5 with only tabs 0 to 4.
        int s = UnitPreferences.getWindUnit();
        TabLayout.Tab tabAt = this.binding.windTabLayout.getTabAt(s);
        Objects.requireNonNull(tabAt);
        tabAt.select();
        tabLayout = this.binding.tempTabLayout;
        TabLayout.Tab celsius = tabLayout.newTab();
        celsius.setText("℃");
        tabLayout.addTab(celsius);
        tabLayout = this.binding.tempTabLayout;
        TabLayout.Tab fahrenheit = tabLayout.newTab();
        fahrenheit.setText("℉");
        tabLayout.addTab(fahrenheit);
        s = UnitPreferences.getTemperatureUnit();
        tabAt = this.binding.tempTabLayout.getTabAt(s);
        Objects.requireNonNull(tabAt);
        tabAt.select();
        tabLayout = this.binding.rainTabLayout;
        TabLayout.Tab in = tabLayout.newTab();
        in.setText("in");
        tabLayout.addTab(in);
        tabLayout = this.binding.rainTabLayout;
        TabLayout.Tab mm = tabLayout.newTab();
        mm.setText("mm");
        tabLayout.addTab(mm);
        // Rain and snow units are read directly with default 0, so with nothing stored the first
        // tab (in) is selected.
        s = PreferenceAccessor.Prefs.INSTANCE.getInt(UnitPreferences.application, 0, "setting_rain_unit");
        tabAt = this.binding.rainTabLayout.getTabAt(s);
        Objects.requireNonNull(tabAt);
        tabAt.select();


        tabLayout = this.binding.snowTabLayout;
        TabLayout.Tab inSnow = tabLayout.newTab();
        inSnow.setText("in");
        tabLayout.addTab(inSnow);
        tabLayout = this.binding.snowTabLayout;
        TabLayout.Tab cm = tabLayout.newTab();
        cm.setText("cm");
        tabLayout.addTab(cm);
        s = PreferenceAccessor.Prefs.INSTANCE.getInt(UnitPreferences.application, 0, "setting_snow_unit");
        tabAt = this.binding.snowTabLayout.getTabAt(s);
        Objects.requireNonNull(tabAt);
        tabAt.select();

        tabLayout = this.binding.pressureTabLayout;
        TabLayout.Tab hpa = tabLayout.newTab();
        hpa.setText("hPa");
        tabLayout.addTab(hpa);
        tabLayout = this.binding.pressureTabLayout;
        TabLayout.Tab inhg = tabLayout.newTab();
        inhg.setText("inHg");
        tabLayout.addTab(inhg);
        tabLayout = this.binding.pressureTabLayout;
        TabLayout.Tab mmhg = tabLayout.newTab();
        mmhg.setText("mmHg");
        tabLayout.addTab(mmhg);
        s = UnitPreferences.getPressureUnit();
        tabAt = this.binding.pressureTabLayout.getTabAt(s);
        Objects.requireNonNull(tabAt);
        tabAt.select();



        tabLayout = this.binding.heightTabLayout;
        TabLayout.Tab meters = tabLayout.newTab();
        meters.setText("m");
        tabLayout.addTab(meters);
        tabLayout = this.binding.heightTabLayout;
        TabLayout.Tab ft = tabLayout.newTab();
        ft.setText("ft");
        tabLayout.addTab(ft);
        // Height is stored as the tab text, not an index, so it is matched by string; a value
        // other than m or ft selects nothing here, leaving tab 0 selected because TabLayout
        // selects the first tab added to an empty strip.
        String height = PreferenceStore.getString(UnitPreferences.application, "go_height", "m");
        if ("m".equals(height)) {
            s = 0;
            tabAt = this.binding.heightTabLayout.getTabAt(s);
            Objects.requireNonNull(tabAt);
            tabAt.select();
        } else if ("ft".equals(height)) {
            s = 1;
            tabAt = this.binding.heightTabLayout.getTabAt(s);
            Objects.requireNonNull(tabAt);
            tabAt.select();
        }


        tabLayout = this.binding.visibilityTabLayout;
        TabLayout.Tab kms = tabLayout.newTab();
        kms.setText("km");
        tabLayout.addTab(kms);
        tabLayout = this.binding.visibilityTabLayout;
        TabLayout.Tab mi = tabLayout.newTab();
        mi.setText("mi");
        tabLayout.addTab(mi);
        s = UnitPreferences.getVisibilityUnit();
        tabAt = this.binding.visibilityTabLayout.getTabAt(s);
        Objects.requireNonNull(tabAt);
        tabAt.select();


        tabLayout = this.binding.timeTabLayout;
        TabLayout.Tab h12 = tabLayout.newTab();
        h12.setText("12h");
        tabLayout.addTab(h12);
        tabLayout = this.binding.timeTabLayout;
        TabLayout.Tab h24 = tabLayout.newTab();
        h24.setText("24h");
        tabLayout.addTab(h24);
        // Maps the boolean to a tab index: true selects 24h at 1, false selects 12h at 0, the same
        // mapping TimeFormatTabListener writes back.
        s = UnitPreferences.is24HourFormat() ? 1 : 0;
        tabAt = this.binding.timeTabLayout.getTabAt(s);
        Objects.requireNonNull(tabAt);
        tabAt.select();

        // Layer tabs carry icons only; their order must match the indexes
        // UnitPreferences.getLayerKey and getLayerNameRes take, since LayerTabListener converts
        // the position back with them.
        tabLayout = this.binding.layerTabLayout;
        TabLayout.Tab precipitation = tabLayout.newTab();
        precipitation.setIcon(R.mipmap.ic_layer_precipitation);
        tabLayout.addTab(precipitation);
        tabLayout = this.binding.layerTabLayout;
        TabLayout.Tab rain = tabLayout.newTab();
        rain.setIcon(R.mipmap.ic_layer_rain);
        tabLayout.addTab(rain);
        tabLayout = this.binding.layerTabLayout;
        TabLayout.Tab snow = tabLayout.newTab();
        snow.setIcon(R.mipmap.ic_layer_snow);
        tabLayout.addTab(snow);
        tabLayout = this.binding.layerTabLayout;
        TabLayout.Tab lightning = tabLayout.newTab();
        lightning.setIcon(R.mipmap.ic_layer_lightning);
        tabLayout.addTab(lightning);

        tabLayout = this.binding.layerTabLayout;
        TabLayout.Tab temperature = tabLayout.newTab();
        temperature.setIcon(R.mipmap.ic_layer_temperature);
        tabLayout.addTab(temperature);

        tabLayout = this.binding.layerTabLayout;
        TabLayout.Tab clouds = tabLayout.newTab();
        clouds.setIcon(R.mipmap.ic_layer_clouds);
        tabLayout.addTab(clouds);

        tabLayout = this.binding.layerTabLayout;
        TabLayout.Tab wind = tabLayout.newTab();
        wind.setIcon(R.mipmap.ic_layer_wind);
        tabLayout.addTab(wind);

        // Turns the stored layer key into a tab index; the same s picks the tab and the layer name
        // in the title.
        s = UnitPreferences.getLayerIndex(UnitPreferences.getLayer());
        tabAt = this.binding.layerTabLayout.getTabAt(s);

        // The layer tab is null-checked instead of required, so a missing tab skips the select and
        // the white tint (-1), while the title below is still built from s.
        if (tabAt != null) {
            tabAt.select();
            Drawable drawable = tabAt.getIcon();
            if (drawable != null) {
                drawable.setTint(-1);
            }
        }

        // Same title format LayerTabListener writes on selection: the radar_layer text followed by
        // the layer name in parentheses.
        String string = getString(R.string.radar_layer);
        StringBuilder str = new StringBuilder();
        str.append(string);
        str.append(" (");
        str.append(getString(UnitPreferences.getLayerNameRes(s)));
        str.append(")");
        this.binding.layerTitle.setText(str.toString());
        // Listeners are added only after every strip has its preselection, so the select() calls
        // above neither write preferences nor notify radarListener.
        this.binding.timeTabLayout.addOnTabSelectedListener(new TimeFormatTabListener(this));
        this.binding.layerTabLayout.addOnTabSelectedListener(new LayerTabListener(this));
        this.binding.windTabLayout.addOnTabSelectedListener(new WindUnitTabListener(this));
        this.binding.tempTabLayout.addOnTabSelectedListener(new TemperatureTabListener(this));
        this.binding.rainTabLayout.addOnTabSelectedListener(new RainTabListener(this));
        this.binding.snowTabLayout.addOnTabSelectedListener(new SnowTabListener(this));
        this.binding.pressureTabLayout.addOnTabSelectedListener(new PressureTabListener(this));
        this.binding.heightTabLayout.addOnTabSelectedListener(new HeightTabListener(this));
        this.binding.visibilityTabLayout.addOnTabSelectedListener(new VisibilityTabListener(this));
    }
}
