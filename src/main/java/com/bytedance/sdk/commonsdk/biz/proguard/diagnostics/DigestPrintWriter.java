/*
 * PrintWriter that also feeds everything it writes into an optional MessageDigest, encoding chars
 * with the default charset; with a null digest it behaves as a plain PrintWriter.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import androidx.annotation.NonNull;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class DigestPrintWriter extends PrintWriter {
    public static class Filter {
        // Override this to filter strings from digest calculation.
        public boolean accept(String line) {
            return true;
        }
    }

    public MessageDigest digest = null;
    public Charset charset = null;
    public Filter filter = null;

    public DigestPrintWriter(@NonNull OutputStream out, MessageDigest digest, Filter filter) {
        super(out);
        this.digest = digest;
        this.filter = filter;
        if (digest != null) {
            charset = Charset.defaultCharset();
        }
    }

    @Override
    public void write(int c) {
        super.write(c);
        if (digest != null) {
            // A single char is fed as its low byte only, without charset encoding.
            digest.update((byte) c);
        }
    }

    @Override
    public void write(@NonNull String buf, int off, int len) {
        super.write(buf, off, len);
        if (digest != null) {
            if (filter == null || filter.accept(buf)) {
                // For a String, wrap takes start and end, hence off + len; the filter is handed
                // the whole buf, not only the slice.
                digest.update(charset.encode(CharBuffer.wrap(buf, off, off + len)));
            }
        }
    }

    @Override
    public void write(@NonNull char[] buf, int off, int len) {
        super.write(buf, off, len);
        if (digest != null) {
            // For a char array, wrap takes offset and length, and no filter applies.
            digest.update(charset.encode(CharBuffer.wrap(buf, off, len)));
        }
    }
}
