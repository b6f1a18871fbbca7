package fenvaro.lib.weather.ui_helper.base_view.background;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

/**
 * Scene part of the background renderer: which scene is shown, the picture entry of each scene
 * (sceneEntries), the tasks that refresh scenes while the view is started (refreshTasks, posted
 * by the view one minute after start) and the style pictures are loaded with.
 */
public class SceneRenderer {
    public final View view;
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SparseArray<Runnable> refreshTasks = new SparseArray<>();
    public final SparseArray<Object> sceneEntries = new SparseArray<>();
    public int currentScene;
    public boolean started;
    public int style;

    public SceneRenderer(View view, Context context, int scene, int style) {
        this.view = view;
        this.context = context;
        this.currentScene = scene;
        this.style = style;
    }

    /** Shows scene: its picture entry, when it has one, is loaded. */
    public void setScene(int scene) {
        currentScene = scene;
        Object entry = sceneEntries.get(scene);
        if (entry != null) {
            loadScene(scene, entry);
        }
        view.invalidate();
    }

    /** Loads the picture entry of scene; the base renderer has nothing to load. */
    public void loadScene(int scene, Object entry) {
    }
}
