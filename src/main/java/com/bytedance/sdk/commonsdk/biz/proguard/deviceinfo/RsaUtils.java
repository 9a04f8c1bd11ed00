/*
 * Wraps RSA with PKCS#1 v1.5 padding for key-pair generation and for encrypting or decrypting byte
 * arrays with a PKCS#8 private key or an X.509 public key. The encryptSegmented methods split long
 * input into chunks of MAX_ENCRYPT_BLOCK bytes, encrypt each chunk on its own and join the
 * ciphertexts with PART_SEPARATOR between them. The decryptSplit methods undo this by scanning for
 * the separator and passing each piece to the matching single-block decrypt method. Data encrypted
 * with one half of a key pair is read back with the other half. No state is shared between calls,
 * and every call rebuilds its key and Cipher.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

public class RsaUtils {
    public static final String ALGORITHM = "RSA";

    //分片的标记
    public static final byte[] PART_SEPARATOR = "#PART#".getBytes();

    /**
     * Used only to derive MAX_ENCRYPT_BLOCK; generateKeyPair takes its own size, so keys of
     * another size would need a different block length.
     */
    public static final int KEY_SIZE = 2048;

    //加密分段长度 密钥大小（bit）/8-11
    public static final int MAX_ENCRYPT_BLOCK = KEY_SIZE / 8 - 11;

    //加密方式
    public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 生成密钥对(公钥和私钥)
     *
     * @param keySize 密钥位数
     * @return 密钥对
     */
    public static KeyPair generateKeyPair(final int keySize) {
        // Returns null instead of throwing when no RSA provider is available, so callers must
        // check the result.
        try {
            KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(ALGORITHM);
            keyPairGen.initialize(keySize);
            return keyPairGen.genKeyPair();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 私钥解密
     *
     * @param encryptedData 已加密数据
     * @param privateKey    私钥
     */
    public static byte[] decryptByPrivateKey(byte[] encryptedData, byte[] privateKey) throws Exception {
        // The private key must be PKCS#8 DER bytes, and encryptedData must be exactly one RSA
        // block because doFinal handles a single block; longer input goes through
        // decryptSplitByPrivateKey.
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKey);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PrivateKey privateK = keyFactory.generatePrivate(keySpec);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateK);
        return cipher.doFinal(encryptedData);
    }

    /**
     * 分片解密 根据分片标记取分段 逐段解密
     *
     * @param encryptedData 已加密数据
     * @param privateKey    私钥
     * @return 解密后的数据
     */
    public static byte[] decryptSplitByPrivateKey(byte[] encryptedData, byte[] privateKey) throws Exception {

        // The separator is a non-empty constant, so the whole-array fallback below runs only if
        // PART_SEPARATOR is made empty.
        int partLength = PART_SEPARATOR.length;
        if (partLength <= 0) {
            return decryptByPrivateKey(encryptedData, privateKey);
        }

        int length = encryptedData.length;
        // Collects the plaintext of all pieces in order; it is unboxed into a byte array after the
        // scan.
        List<Byte> cache = new ArrayList<>(1024);

        //循环读取分段标记 进行分段解密
        for (int i = 0, decryptStart = 0; i < length; i++) {

            // decryptStart marks the first byte of the current piece and i scans forward. Example:
            // 518 bytes = 256-byte block + 6-byte separator + 256-byte block. At i = 256 the
            // separator matches, so bytes 0–255 are decrypted, decryptStart becomes 262 and i is
            // set to 261, which the loop's i++ turns into 262. At i = 517 the final branch
            // decrypts bytes 262–517.
            byte b = encryptedData[i];

            boolean coincide = false;

            // The last byte always closes the final piece. Afterwards i is pushed past length so
            // the loop ends. With empty input the loop never runs and an empty array is returned.
            if (i == length - 1) {
                //最后一段 要进行解密
                int segmentLength = length - decryptStart;
                byte[] segmentBytes = new byte[segmentLength];
                System.arraycopy(encryptedData, decryptStart, segmentBytes, 0, segmentBytes.length);
                byte[] decryptBuf = decryptByPrivateKey(segmentBytes, privateKey);
                for (byte b1 : decryptBuf) {
                    cache.add(b1);
                }
                decryptStart = i + partLength;
                i = decryptStart - 1;
            } else if (b == PART_SEPARATOR[0]) {
                // With a one-byte separator, matching the first byte is already a full match.
                if (partLength <= 1) {
                    //只有一个分片字节
                    coincide = true;
                } else if (i + partLength >= length) {
                    //数据不够 截止
                } else {
                    // Compares the remaining separator bytes; a mismatch at any position leaves
                    // coincide false and scanning resumes at i + 1. The preceding bound check
                    // needs i + partLength < length, so a separator only counts when at least one
                    // byte follows it.
                    for (int j = 1; j < partLength; j++) {
                        if (PART_SEPARATOR[j] == encryptedData[i + j]) {
                            if (j == partLength - 1) {
                                //正好到最后一位 符合条件
                                coincide = true;
                            }
                        } else {
                            //不符合 继续循环外部元素
                            break;
                        }
                    }
                }
            }

            // Decrypts the piece before the separator, then sets decryptStart past the separator
            // and i one short of it, because the loop increments i.
            if (coincide) {
                //处理范围数据
                int segmentLength = i - decryptStart;
                byte[] segmentBytes = new byte[segmentLength];
                System.arraycopy(encryptedData, decryptStart, segmentBytes, 0, segmentBytes.length);
                byte[] decryptBuf = decryptByPrivateKey(segmentBytes, privateKey);
                for (byte b1 : decryptBuf) {
                    cache.add(b1);
                }
                decryptStart = i + partLength;
                i = decryptStart - 1;
            }
        }

        byte[] decryptBuf = new byte[cache.size()];

        int idx = 0;
        for (Byte b : cache) {
            decryptBuf[idx++] = b;
        }

        return decryptBuf;

    }

    /**
     * 公钥解密
     *
     * @param encryptedData 已加密数据
     * @param publicKey     公钥
     */
    public static byte[] decryptByPublicKey(byte[] encryptedData, byte[] publicKey) throws Exception {

        // Same as decryptByPrivateKey but with an X.509 SubjectPublicKeyInfo key, for data
        // encrypted with the matching private key.
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKey);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PublicKey publicK = keyFactory.generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, publicK);
        return cipher.doFinal(encryptedData);
    }

    /**
     * Uses the same separator scan as decryptSplitByPrivateKey but decrypts each piece with the
     * public key; both scanners must stay in step with the encryptSegmented output format.
     */
    public static byte[] decryptSplitByPublicKey(byte[] encryptedData, byte[] publicKey) throws Exception {

        int partLength = PART_SEPARATOR.length;
        if (partLength <= 0) {
            return decryptByPublicKey(encryptedData, publicKey);
        }

        int length = encryptedData.length;
        List<Byte> cache = new ArrayList<>(1024);

        //循环读取分段标记 进行分段解密
        for (int i = 0, decryptStart = 0; i < length; i++) {

            byte b = encryptedData[i];

            boolean coincide = false;

            if (i == length - 1) {
                //最后一段 要进行解密
                int segmentLength = length - decryptStart;
                byte[] segmentBytes = new byte[segmentLength];
                System.arraycopy(encryptedData, decryptStart, segmentBytes, 0, segmentBytes.length);
                byte[] decryptBuf = decryptByPublicKey(segmentBytes, publicKey);
                for (byte b1 : decryptBuf) {
                    cache.add(b1);
                }
                decryptStart = i + partLength;
                i = decryptStart - 1;
            } else if (b == PART_SEPARATOR[0]) {
                if (partLength <= 1) {
                    //只有一个分片字节
                    coincide = true;
                } else if (i + partLength >= length) {
                    //数据不够 截止
                } else {
                    for (int j = 1; j < partLength; j++) {
                        if (PART_SEPARATOR[j] == encryptedData[i + j]) {
                            if (j == partLength - 1) {
                                //正好到最后一位 符合条件
                                coincide = true;
                            }
                        } else {
                            //不符合 继续循环外部元素
                            break;
                        }
                    }
                }
            }

            // Decrypts the piece ending just before the separator and skips past the separator.
            if (coincide) {
                //处理范围数据
                int segmentLength = i - decryptStart;
                byte[] segmentBytes = new byte[segmentLength];
                System.arraycopy(encryptedData, decryptStart, segmentBytes, 0, segmentBytes.length);
                byte[] decryptBuf = decryptByPublicKey(segmentBytes, publicKey);
                for (byte b1 : decryptBuf) {
                    cache.add(b1);
                }
                decryptStart = i + partLength;
                i = decryptStart - 1;
            }
        }

        byte[] decryptBuf = new byte[cache.size()];

        int idx = 0;
        for (Byte b : cache) {
            decryptBuf[idx++] = b;
        }

        return decryptBuf;
    }

    /**
     * 分段加密
     *
     * @param data       数据
     * @param privateKey 密钥
     * @return 加密后数据
     */
    public static byte[] encryptSegmentedByPrivateKey(byte[] data, byte[] privateKey) throws Exception {

        int desSize = data.length;

        // Input of 245 bytes or fewer, empty input included, is encrypted as one block with no
        // separator, so the output is identical to encryptByPrivateKey.
        if (desSize <= MAX_ENCRYPT_BLOCK) {
            //数据长度没有超过加密长度 进行单独加密即可
            return encryptByPrivateKey(data, privateKey);
        }

        //暂存加密的数据
        List<Byte> cache = new ArrayList<>(2048);

        // The buffer fills byte by byte and is encrypted whole once full or at the last input
        // byte, so its length must equal the number of bytes it will hold.
        byte[] segment = new byte[MAX_ENCRYPT_BLOCK];

        // Example: 500 bytes are split into chunks of 245, 245 and 10, giving 256 + 6 + 256 + 6 +
        // 256 = 780 output bytes.
        for (int i = 0, idx = 0, encryptCount = 0; i < desSize; i++) {

            segment[idx++] = data[i];

            if (idx == MAX_ENCRYPT_BLOCK || i == desSize - 1) {
                //加密当前片段

                if (++encryptCount != 1) {
                    //不是第一个加密数据 写入加密的数据标记
                    for (byte b : PART_SEPARATOR) {
                        // The separator goes before every ciphertext except the first, so n chunks
                        // produce n - 1 separators.
                        cache.add(b);
                    }
                }

                //do encrypt
                byte[] segBuf = encryptByPrivateKey(segment, privateKey);

                //加入当前加密数据
                for (byte b : segBuf) {
                    cache.add(b);
                }

                idx = 0;
                if (i == desSize - 1) {
                    segment = null;
                } else {
                    // Sizes the next buffer to the remaining input, capped at 245, so the last
                    // chunk is not padded with leftover zero bytes; for 500 bytes, 255 remain
                    // after i = 244 (buffer 245) and 10 remain after i = 489 (buffer 10).
                    int encryptLength = desSize -  i - 1;
                    segment = new byte[encryptLength >= MAX_ENCRYPT_BLOCK ? MAX_ENCRYPT_BLOCK : encryptLength];
                }
            }
        }

        byte[] buf = new byte[cache.size()];

        int idx = 0;
        for (Byte b : cache) {
            buf[idx++] = b;
        }

        return buf;
    }


    /**
     * 私钥加密
     *
     * @param data       源数据
     * @param privateKey 私钥
     */
    public static byte[] encryptByPrivateKey(byte[] data, byte[] privateKey) throws Exception {
        // The private key must be PKCS#8 bytes, and data can be at most 245 bytes for a 2048-bit
        // key because of the padding overhead.
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKey);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PrivateKey privateK = keyFactory.generatePrivate(keySpec);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, privateK);
        return cipher.doFinal(data);
    }

    /**
     * 公钥加密
     *
     * @param data      源数据
     * @param publicKey 公钥
     */
    public static byte[] encryptByPublicKey(byte[] data, byte[] publicKey) throws Exception {
        // The public key must be X.509 bytes, with the same 245-byte limit on data.
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKey);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PublicKey publicK = keyFactory.generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicK);
        return cipher.doFinal(data);
    }

    /**
     * 分段加密
     *
     * @param data      数据
     * @param publicKey 密钥
     * @return 加密后数据
     */
    public static byte[] encryptSegmentedByPublicKey(byte[] data, byte[] publicKey) throws Exception {

        // Uses the same chunking as encryptSegmentedByPrivateKey but with the public key;
        // decryptSplitByPrivateKey reads the output back.
        int dataSize = data.length;

        if (dataSize <= MAX_ENCRYPT_BLOCK) {
            //数据长度没有超过加密长度 进行单独加密即可
            return encryptByPublicKey(data, publicKey);
        }

        //暂存加密的数据
        List<Byte> cache = new ArrayList<>(2048);

        byte[] segment = new byte[MAX_ENCRYPT_BLOCK];

        for (int i = 0, idx = 0, encryptCount = 0; i < dataSize; i++) {

            segment[idx++] = data[i];

            if (idx == MAX_ENCRYPT_BLOCK || i == dataSize - 1) {
                //加密当前片段
                if (++encryptCount != 1) {
                    //不是第一个加密数据 写入加密的数据标记
                    for (byte b : PART_SEPARATOR) {
                        cache.add(b);
                    }
                }
                //do encrypt
                byte[] segBuf = encryptByPublicKey(segment, publicKey);

                //加入当前加密数据
                for (byte b : segBuf) {
                    cache.add(b);
                }

                idx = 0;
                if (i == dataSize - 1) {
                    segment = null;
                } else {
                    int encryptLength = dataSize - i - 1;
                    segment = new byte[encryptLength >= MAX_ENCRYPT_BLOCK ? MAX_ENCRYPT_BLOCK : encryptLength];
                }
            }
        }

        byte[] buf = new byte[cache.size()];

        int idx = 0;
        for (Byte b : cache) {
            buf[idx++] = b;
        }

        return buf;
    }


}
