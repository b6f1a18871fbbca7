package bytes;

import java.io.Closeable;

/**
 * Byte origin with a timeout; read declares no checked exception.
 */
public interface ByteSource extends Closeable {
    long read(ByteBuffer2 sink, long byteCount);

    Timeout timeout();
}
