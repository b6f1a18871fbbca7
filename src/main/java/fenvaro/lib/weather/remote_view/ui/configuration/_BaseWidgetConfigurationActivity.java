/*
 * Hosts a widget configuration screen, keyed by the appWidgetId extra from the launching intent.
 * With a valid id it shows WidgetConfigurationFragment for that widget. When an update_zip name is
 * given, it may also start that zip package's download and logs the package's state. Without an id
 * it opens the app's launch activities and closes itself, and it finishes whenever it stops.
 */
package fenvaro.lib.weather.remote_view.ui.configuration;

import com.fenvaro.weather.R;
import text.StringBuilders;

import core.ZipPackage;
import appcontext.AppContextHolder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import download.ZipDownloader;

import widgetconfig.WidgetConfigurationFragment;

import com.fenvaro.weather.base.ApplicationWeatherBase;

public abstract class _BaseWidgetConfigurationActivity extends AppCompatActivity {
    public abstract int getWidgetType();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            int appWidgetId = intent.getIntExtra("appWidgetId", -1);
            if (appWidgetId != -1) {
                setContentView(R.layout.widget_configure);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                WidgetConfigurationFragment fragment = new WidgetConfigurationFragment();
                Bundle arguments = new Bundle();
                // The fragment reads its widget id from this argument bundle, so the id must be
                // set before the transaction commits.
                arguments.putInt("appWidgetId", appWidgetId);
                fragment.setArguments(arguments);
                supportFragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // Replacing instead of adding keeps at most one configuration fragment in the
                // container.
                transaction.replace(R.id.widget_config_container, fragment, (String) null);
                transaction.commit();
                String stringExtra = intent.getStringExtra("update_zip");
                if (!TextUtils.isEmpty(stringExtra)) {
                    String str = stringExtra;
                    ZipPackage zipPackage = ZipPackage.packages.get(str);
                    // Starts a download only when the named package is registered, has download
                    // info, and that info is in state 0.
                    if (!(zipPackage == null || zipPackage.downloadInfo == null || zipPackage.downloadInfo.state != 0)) {
                        ZipDownloader.start(zipPackage);
                    }
                    // For example, name "x" with state 0 logs "onCreate: update_zip:name=x,
                    // DownloadState=0"; an unknown package or one with no info logs "null".
                    StringBuilder builder = StringBuilders.of("onCreate: update_zip:name=", stringExtra, ", DownloadState=");
                    Log.d("_BaseWidgetConfigurationActivity", builder.append((zipPackage == null || zipPackage.downloadInfo == null) ? "null" : "" + zipPackage.downloadInfo.state).toString());
                }
                ApplicationWeatherBase applicationWeatherBase = AppContextHolder.application;
                return;
            }
        }
        // Reached when there is no intent or no widget id: the app's launch intents are started
        // with argument 0 and this screen closes at once.
        startActivities(((ApplicationWeatherBase.WidgetCallback) AppContextHolder.callback).launchIntents(0));
        finish();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Finishing on stop means leaving the screen ends it, so returning never shows an old
        // configuration.
        finish();
    }
}
