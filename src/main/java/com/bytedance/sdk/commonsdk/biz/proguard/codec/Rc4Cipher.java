/*
 * Implements RC4 keyed by one built-in string. createState runs the key schedule that shuffles a
 * 256-entry box. applyKeystream then XORs each data byte with the next keystream byte. rc4Crypt
 * builds a fresh state on every call, so each call starts the same keystream from its beginning,
 * and applying it twice restores the input. The data array is changed in place and also returned.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.codec;

public class Rc4Cipher {
    
    /**
     * Holds the permutation in sbox plus the two keystream counters, index and position.
     * applyKeystream writes these back, so a later call on the same state continues the stream.
     */
    public static class Rc4State {
        public int index;
        public int[] sbox = new int[256];
        public int position;
    }
    
    // 创建RC4状态
    public static Rc4State createState(String key) {
        if (key == null) {
            return null;
        } else {
            try {
                Rc4State state = new Rc4State();
                int i = 0;
                int j = 0;
                
                for(; i < 256; state.sbox[i] = i++) {
                }
                
                state.index = 0;
                state.position = 0;
                int round = 0;
                int keyPos = 0;
                
                while(round < 256) {
                    // An empty key makes charAt(0) throw, so createState returns null. Otherwise
                    // keyPos wraps around the key length.
                    int keyChar = key.charAt(keyPos);
                    j = (state.sbox[round] + keyChar + j) % 256;
                    int temp = state.sbox[round];
                    state.sbox[round] = state.sbox[j];
                    state.sbox[j] = temp;
                    ++keyPos;
                    keyPos %= key.length();
                    ++round;
                }
                
                return state;
            } catch (Exception e) {
                return null;
            }
        }
    }
    
    // RC4核心
    public static byte[] rc4Crypt(byte[] key) {
        byte[] result = null;
        if (key != null) {
            String rc4key = "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK";
            Rc4State state = createState(rc4key);
            if (state != null) {
                result = applyKeystream(key, state);
            }
        }
        return result;
    }
    
    // 应用密钥流
    public static byte[] applyKeystream(byte[] data, Rc4State state) {
        if (data != null && state != null) {
            int index = state.index;
            int y = state.position;
            
            for(int i = 0; i < data.length; ++i) {
                index = (index + 1) % 256;
                y = (state.sbox[index] + y) % 256;
                int x = state.sbox[index];
                state.sbox[index] = state.sbox[y];
                state.sbox[y] = x;
                x = (state.sbox[index] + state.sbox[y]) % 256;
                data[i] = (byte)(data[i] ^ state.sbox[x]);
            }
            
            state.index = index;
            state.position = y;
            return data;
        } else {
            return null;
        }
    }
}
