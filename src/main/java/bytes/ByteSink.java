package bytes;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Byte destination; flush and close are redeclared here without IOException in their throws
 * clause.
 */
public interface ByteSink extends Closeable, Flushable {
    void write(ByteBuffer2 source, long byteCount);

    @Override
    void flush();

    Timeout timeout();

    @Override
    void close();
}
