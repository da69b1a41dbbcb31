/*
 * Reverses ERPIceOutputStream. On the first read it pulls all cipher text from the wrapped stream
 * and decrypts it block by block with the key built in the constructor. It then strips the padding
 * count held in the last byte, and all later reads are served from that plain buffer. close frees
 * the key and closes the wrapped stream.
 */
package com.dranetor.erps.elib;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypts what an ERPIceOutputStream wrote and drops its padding.
 *  <BR>
 * The first read decrypts the whole underlying stream, so a single
 * read into a large enough buffer returns every plain byte.
 */
public class ERPIceInputStream extends InputStream {
   private InputStream m_In;
   private ERPIceKey m_Key = new ERPIceKey();
   private byte[] m_Plain = null;
   private int m_Pos = 0;

   public ERPIceInputStream(InputStream in, int level, byte[] key) {
      m_In = in;
      m_Key.buildKey(level, key);
   }

   private void decryptAll() throws IOException {
      byte[] cText = m_In.readAllBytes();
      int blk = m_Key.blkSize();
      // Empty input gives an empty plain buffer and skips the padding check, so reads return -1 at
      // once.
      if (cText.length == 0) {
         m_Plain = cText;
         return;
      }
      if (cText.length % blk != 0) {
         throw new IOException("ICE data is not a whole number of blocks");
      }
      byte[] plain = new byte[cText.length];
      byte[] cBlock = new byte[blk];
      byte[] pBlock = new byte[blk];
      for (int i = 0; i < cText.length; i += blk) {
         System.arraycopy(cText, i, cBlock, 0, blk);
         m_Key.decrypt(cBlock, pBlock);
         System.arraycopy(pBlock, 0, plain, i, blk);
      }
      // For example, 5 plain bytes in an 8-byte block end in three bytes of 3, and 8 plain bytes
      // get a whole block of 8s, so a valid pad lies in 1..blk. The byte is signed, so stored
      // values above 127 fail this check too.
      int pad = plain[plain.length - 1];
      if (pad < 1 || pad > blk) {
         throw new IOException("ICE data has a bad padding");
      }
      m_Plain = new byte[plain.length - pad];
      System.arraycopy(plain, 0, m_Plain, 0, m_Plain.length);
   }

   public int read() throws IOException {
      byte[] b = new byte[1];
      // Masking returns 0..255, so a data byte 0xFF is not mistaken for the end-of-stream value
      // -1.
      return (read(b, 0, 1) < 0) ? -1 : (b[0] & 0xFF);
   }

   public int read(byte[] b, int off, int len) throws IOException {
      if (m_Plain == null) {
         decryptAll();
      }
      if (m_Pos >= m_Plain.length) {
         return -1;
      }
      int cnt = Math.min(len, m_Plain.length - m_Pos);
      System.arraycopy(m_Plain, m_Pos, b, off, cnt);
      m_Pos += cnt;
      return cnt;
   }

   public void close() throws IOException {
      m_Key.freeKey();
      m_In.close();
   }
}
