package com.bytedance.sdk.commonsdk.biz.proguard.network2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

// close() and finish() do nothing; closeStream() and finishStream() do the real work.
public class GzipBodyStream extends GZIPOutputStream {
    public GzipBodyStream(OutputStream out) throws IOException {
        super(out);
    }

    @Override
    public void close() {
    }

    @Override
    public void finish() {
    }

    /**
     * Callers must call finishStream or closeStream, or the gzip trailer is never written and the
     * body is cut short.
     */
    public void closeStream() throws IOException {
        super.close();
    }

    public void finishStream() throws IOException {
        super.finish();
    }
}
