/*
 * Holds the standard Base64 alphabet as UTF-8 bytes: 64 ASCII characters in encoding order, so
 * index i gives the character for the 6-bit value i.
 */
package bytes;

import okio.ByteString;

public final class Base64Alphabet {
    public static final byte[] ALPHABET;

    static {
        ByteString empty = ByteString.EMPTY;
        ALPHABET = ByteString.Companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        // The URL-safe alphabet is built but not kept.
        ByteString.Companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
