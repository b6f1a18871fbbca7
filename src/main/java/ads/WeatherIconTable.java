/*
 * Holds one constant, defaultIcon, set to 0 in the static initializer. When the class first loads,
 * that initializer also fills a local SparseIntArray that maps weather codes to group numbers.
 */
package ads;

import android.util.SparseIntArray;

public final class WeatherIconTable {
    public static final int defaultIcon;

    static {
        defaultIcon = 0;
        // Groups weather codes; the table is filled but not kept.
        SparseIntArray codeToIcon = new SparseIntArray();
        // Most codes repeat in steps of 20 with the same group, as 7, 27, 47 and 67 all give 4.
        // The exceptions are 60, which gives 1 while 0, 20 and 40 give 0, and 41, which gives 3
        // while 1, 21 and 61 give 2.
        codeToIcon.put(0, 0);
        codeToIcon.put(20, 0);
        codeToIcon.put(40, 0);
        codeToIcon.put(60, 1);
        codeToIcon.put(1, 2);
        codeToIcon.put(21, 2);
        codeToIcon.put(61, 2);
        codeToIcon.put(41, 3);
        codeToIcon.put(7, 4);
        codeToIcon.put(27, 4);
        codeToIcon.put(47, 4);
        codeToIcon.put(67, 4);
        codeToIcon.put(8, 5);
        codeToIcon.put(28, 5);
        codeToIcon.put(48, 5);
        codeToIcon.put(68, 5);
        codeToIcon.put(14, 5);
        codeToIcon.put(34, 5);
        codeToIcon.put(54, 5);
        codeToIcon.put(74, 5);
        codeToIcon.put(4, 6);
        codeToIcon.put(24, 6);
        codeToIcon.put(44, 6);
        codeToIcon.put(64, 6);
        codeToIcon.put(5, 6);
        codeToIcon.put(25, 6);
        codeToIcon.put(45, 6);
        codeToIcon.put(65, 6);
        codeToIcon.put(6, 6);
        codeToIcon.put(26, 6);
        codeToIcon.put(46, 6);
        codeToIcon.put(66, 6);
        codeToIcon.put(9, 7);
        codeToIcon.put(29, 7);
        codeToIcon.put(49, 7);
        codeToIcon.put(69, 7);
        codeToIcon.put(10, 9);
        codeToIcon.put(30, 9);
        codeToIcon.put(50, 9);
        codeToIcon.put(70, 9);
        codeToIcon.put(11, 9);
        codeToIcon.put(31, 9);
        codeToIcon.put(51, 9);
        codeToIcon.put(71, 9);
        codeToIcon.put(12, 9);
        codeToIcon.put(32, 9);
        codeToIcon.put(52, 9);
        codeToIcon.put(72, 9);
        codeToIcon.put(13, 10);
        codeToIcon.put(33, 10);
        codeToIcon.put(53, 10);
        codeToIcon.put(73, 10);
    }

}
