/*
 * Extracts a text trailer appended to the end of a file. readTrailer seeks backwards from the end,
 * verifies the marker with matchesMagic, reads the length with readShort, then decodes the bytes
 * in front of it. It returns an empty string when the marker does not match or the length is not
 * positive, and null if any exception is thrown; an opened file is closed either way.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.filetrailer;

import java.io.File;
import java.io.RandomAccessFile;

public class TrailerReader {

    public static final byte[] MAGIC = new byte[]{108, 116, 108, 111, 118, 101, 122, 104};

    // File layout at the end: UTF-8 trailer, 2-byte little-endian trailer length, then MAGIC.
    public static String readTrailer(File file) {
        RandomAccessFile randomAccessFile = null;
        String trailerString = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            long len = randomAccessFile.length();
            byte[] magic = new byte[MAGIC.length];
            // In a file shorter than the marker, this seek offset is negative, which throws and
            // yields null.
            randomAccessFile.seek(len - MAGIC.length);
            randomAccessFile.readFully(magic);

            if (matchesMagic(magic) == false) {
                return "";
            }

            randomAccessFile.seek(len - MAGIC.length - 2);
            // The bytes 0x0A 0x00 decode to 10, so the trailer starts 20 bytes before the end: 10
            // bytes of text, the 2-byte length and the 8-byte marker. Because the value is signed,
            // lengths above 32767 read as negative and are treated as no trailer.
            short trailerLength = readShort(randomAccessFile);
            if (trailerLength <= 0) {
                return "";
            }
            randomAccessFile.seek(len - MAGIC.length - 2 - trailerLength);
            byte[] trailerBytes = new byte[trailerLength];
            randomAccessFile.readFully(trailerBytes);
            trailerString = new String(trailerBytes, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (java.io.FileNotFoundException e) {
            e.printStackTrace();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return trailerString;
    }

    public static boolean matchesMagic(byte[] magic) {
        if (magic.length != MAGIC.length) {
            return false;
        }

        for (int i = 0; i < MAGIC.length; i++) {
            if (magic[i] != MAGIC[i]) {
                return false;
            }
        }
        return true;
    }

    public static short readShort(java.io.DataInput dis) throws java.io.IOException {
        byte[] dest = new byte[2];
        dis.readFully(dest);
        // Little-endian order reads the first byte as the low byte, so the bytes 0x2C 0x01 give
        // 300.
        java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(dest).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        return bb.getShort(0);
    }

}
