package com.dranetor.erps.elib;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class ERPCrypto {

   private static final int ICELVL = 1;
   private static final char[] HEXMAP = { '0','1','2','3','4','5','6','7',
                                          '8','9','A','B','C','D','E','F' };

   // Converts a byte to a two character hex string.
   private static String byteToHexString(
      byte b
   ) {
      char[] c = {
         HEXMAP[(b >> 4) & 0x0F],
         HEXMAP[b & 0x0F]
      };
      return new String(c);
   }

   // Converts a two character hex string to byte.
   private static byte hexStringToByte(
      String s
   ) {
      return (byte)Integer.parseInt(s,16);
   }

   // Converts a byte string to a 7bit ASCII string.
   private static String encodeByteString(
      byte[] srcBuf
   ) {
      int b;
      String desStr = "";
      for (int i = 0; i < srcBuf.length; i++) {
         b = (int)srcBuf[i] & 0xFF;
         if ((b >= 0 && b <= 'F')||
             (b >= '[' && b <= '`')||
             (b >= '{' && b <= 0xFF)) {
            desStr = desStr + byteToHexString((byte)b);
         } else
         if ((b >= 'G' && b <= 'Z')||
             (b >= 'a' && b <= 'z')) {
            desStr = desStr + (char)((byte)b);
         }
      }
      return desStr;
   }

   // Converts a 7bit ASCII encoded byte string ("encodeByteString" result ) to
   //   8bit byte array.
   private static byte[] decodeByteString(
      String srcStr
   ) {
      char[] c = srcStr.toCharArray();
      byte[] b = new byte[c.length];
      char[] tmpC;
      String tmpS;
      int p = 0;
      for (int i = 0; i < c.length; i++) {
         if ((c[i] >= '0'&& c[i] <= '9')||(c[i] >= 'A'&& c[i] <= 'F')) {
            tmpC = new char[] { c[i+0], c[i+1] };
            tmpS = new String(tmpC);
            b[p] = hexStringToByte(tmpS);
            p++;
            i++;
         } else {
            b[p] = (byte)c[i];
            p++;
         }
      }
      byte[] out = new byte[p];
      for (int i = 0; i < p; i++) {
         out[i] = b[i];
      }
      return out;
   }

   // Perform ICE Encryption on the given buffer.
   private static byte[] iceEncryptBuffer(
      byte[] key,
      byte[] src
   ) throws IOException {
      ByteArrayOutputStream bOut = new ByteArrayOutputStream();
      ERPIceOutputStream    iOut = new ERPIceOutputStream(bOut,ICELVL,key);
      iOut.write(src);
      iOut.close();
      bOut.close();
      return bOut.toByteArray();
   }

   // Perform ICE Decryption on the given buffer.
   private static byte[] iceDecryptBuffer(
      byte[] key,
      byte[] src
   ) throws IOException {
      ByteArrayInputStream bIn = new ByteArrayInputStream(src);
      ERPIceInputStream    iIn = new ERPIceInputStream(bIn,ICELVL,key);
      byte[] tmp = new byte[src.length];
      byte[] out = null;
      int cnt = iIn.read(tmp);
      iIn.close();
      bIn.close();
      if (cnt <= 0)
      {
          out = new byte[0];
      } else {
          out = new byte[cnt];
          System.arraycopy(tmp,0,out,0,cnt);
      }
      return out;
   }

   // Encrypt the given String.
   public static String iceEncryptUTF8(byte[] key, String src) throws IOException, UnsupportedEncodingException
   {
       return encodeByteString(iceEncryptBuffer(key,src.getBytes("UTF-8")));
   }

   // Encrypt the given characters. Their UTF-8 bytes are cleared after use, so that
   //   clearing the characters leaves no copy of them behind.
   public static String iceEncryptUTF8(byte[] key, char[] src) throws IOException
   {
       ByteBuffer buf = StandardCharsets.UTF_8.encode(CharBuffer.wrap(src));
       byte[] b = new byte[buf.remaining()];
       buf.get(b);
       Arrays.fill(buf.array(),(byte)0);
       try {
           return encodeByteString(iceEncryptBuffer(key,b));
       } finally {
           Arrays.fill(b,(byte)0);
       }
   }

   // Decrypt the given String.
   public static String iceDecryptUTF8(byte[] key, String src) throws IOException, UnsupportedEncodingException
   {
       return (new String(iceDecryptBuffer(key,decodeByteString(src)),"UTF-8"));
   }
}
