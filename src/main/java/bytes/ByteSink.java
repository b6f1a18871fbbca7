/*
 * Write-side counterpart of ByteSource that takes byteCount bytes from an okio Buffer.
 */
package bytes;

import java.io.Closeable;
import java.io.Flushable;

import okio.Buffer;
import okio.Timeout;

public interface ByteSink extends Closeable, Flushable {
    void write(Buffer source, long byteCount);

    /**
     * Redeclared without IOException, so callers of flush and close need not catch checked
     * exceptions.
     */
    @Override
    void flush();

    Timeout timeout();

    @Override
    void close();
}
