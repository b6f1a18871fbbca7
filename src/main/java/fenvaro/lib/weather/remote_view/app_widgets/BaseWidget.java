/*
 * Receives app widget broadcasts and forwards them to WidgetController. Option changes post a task
 * for the matching controller, deletions are passed to every live controller, and updates refresh
 * all controllers at once.
 */
package fenvaro.lib.weather.remote_view.app_widgets;

import appcontext.AppContextHolder;
import core.WidgetRegistry;

import widgets.WidgetController;
import widgets.WidgetOptionsTask;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;

public class BaseWidget extends AppWidgetProvider {
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        WidgetController controller = WidgetController.find(appWidgetId);
        if (controller != null) {
            // Widgets with no registered controller are ignored; otherwise the options task runs
            // through AppContextHolder.post rather than inside the broadcast call.
            AppContextHolder.post(new WidgetOptionsTask(controller, appWidgetId, true));
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        Set<WidgetController> instances = WidgetController.instances;
        // Loops over a copy of the shared set, so changes to it during removal cannot break the
        // iteration; each controller is sent each deleted id.
        for (WidgetController next : new ArrayList<>(WidgetController.instances)) {
            for (int appWidgetId : appWidgetIds) {
                next.remove(appWidgetId);
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Refreshes every controller, whichever ids the broadcast names.
        WidgetController.updateAll();
        if (appWidgetIds != null) {
            WidgetRegistry.Callback callback = AppContextHolder.callback;
            if (callback != null) {
                callback.getClass();
            }
        }
    }
}
