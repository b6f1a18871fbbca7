/* Stand-in for Tencent VAP's AnimPluginManager (com.tencent.qgame.animplayer.plugin, not served by any registry). Only the member
 * the app reads: the player's plugins, none unless someone adds one. */
package plugin;

import java.util.ArrayList;
import java.util.List;

public class PluginManager {
    public final List<AnimPlugin> plugins = new ArrayList<>();
}
