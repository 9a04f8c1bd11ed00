/*
 * Output contract for a positioned file writer: sequential writes, seek, truncating or extending
 * through setLength, flush with sync, and close.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.writer;

import java.io.IOException;

public interface SeekableWriter {

    void flushAndSync() throws IOException;

    void close() throws IOException;

    void seek(final long offset)
            throws IOException, IllegalAccessException;

    void setLength(final long newLength)
            throws IOException, IllegalAccessException;

    void write(final byte[] b, final int offset, final int len)
            throws IOException;
}
