package dialog;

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

/**
 * One tab row per unit plus the radar layer. Each choice is written to preferences as soon as a
 * tab listener fires, and radarListener is told about it.
 */
public class RadarSettingDialog extends DialogFragment {
    public DialogRadarSettingBinding binding;
    public GoWeatherRadarLayout.SettingsCallback radarListener;
    public boolean changed = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Q0 = true;
        Dialog dialog = V0;
        if (dialog != null) {
            dialog.setCancelable(true);
        }
        setStyle(0, 2132017168);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Display display;
        WindowManager.LayoutParams attributes;
        ViewGroup viewGroup2 = viewGroup;
        // Window setup is skipped when V0 or its window is null.
        Dialog dialog = V0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.getDecorView().setSystemUiVisibility(1280);
                window.addFlags(Integer.MIN_VALUE);
                window.setWindowAnimations(2132017169);
                display = window.getWindowManager().getDefaultDisplay();
                attributes = window.getAttributes();
                // 95% of the display width; a 1080 px display gives 1026 px.
                attributes.width = (int) (((double) display.getWidth()) * 0.95d);
                window.setAttributes(attributes);
            }
        }

        // attachToRoot is false; the fragment machinery attaches the returned view.
        return LayoutInflater.from(getActivity()).inflate(2131558671, viewGroup2, false);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding = DialogRadarSettingBinding.bind(view);
        // Tabs are added in a fixed order, and each saved value is looked up with i(s). This order
        // must stay in step with the indexes the listeners store.
        TabLayout tabLayout = this.binding.windTabLayout;
        TabLayout.Tab kmh = tabLayout.j();
        kmh.c("kmh");
        tabLayout.b(kmh);
        tabLayout = this.binding.windTabLayout;
        TabLayout.Tab mph = tabLayout.j();
        mph.c("mph");
        tabLayout.b(mph);
        tabLayout = this.binding.windTabLayout;
        TabLayout.Tab mps = tabLayout.j();
        mps.c("ms");
        tabLayout.b(mps);
        tabLayout = this.binding.windTabLayout;
        TabLayout.Tab kt = tabLayout.j();
        kt.c("kt");
        tabLayout.b(kt);
        tabLayout = this.binding.windTabLayout;
        TabLayout.Tab bft = tabLayout.j();
        bft.c("bft");
        tabLayout.b(bft);
        int s = UnitPreferences.getWindUnit();
        TabLayout.Tab tabAt = this.binding.windTabLayout.i(s);
        // A saved index beyond the added tabs throws NullPointerException here rather than leaving
        // the row unselected.
        Objects.requireNonNull(tabAt);
        tabAt.a();
        tabLayout = this.binding.tempTabLayout;
        TabLayout.Tab celsius = tabLayout.j();
        celsius.c("℃");
        tabLayout.b(celsius);
        tabLayout = this.binding.tempTabLayout;
        TabLayout.Tab fahrenheit = tabLayout.j();
        fahrenheit.c("℉");
        tabLayout.b(fahrenheit);
        s = UnitPreferences.getTemperatureUnit();
        tabAt = this.binding.tempTabLayout.i(s);
        Objects.requireNonNull(tabAt);
        tabAt.a();
        tabLayout = this.binding.rainTabLayout;
        TabLayout.Tab in = tabLayout.j();
        in.c("in");
        tabLayout.b(in);
        tabLayout = this.binding.rainTabLayout;
        TabLayout.Tab mm = tabLayout.j();
        mm.c("mm");
        tabLayout.b(mm);
        // Rain and snow read the raw preference with default 0, the first tab.
        s = PreferenceAccessor.Prefs.INSTANCE.getInt(UnitPreferences.application, 0, "setting_rain_unit");
        tabAt = this.binding.rainTabLayout.i(s);
        Objects.requireNonNull(tabAt);
        tabAt.a();


        tabLayout = this.binding.snowTabLayout;
        TabLayout.Tab inSnow = tabLayout.j();
        inSnow.c("in");
        tabLayout.b(inSnow);
        tabLayout = this.binding.snowTabLayout;
        TabLayout.Tab cm = tabLayout.j();
        cm.c("cm");
        tabLayout.b(cm);
        s = PreferenceAccessor.Prefs.INSTANCE.getInt(UnitPreferences.application, 0, "setting_snow_unit");
        tabAt = this.binding.snowTabLayout.i(s);
        Objects.requireNonNull(tabAt);
        tabAt.a();

        tabLayout = this.binding.pressureTabLayout;
        TabLayout.Tab hpa = tabLayout.j();
        hpa.c("hPa");
        tabLayout.b(hpa);
        tabLayout = this.binding.pressureTabLayout;
        TabLayout.Tab inhg = tabLayout.j();
        inhg.c("inHg");
        tabLayout.b(inhg);
        tabLayout = this.binding.pressureTabLayout;
        TabLayout.Tab mmhg = tabLayout.j();
        mmhg.c("mmHg");
        tabLayout.b(mmhg);
        s = UnitPreferences.getPressureUnit();
        tabAt = this.binding.pressureTabLayout.i(s);
        Objects.requireNonNull(tabAt);
        tabAt.a();



        tabLayout = this.binding.heightTabLayout;
        TabLayout.Tab meters = tabLayout.j();
        meters.c("m");
        tabLayout.b(meters);
        tabLayout = this.binding.heightTabLayout;
        TabLayout.Tab ft = tabLayout.j();
        ft.c("ft");
        tabLayout.b(ft);
        // Matched by text against the values HeightTabListener stores. Any value other than "m" or
        // "ft" leaves no height tab chosen.
        String height = PreferenceStore.getString(UnitPreferences.application, "go_height", "m");
        if ("m".equals(height)) {
            s = 0;
            tabAt = this.binding.heightTabLayout.i(s);
            Objects.requireNonNull(tabAt);
            tabAt.a();
        } else if ("ft".equals(height)) {
            s = 1;
            tabAt = this.binding.heightTabLayout.i(s);
            Objects.requireNonNull(tabAt);
            tabAt.a();
        }


        tabLayout = this.binding.visibilityTabLayout;
        TabLayout.Tab kms = tabLayout.j();
        kms.c("km");
        tabLayout.b(kms);
        tabLayout = this.binding.visibilityTabLayout;
        TabLayout.Tab mi = tabLayout.j();
        mi.c("mi");
        tabLayout.b(mi);
        s = UnitPreferences.getVisibilityUnit();
        tabAt = this.binding.visibilityTabLayout.i(s);
        Objects.requireNonNull(tabAt);
        tabAt.a();


        tabLayout = this.binding.timeTabLayout;
        TabLayout.Tab h12 = tabLayout.j();
        h12.c("12h");
        tabLayout.b(h12);
        tabLayout = this.binding.timeTabLayout;
        TabLayout.Tab h24 = tabLayout.j();
        h24.c("24h");
        tabLayout.b(h24);
        // Index 1 is the 24h tab, matching TimeFormatTabListener.
        s = UnitPreferences.is24HourFormat() ? 1 : 0;
        tabAt = this.binding.timeTabLayout.i(s);
        Objects.requireNonNull(tabAt);
        tabAt.a();

        tabLayout = this.binding.layerTabLayout;
        // Layer tabs carry icons only. Their order must agree with the indexes
        // UnitPreferences.getLayerIndex returns.
        TabLayout.Tab precipitation = tabLayout.j();
        precipitation.b(2131755061);
        tabLayout.b(precipitation);
        tabLayout = this.binding.layerTabLayout;
        TabLayout.Tab rain = tabLayout.j();
        rain.b(2131755062);
        tabLayout.b(rain);
        tabLayout = this.binding.layerTabLayout;
        TabLayout.Tab snow = tabLayout.j();
        snow.b(2131755064);
        tabLayout.b(snow);
        tabLayout = this.binding.layerTabLayout;
        TabLayout.Tab lightning = tabLayout.j();
        lightning.b(2131755060);
        tabLayout.b(lightning);

        tabLayout = this.binding.layerTabLayout;
        TabLayout.Tab temperature = tabLayout.j();
        temperature.b(2131755063);
        tabLayout.b(temperature);

        tabLayout = this.binding.layerTabLayout;
        TabLayout.Tab clouds = tabLayout.j();
        clouds.b(2131755057);
        tabLayout.b(clouds);

        tabLayout = this.binding.layerTabLayout;
        TabLayout.Tab wind = tabLayout.j();
        wind.b(2131755056);
        tabLayout.b(wind);

        s = UnitPreferences.getLayerIndex(UnitPreferences.getLayer());
        tabAt = this.binding.layerTabLayout.i(s);

        // Unlike the unit rows, a missing layer tab is tolerated. The selected icon is tinted
        // white, as LayerTabListener does.
        if (tabAt != null) {
            tabAt.a();
            Drawable drawable = tabAt.a;
            if (drawable != null) {
                drawable.setTint(-1);
            }
        }

        // Same title format as LayerTabListener: base text with the layer name in parentheses.
        String string = getString(2131951682);
        StringBuilder str = new StringBuilder();
        str.append(string);
        str.append(" (");
        str.append(getString(UnitPreferences.getLayerNameRes(s)));
        str.append(")");
        this.binding.layerTitle.setText(str.toString());
        // Listeners are attached only after the saved values are applied, so restoring state
        // writes no preferences and does not notify radarListener.
        this.binding.timeTabLayout.a(new TimeFormatTabListener(this));
        this.binding.layerTabLayout.a(new LayerTabListener(this));
        this.binding.windTabLayout.a(new WindUnitTabListener(this));
        this.binding.tempTabLayout.a(new TemperatureTabListener(this));
        this.binding.rainTabLayout.a(new RainTabListener(this));
        this.binding.snowTabLayout.a(new SnowTabListener(this));
        this.binding.pressureTabLayout.a(new PressureTabListener(this));
        this.binding.heightTabLayout.a(new HeightTabListener(this));
        this.binding.visibilityTabLayout.a(new VisibilityTabListener(this));
    }
}
