/*
 * Declares a buffered reading API built on okio types. It extends ByteSource and
 * ReadableByteChannel, so one implementation can be read both through okio Buffers and as an NIO
 * channel. Its methods take okio Buffer, ByteString, Options and Charset arguments. Several reads
 * declare EOFException, so callers of those must handle input that ends before the requested bytes
 * arrive.
 */
package bytes;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Source;

public interface ByteReader extends ByteSource, ReadableByteChannel {
    Buffer buffer();

    boolean request(long n);

    void require(long n);

    boolean exhausted();

    byte readByte();

    ByteString readByteString();

    ByteString peekByteString(long n);

    byte[] readByteArray();

    void readFully(byte[] sink) throws EOFException;

    int select(Options selector);

    void readFullyInto(Buffer sink, long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;

    String readString(Charset charset);

    String readUtf8(long n) throws EOFException;

    short readShort() throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    long readDecimalLong() throws EOFException;

    long readHexadecimalUnsignedLong() throws EOFException;

    long readAll(Buffer sink);

    void skip(long n);

    InputStream inputStream();

    Buffer peekBufferCopy();

    long indexOfByteString(ByteString bytes);

    long indexOfBytes(ByteString bytes);

    boolean rangeEquals(long n, ByteString bytes);

    /**
     * The peek result is a plain Source (okio's PeekSource), not a ByteReader.
     */
    Source peek();
}
