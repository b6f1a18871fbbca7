/*
 * Deprecated marker class with no fields, methods or behaviour.
 */
package text.cue;

@Deprecated
public final class DeprecatedHolder {
}
