/*
 * Writes a file at arbitrary offsets by layering a BufferedOutputStream over the descriptor of a
 * read-write RandomAccessFile. Writes are buffered, while seek and setLength act on that same
 * underlying file. The nested factory always reports support and creates one writer per file.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.writer;

import com.bytedance.sdk.commonsdk.biz.proguard.download.DownloadUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessWriter implements SeekableWriter {

    public final RandomAccessFile randomAccessFile;
    public final FileDescriptor fileDescriptor;
    public final BufferedOutputStream bufferedStream;

    public RandomAccessWriter(final File file)
            throws IOException {
        // Mode "rw" creates the file if it does not exist.
        this.randomAccessFile = new RandomAccessFile(file, "rw");
        this.fileDescriptor = this.randomAccessFile.getFD();
        this.bufferedStream = new BufferedOutputStream(
                new FileOutputStream(this.randomAccessFile.getFD()));
    }

    @Override
    public void flushAndSync() throws IOException {
        // The flush comes first so buffered bytes reach the descriptor before sync forces them to
        // storage.
        this.bufferedStream.flush();
        this.fileDescriptor.sync();
    }

    @Override
    public void close() throws IOException {
        this.bufferedStream.close();
        this.randomAccessFile.close();
    }

    @Override
    public void seek(final long offset) throws IOException {
        // The buffer must drain before the shared file pointer moves; otherwise pending bytes
        // would be written at the new offset.
        this.bufferedStream.flush();
        this.randomAccessFile.seek(offset);
    }

    @Override
    public void setLength(final long newLength) throws IOException {
        this.randomAccessFile.setLength(newLength);
    }

    @Override
    public void write(final byte[] b, final int offset, final int len)
            throws IOException {
        this.bufferedStream.write(b, offset, len);
    }

    public static class RandomAccessWriterFactory implements DownloadUtils.WriterFactory {

        @Override
        public boolean isSupported() {
            return true;
        }

        @Override
        public SeekableWriter createWriter(File file) throws IOException {
            return new RandomAccessWriter(file);
        }
    }
}
