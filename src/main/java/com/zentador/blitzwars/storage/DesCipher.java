/*
 * Encrypts and decrypts strings with DES under one fixed key, carrying the ciphertext as Base64
 * text. Each call rebuilds the key and cipher, so the two methods share nothing but the key field.
 * Any failure prints a stack trace and returns an empty string.
 */
package com.zentador.blitzwars.storage;

import android.util.Base64;

import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {
    /**
     * DESKeySpec takes the first eight bytes of this key in the platform charset, and fewer than
     * eight make it throw.
     */
    private static String encryptionKey = "DES_KEY_PLACEHOLDER";

    public static String encrypt(String message) {
        try {
            // Prepare the parameter to the DESKeySpec constructor.
            byte[] keyAsBytes = DesCipher.encryptionKey.getBytes();
            KeySpec myKeySpec = new DESKeySpec(keyAsBytes);
            SecretKeyFactory mySecretKeyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = mySecretKeyFactory.generateSecret(myKeySpec);
            // The bare algorithm name leaves mode and padding to the provider default, and decrypt
            // asks for the same name so it can read this output back.
            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] enc = cipher.doFinal(message.getBytes("UTF8"));
            return Base64.encodeToString(enc, Base64.DEFAULT);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String decrypt(String message) {

        try {

            // Prepare the parameter to the DESKeySpec constructor.
            byte[] keyAsBytes = DesCipher.encryptionKey.getBytes();
            KeySpec myKeySpec = new DESKeySpec(keyAsBytes);
            SecretKeyFactory mySecretKeyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = mySecretKeyFactory.generateSecret(myKeySpec);
            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(Cipher.DECRYPT_MODE, key);
            // DEFAULT decoding accepts the line breaks that DEFAULT encoding inserts into the
            // text.
            byte[] base64Bytes = Base64.decode(message, Base64.DEFAULT);
            byte[] dec = cipher.doFinal(base64Bytes);
            return new String(dec, "UTF8");


        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
