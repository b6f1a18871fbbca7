/*
 * Marks a Handler as belonging to a stream's scope.
 */
package stream.api;

import base.Handler;

public interface ScopedHandler extends Handler {}
