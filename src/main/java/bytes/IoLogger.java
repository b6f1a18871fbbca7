/*
 * Shares one java.util.logging Logger named okio.Okio; getLogger returns the same instance for
 * that name.
 */
package bytes;

import java.util.logging.Logger;

public final class IoLogger {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
