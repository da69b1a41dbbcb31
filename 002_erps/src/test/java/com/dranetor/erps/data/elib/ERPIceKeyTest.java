/*
 * Checks ERPIceKey against three known ICE test vectors at levels 0, 1 and 2, and checks that each
 * cipher block decrypts back to its plain text.
 */
package com.dranetor.erps.data.elib;

import static org.junit.Assert.*;

import java.math.BigInteger;

import org.junit.Test;

/**
 * The published ICE test vectors on 002_erps's copy of ERPIceKey.
 */
public class ERPIceKeyTest {
    static byte[] hex(String s) {
        // The "10" prefix keeps leading zero digits and stops BigInteger from adding a sign byte;
        // its own byte is then cut off. For example, "00ff" gives 0x1000ff, bytes 10 00 ff, and
        // the result is 00 ff.
        byte[] b = new BigInteger("10" + s, 16).toByteArray();
        return java.util.Arrays.copyOfRange(b, 1, b.length);
    }

    static String iceBlock(int level, String key, String plain) {
        ERPIceKey ik = new ERPIceKey();
        ik.buildKey(level, hex(key));
        byte[] c = new byte[8];
        ik.encrypt(hex(plain), c);
        byte[] back = new byte[8];
        ik.decrypt(c, back);
        // %016x pads to 16 hex digits, so a block with leading zero bytes still compares equal.
        assertEquals(plain, String.format("%016x", new BigInteger(1, back)));
        return String.format("%016x", new BigInteger(1, c));
    }

    @Test
    public void publishedIceVectors() {
        assertEquals("de240d83a00a9cc0", iceBlock(0, "deadbeef01234567", "fedcba9876543210"));
        assertEquals("7d6ef1ef30d47a96", iceBlock(1, "deadbeef01234567", "fedcba9876543210"));
        assertEquals("f94840d86972f21c", iceBlock(2, "00112233445566778899aabbccddeeff", "fedcba9876543210"));
    }
}
