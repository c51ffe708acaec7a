/*
 * Encrypts and decrypts strings for API traffic: UTF-8 text is AES-encrypted with a fixed key and
 * carried as base64, and decrypt reverses both steps.
 */
package yl.novel.kdxs.util;

import java.nio.charset.*;
import java.util.*;

import javax.crypto.*;
import javax.crypto.spec.*;

public class CryptoUtil {
  private static final byte[] KEY = "kdxs-api-aes-key".getBytes(StandardCharsets.UTF_8);

  private static Cipher cipher(int mode) throws Exception {
    // A new Cipher is made per call, since a Cipher keeps state and is not thread-safe.
    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    cipher.init(mode, new SecretKeySpec(KEY, "AES"));
    return cipher;
  }

  public static String encrypt(String text) throws Exception {
    byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
    return Base64.getEncoder().encodeToString(data);
  }

  public static String decrypt(String text) throws Exception {
    // Throws on malformed base64, a wrong block length or bad padding; the presenter treats that
    // as a failed response.
    byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text));
    return new String(data, StandardCharsets.UTF_8);
  }
}
