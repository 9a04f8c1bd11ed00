package com.bytedance.sdk.commonsdk.biz.proguard.network2;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * close() leaves the underlying stream open, so code that closes this stream does not end the
 * request body.
 */
public class NonClosingDataStream extends DataOutputStream {
    /**
     * Creates a new data output stream to write data to the specified
     * underlying output stream. The counter <code>written</code> is
     * set to zero.
     *
     * @param out the underlying output stream, to be saved for later
     *            use.
     * @see FilterOutputStream#out
     */
    public NonClosingDataStream(OutputStream out) {
        super(out);
    }

    /**
     * Goes through DataOutputStream.close(), which flushes and then closes the underlying stream.
     */
    public void closeStream() throws IOException {
        super.close();
    }

    // Ignores close requests; closeStream() really closes the stream.
    @Override
    public void close() {
    }
}
