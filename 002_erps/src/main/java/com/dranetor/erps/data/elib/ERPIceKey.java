/*
 * Implements a 64-bit block Feistel cipher keyed by 8-byte key units. The constructor fills four
 * 1024-entry S-boxes from the static tables using finite-field arithmetic and a bit permutation.
 * buildKey must then turn the key bytes into one three-word subkey per round before encrypt or
 * decrypt is called. Both directions share iceF as the round function and differ only in the order
 * they walk m_SubKey.
 */
package com.dranetor.erps.data.elib;

public class ERPIceKey
{
    private static final int[][] ICE_SMOD = { { 333, 313, 505, 369 }, { 379, 375, 319, 391 }, { 361, 445, 451, 397 }, { 397, 425, 395, 505 } };
    private static final int[][] ICE_SXOR = { { 131, 133, 155, 205 }, { 204, 167, 173, 65 }, { 75, 46, 212, 51 }, { 234, 203, 46, 4 } };
    private static final int[] ICE_KEYROT = { 0, 1, 2, 3, 2, 1, 3, 0, 1, 3, 2, 0, 3, 1, 0, 2 };
    private static final int[] ICE_PBOX = { 1, 128, 1024, 8192, 524288, 2097152, 16777216, 1073741824, 8, 32, 256, 16384, 65536, 8388608, 67108864, 536870912, 4, 16, 512, 32768, 131072, 4194304, 134217728, 268435456, 2, 64, 2048, 4096, 262144, 1048576, 33554432,
            Integer.MIN_VALUE };
    /**
     * Four tables, each indexed by a 10-bit value; iceF ORs one entry from each into its 32-bit
     * result.
     */
    private int[][] m_SBox;
    private int m_Size;
    /**
     * Round count is 8 for size 0 and 16 per key unit otherwise, so it is always even, which the
     * two-round steps in encrypt and decrypt rely on.
     */
    private int m_Rnds;
    /**
     * One row per round: entries 0 and 1 are XORed into the two 20-bit halves in iceF, and entry 2
     * is the swap mask.
     */
    private int[][] m_SubKey;
    
    public int blkSize()
    {
        return 8;
    }
    
    public int keySize()
    {
        return this.m_Size * 8;
    }
    
    public ERPIceKey()
    {
        this.m_SBox = new int[4][1024];
        this.m_Size = 0;
        this.m_Rnds = 0;
        this.m_SubKey = null;
        this.initSBox();
    }
    
    /**
     * Carry-less multiply, reducing by m each time x reaches 256.
     */
    private static int gfMult(int x, int y, int m)
    {
        int p = 0;
        while (y != 0) {
            if ((y & 0x1) != 0x0) {
                p ^= x;
            }
            x <<= 1;
            y >>>= 1;
            if (x >= 256) {
                x ^= m;
            }
        }
        return p;
    }
    
    /**
     * Computes b to the seventh power as b squared, then b cubed, then b to the sixth, then times
     * b; zero maps to zero.
     */
    private static int gfExp7(int b, int m)
    {
        if (b == 0) {
            return 0;
        }
        int x = gfMult(b, b, m);
        x = gfMult(b, x, m);
        x = gfMult(x, x, m);
        return gfMult(b, x, m);
    }
    
    /**
     * Input bit n sets the bits of ICE_PBOX[n], so x=2 becomes 128.
     */
    private static int perm32(int x)
    {
        int k = 0;
        int n = 0;
        while (x != 0) {
            if ((x & 0x1) != 0x0) {
                k |= ERPIceKey.ICE_PBOX[n];
            }
            ++n;
            x >>>= 1;
        }
        return k;
    }
    
    private void initSBox()
    {
        for (int i = 0; i < 1024; ++i) {
            // The middle eight bits pick the column and the top and bottom bits pick the row; for
            // i=0x201 that gives col 0 and row 3.
            int col = i >>> 1 & 0xFF;
            final int row = (i & 0x1) | ((i & 0x200) >>> 8);
            // Each S-box shifts its byte to a different position before permuting, so the four
            // outputs cover different result bits.
            int value = gfExp7(col ^ ERPIceKey.ICE_SXOR[0][row], ERPIceKey.ICE_SMOD[0][row]) << 24;
            this.m_SBox[0][i] = perm32(value);
            value = (gfExp7(col ^ ERPIceKey.ICE_SXOR[1][row], ERPIceKey.ICE_SMOD[1][row]) << 16);
            this.m_SBox[1][i] = perm32(value);
            value = (gfExp7(col ^ ERPIceKey.ICE_SXOR[2][row], ERPIceKey.ICE_SMOD[2][row]) << 8);
            this.m_SBox[2][i] = perm32(value);
            value = gfExp7(col ^ ERPIceKey.ICE_SXOR[3][row], ERPIceKey.ICE_SMOD[3][row]);
            this.m_SBox[3][i] = perm32(value);
        }
    }
    
    private int iceF(final int p, final int[] sk)
    {
        int tl = (p >>> 16 & 0x3FF) | (((p >>> 14) | (p << 18)) & 0xFFC00);
        int tr = (p & 0x3FF) | ((p << 2) & 0xFFC00);
        final int am = sk[2];
        // Bits set in the mask are swapped between the two halves before the subkey XORs.
        final int ak = am & (tl ^ tr);
        tr ^= ak;
        tl = (tl ^ ak ^ sk[0]);
        tr ^= sk[1];
        return this.m_SBox[0][tl >>> 10] | this.m_SBox[1][tl & 0x3FF] | this.m_SBox[2][tr >>> 10] | this.m_SBox[3][tr & 0x3FF];
    }
    
    public void freeKey()
    {
        this.m_Size = 0;
        this.m_Rnds = 0;
        this.m_SubKey = null;
    }
    
    /**
     * Clamps size to 0..128. key must hold 8 bytes per key unit, so size 2 reads 16 bytes; a
     * shorter array throws ArrayIndexOutOfBoundsException.
     */
    public void buildKey(int size, final byte[] key)
    {
        if (size < 0) {
            size = 0;
        }
        if (size > 128) {
            size = 128;
        }
        this.freeKey();
        // Size 0 gives one unit with 8 rounds, while size 1 gives 16, though keySize reports 8 for
        // both.
        if (size < 1) {
            this.m_Size = 1;
            this.m_Rnds = 8;
        }
        else {
            this.m_Size = size;
            this.m_Rnds = size * 16;
        }
        this.m_SubKey = new int[this.m_Rnds][3];
        final int[] kb = new int[4];
        if (this.m_Rnds == 8) {
            for (int i = 0; i < 4; ++i) {
                kb[3 - i] = ((key[i * 2] & 0xFF) << 8) | (key[i * 2 + 1] & 0xFF);
            }
            this.buildSchedule(kb, 0, 0);
        }
        else {
            for (int i = 0; i < this.m_Size; ++i) {
                for (int j = 0; j < 4; ++j) {
                    kb[3 - j] = ((key[i * 8 + j * 2] & 0xFF) << 8) | (key[i * 8 + j * 2 + 1] & 0xFF);
                }
                // Each unit fills eight rounds from the front and eight mirrored from the back.
                // With size 2 (32 rounds), unit 0 fills 0-7 and 24-31, and unit 1 fills 8-15 and
                // 16-23. The second call continues from the kb state that the first call left.
                this.buildSchedule(kb, i * 8, 0);
                this.buildSchedule(kb, this.m_Rnds - 8 - i * 8, 8);
            }
        }
    }
    
    private void buildSchedule(final int[] kb, final int ks, final int kr)
    {
        for (int i = 0; i < 8; ++i) {
            final int kv = ERPIceKey.ICE_KEYROT[kr + i];
            final int[] ck = this.m_SubKey[ks + i];
            for (int j = 0; j < 3; ++j) {
                ck[j] = 0;
            }
            // Sixty bits are dealt in turn to the three subkey words, 20 bits each. Each bit taken
            // is fed back inverted into bit 15 of its key word, which changes kb in place.
            for (int j = 0; j < 15; ++j) {
                final int cx = j % 3;
                for (int b = 0; b < 4; ++b) {
                    final int bu = kv + b & 0x3;
                    final int bi = kb[bu] & 0x1;
                    ck[cx] = (ck[cx] << 1 | bi);
                    kb[bu] = (kb[bu] >>> 1 | (bi ^ 0x1) << 15);
                }
            }
        }
    }
    
    /**
     * Both arrays need 8 bytes, read and written big-endian. Before buildKey, m_Rnds is 0, so the
     * block only has its halves swapped.
     */
    public void encrypt(final byte[] plain, final byte[] cipher)
    {
        int l = (plain[0] & 0xFF) << 24 | (plain[1] & 0xFF) << 16 | (plain[2] & 0xFF) << 8 | (plain[3] & 0xFF);
        int r = (plain[4] & 0xFF) << 24 | (plain[5] & 0xFF) << 16 | (plain[6] & 0xFF) << 8 | (plain[7] & 0xFF);
        for (int i = 0; i < this.m_Rnds; i += 2) {
            l ^= this.iceF(r, this.m_SubKey[i]);
            r ^= this.iceF(l, this.m_SubKey[i + 1]);
        }
        for (int i = 0; i < 4; ++i) {
            // The halves are written swapped, which lets decrypt undo the rounds by reading them
            // in the same order.
            cipher[3 - i] = (byte)(r & 0xFF);
            cipher[7 - i] = (byte)(l & 0xFF);
            r >>>= 8;
            l >>>= 8;
        }
    }
    
    public void decrypt(final byte[] cipher, final byte[] plain)
    {
        int l = (cipher[0] & 0xFF) << 24 | (cipher[1] & 0xFF) << 16 | (cipher[2] & 0xFF) << 8 | (cipher[3] & 0xFF);
        int r = (cipher[4] & 0xFF) << 24 | (cipher[5] & 0xFF) << 16 | (cipher[6] & 0xFF) << 8 | (cipher[7] & 0xFF);
        // Walks the subkeys backwards in pairs; because m_Rnds is even, the last step uses subkey
        // 0.
        for (int i = this.m_Rnds - 1; i > 0; i -= 2) {
            l ^= this.iceF(r, this.m_SubKey[i]);
            r ^= this.iceF(l, this.m_SubKey[i - 1]);
        }
        for (int i = 0; i < 4; ++i) {
            plain[3 - i] = (byte)(r & 0xFF);
            plain[7 - i] = (byte)(l & 0xFF);
            r >>>= 8;
            l >>>= 8;
        }
    }
}
