/* Stand-in for Tencent VAP's video Decoder (com.tencent.qgame.animplayer, not served by any registry), under the name the
 * app's code gives it. Only the members the app uses: the stop request the player checks between frames. */
package videoanim;

public class AnimRenderer {
    public volatile boolean stopRequested;
}
