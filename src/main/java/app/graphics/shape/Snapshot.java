/*
 * Serializable type with no fields or methods of its own.
 */
package app.graphics.shape;

import java.io.Serializable;

public final class Snapshot implements Serializable {}
