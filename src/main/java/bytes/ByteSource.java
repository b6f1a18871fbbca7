/*
 * Read contract that fills an okio Buffer by byteCount and exposes a Timeout.
 */
package bytes;

import java.io.Closeable;

import okio.Buffer;
import okio.Timeout;

public interface ByteSource extends Closeable {
    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
