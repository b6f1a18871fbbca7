/*
 * Combines the host role with a full stream context.
 */
package stream.api;

public interface StreamHost extends base.Host, StreamContext {}
