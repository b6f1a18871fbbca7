/*
 * Buffered writing API extending ByteSink and WritableByteChannel. Every write method except
 * writeAll returns ByteWriter, so calls can be chained; writeAll instead takes a ByteSource and
 * returns a long.
 */
package bytes;

import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;

public interface ByteWriter extends ByteSink, WritableByteChannel {
    Buffer buffer();

    ByteWriter writeByte(int value);

    ByteWriter writeShort(int value);

    ByteWriter writeInt(int value);

    ByteWriter writeLong(long value);

    long writeAll(ByteSource source);

    ByteWriter writeByteArray(byte[] source);

    ByteWriter writeByteString(ByteString byteString);

    ByteWriter writeRange(byte[] source, int offset, int byteCount);

    ByteWriter emit();

    ByteWriter emitCompleteSegments();

    ByteWriter writeUtf8(String string);

    ByteWriter writeDecimalLong(long value);

    ByteWriter writeUtf8Range(int beginIndex, int endIndex, String string);

    /**
     * Redeclared without checked exceptions.
     */
    @Override
    void flush();
}
