/* Stand-in for Tencent VAP's IAnimPlugin (com.tencent.qgame.animplayer.plugin, not served by any registry), under the name the
 * app's code gives it. Only the member the app calls. */
package plugin;

public interface AnimPlugin {
    void onDestroy();
}
