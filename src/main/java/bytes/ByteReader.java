package bytes;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface ByteReader extends ByteSource, ReadableByteChannel {
    ByteBuffer2 buffer();

    /**
     * request answers with a boolean, while require returns nothing.
     */
    boolean request(long n);

    void require(long n);

    boolean exhausted();

    byte readByte();

    ByteString readByteString();

    ByteString peekByteString(long n);

    byte[] readByteArray();

    /**
     * Only some reads declare EOFException; readByte, readInt and readByteString declare none.
     */
    void readFully(byte[] sink) throws EOFException;

    int select(ByteSelector selector);

    void readFullyInto(ByteBuffer2 sink, long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;

    String readString(Charset charset);

    String readUtf8(long n) throws EOFException;

    short readShort() throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    long readDecimalLong() throws EOFException;

    long readHexadecimalUnsignedLong() throws EOFException;

    long readAll(ByteBuffer2 sink);

    void skip(long n);

    InputStream inputStream();

    ByteBuffer2 peekBufferCopy();

    long indexOfByteString(ByteString bytes);

    long indexOfBytes(ByteString bytes);

    boolean rangeEquals(long n, ByteString bytes);

    /**
     * The peek result is a PeekSource, not a ByteReader.
     */
    PeekSource peek();
}
