/* Stand-in for Tencent VAP's HandlerHolder (com.tencent.qgame.animplayer.util, not served by any registry), under the package
 * the app's code gives it: a worker thread and its handler, both null until a thread is started. */
package render.gl;

import android.os.Handler;
import android.os.HandlerThread;

public class HandlerHolder {
    public HandlerThread thread;
    public Handler handler;
}
