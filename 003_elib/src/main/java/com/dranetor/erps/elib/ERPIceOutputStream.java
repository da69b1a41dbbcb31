package com.dranetor.erps.elib;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Encrypts everything written to it with ICE, one 8-byte block at a time.
 *  <BR>
 * close pads the last block: its free bytes (a whole block when none are free)
 * each hold the number of padding bytes, so the reader can tell the plain length;
 * it then clears the block.
 */
public class ERPIceOutputStream extends OutputStream {
   private OutputStream m_Out;
   private ERPIceKey m_Key = new ERPIceKey();
   private byte[] m_Block;
   private int m_Count = 0;

   public ERPIceOutputStream(OutputStream out, int level, byte[] key) {
      m_Out = out;
      m_Key.buildKey(level, key);
      m_Block = new byte[m_Key.blkSize()];
   }

   public void write(int b) throws IOException {
      m_Block[m_Count++] = (byte)b;
      if (m_Count == m_Block.length) {
         flushBlock();
      }
   }

   public void write(byte[] b, int off, int len) throws IOException {
      for (int i = 0; i < len; i++) {
         write(b[off + i]);
      }
   }

   private void flushBlock() throws IOException {
      byte[] cText = new byte[m_Block.length];
      m_Key.encrypt(m_Block, cText);
      m_Out.write(cText);
      m_Count = 0;
   }

   public void close() throws IOException {
      byte pad = (byte)(m_Block.length - m_Count);
      while (m_Count < m_Block.length) {
         m_Block[m_Count++] = pad;
      }
      flushBlock();
      java.util.Arrays.fill(m_Block, (byte)0);
      m_Key.freeKey();
      m_Out.close();
   }
}
