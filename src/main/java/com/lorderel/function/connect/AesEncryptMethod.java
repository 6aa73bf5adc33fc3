package com.lorderel.function.connect;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encoding of the API's "actionfun" parameter and of encrypted response bodies: AES/CBC/PKCS5Padding
 * over the UTF-8 text, written as Base64. The key and IV are settings, never code: the system properties
 * api.aes.key and api.aes.iv (Base64). When they are unset, a random pair is made once for the process and
 * stored there, so that the replacement server in the same process decodes with the same pair.
 */
public class AesEncryptMethod {
    public static final String KEY_PROPERTY = "api.aes.key";
    public static final String IV_PROPERTY = "api.aes.iv";

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String AES_Encode(String plainText) {
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
            byte[] out = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String AES_Decode(String encoded) {
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE);
            byte[] out = cipher.doFinal(Base64.getDecoder().decode(encoded.trim()));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(setting(KEY_PROPERTY, 32), "AES"), new IvParameterSpec(setting(IV_PROPERTY, 16)));
        return cipher;
    }

    private static synchronized byte[] setting(String name, int size) {
        String value = System.getProperty(name);
        if (value == null || value.isEmpty()) {
            byte[] random = new byte[size];
            new SecureRandom().nextBytes(random);
            value = Base64.getEncoder().encodeToString(random);
            System.setProperty(name, value);
        }
        return Base64.getDecoder().decode(value);
    }
}
