/*
 * Tests the ICE text helpers and streams: a UTF-8 round trip through ERPCrypto, the empty string,
 * a whole-block input, the published ICE block vectors, and the refusal of cipher text that is not
 * a whole number of blocks.
 */
package com.dranetor.erps.elib;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;

import org.junit.Test;

public class ERPCryptoTest {
   private static final byte[] KEY = "k3y-8byt".getBytes();

   static byte[] hex(String s) {
      // The leading "10" keeps leading zero bytes and avoids a sign byte, and is then dropped.
      byte[] b = new BigInteger("10" + s, 16).toByteArray();
      return java.util.Arrays.copyOfRange(b, 1, b.length);
   }

   static String iceBlock(int level, String key, String plain) {
      ERPIceKey ik = new ERPIceKey();
      ik.buildKey(level, hex(key));
      byte[] c = new byte[8];
      ik.encrypt(hex(plain), c);
      byte[] p = new byte[8];
      ik.decrypt(c, p);
      // Decryption must restore the exact plain bytes before the cipher block is compared.
      assertArrayEquals(hex(plain), p);
      return String.format("%016x", new BigInteger(1, c));
   }

   @Test
   public void roundTripKeepsTextAndEncodesAlphanumerically() throws IOException {
      String plain = "DOMAIN\nuser\np\u00e4ss w0rd";
      String enc = ERPCrypto.iceEncryptUTF8(KEY, plain);
      // The encoded cipher text contains only ASCII letters and digits.
      assertTrue(enc, enc.matches("[0-9A-Za-z]+"));
      assertEquals(plain, ERPCrypto.iceDecryptUTF8(KEY, enc));
      // An empty encoded string decrypts to an empty string, with no padding check.
      assertEquals("", ERPCrypto.iceDecryptUTF8(KEY, ""));
      // a whole block of input gets a whole block of padding
      assertEquals("12345678", ERPCrypto.iceDecryptUTF8(KEY, ERPCrypto.iceEncryptUTF8(KEY, "12345678")));
   }

   @Test
   public void publishedIceVectors() {
      assertEquals("de240d83a00a9cc0", iceBlock(0, "deadbeef01234567", "fedcba9876543210"));
      assertEquals("7d6ef1ef30d47a96", iceBlock(1, "deadbeef01234567", "fedcba9876543210"));
      assertEquals("f94840d86972f21c", iceBlock(2, "00112233445566778899aabbccddeeff", "fedcba9876543210"));
   }

   @Test(expected = IOException.class)
   public void truncatedCipherTextIsRefused() throws IOException {
      // Five bytes are less than one block, so decryptAll raises IOException on this first read.
      new ERPIceInputStream(new ByteArrayInputStream(new byte[5]), 1, KEY).read(new byte[8]);
   }
}
