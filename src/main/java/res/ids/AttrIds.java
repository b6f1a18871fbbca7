/*
 * A table of three integer constants, shared through one public array.
 */
package res.ids;

public final class AttrIds {
  public static final int[] attrs = {
    2130968858,
    2130970123,
    2130970198,
  };
}
