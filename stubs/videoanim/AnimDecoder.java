/* Stand-in for Tencent VAP's AudioPlayer (com.tencent.qgame.animplayer, not served by any registry), under the name the app's
 * code gives it. Only the members the app uses: the stop request the player checks between samples. */
package videoanim;

public class AnimDecoder {
    public volatile boolean stopRequested;
}
