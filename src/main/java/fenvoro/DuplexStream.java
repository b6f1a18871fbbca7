/*
 * Combines WritableStream and ReadableStream in one type and adds access to a ByteCursor.
 */
package fenvoro;

import streams.WritableStream;
import streams.ByteCursor;

import sources.ReadableStream;

public interface DuplexStream extends WritableStream, ReadableStream {
    ByteCursor getCursor();
}
