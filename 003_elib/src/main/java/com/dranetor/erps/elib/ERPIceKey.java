/*
 * Implements the ICE block cipher on 8-byte blocks. The constructor fills four 1024-entry S-boxes
 * using Galois-field exponentiation and a bit permutation. buildKey then derives three 20-bit
 * subkey words per round from the key bytes. encrypt and decrypt run a Feistel network over those
 * subkeys through iceF, so buildKey must run first; with zero rounds both methods only swap the
 * two 32-bit halves.
 */
package com.dranetor.erps.elib;

/**
 * ICE Encryption Algorithm
 *  <BR>
 * ERPIceKey implements the key schedule and block encryption / decryption
 * of the ICE Encryption Algorithm.
 */

public class ERPIceKey {
   /**
    * Each S-box row picks a modulus from this table; gfMult XORs it in whenever the shifted
    * multiplicand reaches 256.
    */
   private static final int[][] ICE_SMOD = { {333,313,505,369},
                                             {379,375,319,391},
                                             {361,445,451,397},
                                             {397,425,395,505} };
   /**
    * XORed into the 8-bit column before exponentiation, chosen per S-box and row.
    */
   private static final int[][] ICE_SXOR = { {131,133,155,205},
                                             {204,167,173,65},
                                             {75,46,212,51},
                                             {234,203,46,4} };
   /**
    * Rotation offsets for buildSchedule: entries 0-7 serve the forward subkeys, entries 8-15
    * (ki=8) the mirrored ones.
    */
   private static final int[] ICE_KEYROT = { 0,1,2,3,2,1,3,0,
                                             1,3,2,0,3,1,0,2 };
   /**
    * Entry i is the output bit that perm32 sets when input bit i is set.
    */
   private static final int[] ICE_PBOX = { 0x00000001,0x00000080,0x00000400,0x00002000,
                                           0x00080000,0x00200000,0x01000000,0x40000000,
                                           0x00000008,0x00000020,0x00000100,0x00004000,
                                           0x00010000,0x00800000,0x04000000,0x20000000,
                                           0x00000004,0x00000010,0x00000200,0x00008000,
                                           0x00020000,0x00400000,0x08000000,0x10000000,
                                           0x00000002,0x00000040,0x00000800,0x00001000,
                                           0x00040000,0x00100000,0x02000000,0x80000000 };

   /**
    * Four tables indexed by a 10-bit value; filled once by the constructor and left unchanged by
    * buildKey and freeKey.
    */
   private int[][] m_SBox = new int[4][1024];
   private int m_Size = 0;
   private int m_Rnds = 0;
   private int[][] m_SubKey = null;

   /**
    * Returns the block size in bytes.
    * @return block size in bytes
    */
   public int blkSize() {
      return 8;
   }

   /**
    * Returns the key size in bytes.
    * @return key size in bytes
    */
   public int keySize() {
      // Zero before buildKey or after freeKey.
      return m_Size * 8;
   }

   public ERPIceKey() {
      this.initSBox();
   }

   /**
    * Carry-less multiply. Every modulus used here lies between 256 and 511, so XOR-ing it in after
    * a shift clears bit 8 and keeps the result below 256.
    */
   private static int gfMult(int a,int b,int m) {
      int res = 0;
      while (b != 0) {
         if ((b & 1) != 0)
            res ^= a;
         a <<= 1;
         b >>>= 1;
         if (a >= 256)
            a ^= m;
      }
      return res;
   }

   /**
    * Computes b^7 by successive squaring and multiplying: b^2, then b^3, then b^6, then b^7; zero
    * maps to zero.
    */
   private static int gfExp7(int b,int m) {
      if(b == 0){
          return 0;
      }else{
          int x = gfMult(b,b,m);
          x = gfMult(b,x,m);
          x = gfMult(x,x,m);
          return gfMult(b,x,m);
      }
   }

   /**
    * Scans from the lowest bit and stops once no set bits remain; for example, x=0x3 gives
    * PBOX[0]|PBOX[1] = 0x81.
    */
   private static int perm32(int x) {
      int res = 0;
      int i = 0;
      while (x != 0) {
         if((x & 1) != 0){
            res |= ICE_PBOX[i];
         }
         i++;
         x >>>= 1;
      }
      return res;
   }

   private void initSBox() {
      for (int i = 0; i < 1024; i++) {
         // Bits 1-8 form the column, and bit 0 plus bit 9 form the row; for example, i=0x201 gives
         // col 0 and row 3.
         int col = (i >>> 1) & 0xFF;
         int row = (i & 0x1) | ((i & 0x200) >>> 8);
         // Each box places its byte in a different position before permuting, so iceF can OR the
         // four lookups together.
         int x = gfExp7(col ^ ICE_SXOR[0][row],ICE_SMOD[0][row]) << 24;
         this.m_SBox[0][i] = perm32(x);

         x = gfExp7(col ^ ICE_SXOR[1][row],ICE_SMOD[1][row]) << 16;
         this.m_SBox[1][i] = perm32(x);

         x = gfExp7(col ^ ICE_SXOR[2][row],ICE_SMOD[2][row]) << 8;
         this.m_SBox[2][i] = perm32(x);

         x = gfExp7(col ^ ICE_SXOR[3][row],ICE_SMOD[3][row]);
         this.m_SBox[3][i] = perm32(x);
      }
   }

   private int iceF(int p,int[] sk) {
      // Expands the 32-bit p into two 20-bit halves, each made of two 10-bit fields taken from
      // overlapping bit ranges of p.
      int tl = (((p >>> 16) & 0x3FF) | ((p >>> 14) | (p << 18)) & 0xFFC00);
      int tr = ((p & 0x3FF) | ((p << 2) & 0xFFC00));
      // Where a bit of sk[2] is set, tl and tr swap that bit: al receives tr's bit and ar receives
      // tl's bit.
      int al = sk[2] & (tl ^ tr);
      int ar = al ^ tr;

      al ^= tl;
      al ^= sk[0];
      ar ^= sk[1];

      // The upper and lower 10 bits of each 20-bit half index separate boxes.
      return (this.m_SBox[0][al >>> 10] | this.m_SBox[1][al & 0x3FF]
            | this.m_SBox[2][ar >>> 10] | this.m_SBox[3][ar & 0x3FF]);
   }

   /**
    * Frees the current key.
    */
   public void freeKey() {
      this.m_Size = 0;
      this.m_Rnds = 0;
      this.m_SubKey = (int[][])null;
   }

   /**
    * Builds the sub-key from an appropriate sized binary word.
    * @param level   key level (key size is level * 8 bytes, 8 bytes for level 0)
    * @param key     key
    */
   public void buildKey(int level,byte[] key) {
      // Level is clamped to 0..128. Level 0 gives 8 rounds from an 8-byte key; otherwise there are
      // 16 rounds per level and level*8 key bytes are read.
      if(level < 0){
          level = 0;
      }
      if(level > 128){
          level = 128;
      }
      this.freeKey();

      if(level < 1) {
         this.m_Size = 1;
         this.m_Rnds = 8;
      } else {
         this.m_Size = level;
         this.m_Rnds = level * 16;
      }
      this.m_SubKey = new int[this.m_Rnds][3];

      int[] kb = new int[4];
      // kb[3] comes from bytes 0-1 and kb[0] from bytes 6-7.
      if (this.m_Rnds == 8) {
         for (int i = 0; i < 4; i++)
            kb[3 - i] = ((key[i*2] & 0xFF) << 8 )| (key[i*2 + 1] & 0xFF);
         this.buildSchedule(kb,0,0);
      }
      else {
         // buildSchedule mutates kb, so the mirrored call continues from the altered words. For
         // level 1, chunk 0 fills rounds 0-7, then rounds 8-15.
         for (int i = 0; i < this.m_Size; i++) {
            for (int j = 0; j < 4; j++)
               kb[3 - j] = ((key[i*8 + j*2] & 0xFF) << 8) | (key[i*8 + j*2 + 1] & 0xFF);
            this.buildSchedule(kb,i*8,0);
            this.buildSchedule(kb,this.m_Rnds - 8 - i*8,8);
         }
      }
   }

   private void buildSchedule(int[] kb,int n,int ki) {
      for (int i = 0; i < 8; i++) {
         int kr = ICE_KEYROT[ki + i];
         int[] sk = this.m_SubKey[n + i];

         for (int j = 0; j < 3; j++)
            sk[j] = 0;

         // 15 passes times 4 bits gives 60 bits, dealt round-robin into three words of 20 bits,
         // matching iceF's halves.
         for (int j = 0; j < 15; j++) {
            int csk = j % 3;

            for (int k = 0; k < 4; k++) {
               int ckb = (kr + k) & 3;
               int bit = kb[ckb] & 1;
               sk[csk]  = (sk[csk] << 1)   | bit;
               // Rotates the word right with the extracted bit inverted into bit 15, so kb keeps
               // changing across rounds.
               kb[ckb] = (kb[ckb] >>> 1) | ((bit ^ 1) << 15);
            }
         }
      }
   }

   /**
    * Encrypts a block.
    * @param pText  plain text
    * @param cText  cipher text
    */
   public void encrypt(byte[] pText, byte[] cText) {
      int l = ((pText[0] & 0xFF) << 24) | ((pText[1] & 0xFF) << 16)
            | ((pText[2] & 0xFF) << 8) | (pText[3] & 0xFF);
      int r = ((pText[4] & 0xFF) << 24) | ((pText[5] & 0xFF) << 16)
            | ((pText[6] & 0xFF) << 8) | (pText[7] & 0xFF);

      // Rounds run in pairs; buildKey always yields 8 or a multiple of 16 rounds.
      for (int i = 0; i < this.m_Rnds; i += 2) {
         l ^= this.iceF(r,this.m_SubKey[i]);
         r ^= this.iceF(l,this.m_SubKey[i+1]);
      }

      // Halves are written swapped, so that decrypt, applying the subkeys in reverse, restores the
      // input.
      for (int i = 0; i < 4; i++) {
         cText[3-i] = (byte)(r & 0xff);
         cText[7-i] = (byte)(l & 0xff);
         r >>>= 8;
         l >>>= 8;
      }
   }

   /**
    * Decrypts a block.
    * @param cText  cipher text
    * @param pText  plain text
    */
   public void decrypt(byte[] cText,byte[] pText) {
      int l = ((cText[0] & 0xFF) << 24) | ((cText[1] & 0xFF) << 16)
            | ((cText[2] & 0xFF) << 8) | (cText[3] & 0xFF);
      int r = ((cText[4] & 0xFF) << 24) | ((cText[5] & 0xFF) << 16)
            | ((cText[6] & 0xFF) << 8) | (cText[7] & 0xFF);

      // Mirrors encrypt, consuming subkey pairs from last to first.
      for (int i = this.m_Rnds-1; i > 0; i -= 2) {
         l ^= this.iceF(r,this.m_SubKey[i]);
         r ^= this.iceF(l,this.m_SubKey[i-1]);
      }

      for (int i = 0; i < 4; i++) {
         pText[3-i] = (byte)(r & 0xff);
         pText[7-i] = (byte)(l & 0xff);
         r >>>= 8;
         l >>>= 8;
      }
   }
}
