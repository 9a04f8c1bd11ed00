/*
 * Encrypts strings to uppercase hex and decrypts that hex back, using AES/CBC/PKCS5Padding. Both
 * the key and the IV are built at call time by passing built-in bytes through Rc4Cipher.rc4Crypt.
 * As a result, encryptString and decryptHex share them and each reverses the other. Any exception
 * on either path becomes a null return.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.codec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCodec {
    
    // AES解密核心
    public static byte[] aesDecrypt(byte[] key, byte[] data) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = getAesIv();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        // Mode 2 is Cipher.DECRYPT_MODE. A wrong key, IV or data length makes doFinal throw, and
        // decryptHex turns that into null.
        cipher.init(2, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(data);
    }
    
    public static String encryptString(String str) {
        byte[] encryptedBytes = null;
        
        try {
            byte[] key = getAesKey();
            // Both this getBytes and the new String in decryptHex use the platform default
            // charset.
            byte[] data = str.getBytes();
            encryptedBytes = aesEncrypt(key, data);
        } catch (Exception e) {
            encryptedBytes = null;
        }
        
        if (encryptedBytes != null) {
            return bytesToHex(encryptedBytes);
        } else {
            return null;
        }
    }
    
    // 字节转十六进制字符串
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        } else {
            int capacity = bytes.length * 2;
            StringBuffer stringBuffer = new StringBuffer(capacity);
            
            for(int index = 0; index < bytes.length; ++index) {
                byte aByte = bytes[index];
                appendHexByte(stringBuffer, aByte);
            }
            
            return stringBuffer.toString();
        }
    }
    
    // 字节转字符辅助函数
    public static void appendHexByte(StringBuffer stringBuffer, byte aByte) {
        String hexChars = "0123456789ABCDEF";
        // For 0xA7, stored as -89, -89 >> 4 is -6, and masking with 15 gives 10, which is 'A'. The
        // low nibble gives '7', so signed bytes still yield two digits.
        stringBuffer.append(hexChars.charAt(aByte >> 4 & 15));
        stringBuffer.append(hexChars.charAt(aByte & 15));
    }
    
    // 获取AES密钥（密钥字节为占位值）
    public static byte[] getAesKey() throws Exception {
        byte[] key = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // rc4Crypt XORs this fresh array in place and returns it. The 16 bytes give an AES-128
        // key.
        byte[] decodeKey = Rc4Cipher.rc4Crypt(key);
        return decodeKey;
    }
    
    // AES加密核心
    public static byte[] aesEncrypt(byte[] key, byte[] data) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] ivBytes = getAesIv();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        // Mode 1 is Cipher.ENCRYPT_MODE, and it uses the same IV that aesDecrypt uses.
        cipher.init(1, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(data);
    }
    
    // 十六进制字符串转字节数组
    public static byte[] hexToBytes(String hex) {
        // An odd trailing character is dropped. For example, "0aFF" gives {10, -1}, because 255
        // narrows to -1. Non-hex text throws NumberFormatException.
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        
        for(int i = 0; i < length; ++i) {
            String hexByte = hex.substring(i * 2, i * 2 + 2);
            int value = Integer.valueOf(hexByte, 16);
            bytes[i] = Integer.valueOf(value).byteValue();
        }
        
        return bytes;
    }
    
    // 解密十六进制字符串
    public static String decryptHex(String hex) {
        try {
            byte[] key = getAesKey();
            byte[] data = hexToBytes(hex);
            byte[] result = aesDecrypt(key, data);
            String decoded = new String(result);
            return decoded;
        } catch (Exception e) {
            return null;
        }
    }
    
    // 获取AES向量
    public static byte[] getAesIv() {
        try {
            String ivStr = "IUQSvE6r1TfFPdPEjfklLw==";
            byte[] ivBytes = ivStr.getBytes("UTF-8");
            // Flag 2 is Base64.NO_WRAP.
            byte[] decoded = android.util.Base64.decode(ivBytes, 2);
            if (decoded != null) {
                byte[] ivKey = Rc4Cipher.rc4Crypt(decoded);
                return ivKey;
            }
        } catch (Exception e) {
        }
        
        // Reached when decoding throws or yields null.
        return new byte[16];
    }
}
