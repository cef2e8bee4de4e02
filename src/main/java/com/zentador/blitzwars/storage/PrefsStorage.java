/*
 * Reads and writes encrypted strings in a private SharedPreferences file named prefsName, opened
 * through a context for packageName. saveString encrypts with DesCipher before storing, and
 * loadString decrypts after reading, so both sides must use the same cipher.
 */
package com.zentador.blitzwars.storage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public class PrefsStorage {
    public static String packageName = "com.zentador.blitzwars";
    public static String prefsName = "BlitzWars";

    public static String loadString(Activity activity, String key) {
        String encrpyted = "";
        try {

            Context context = activity.createPackageContext(PrefsStorage.packageName, Context.MODE_PRIVATE);
            SharedPreferences prefs = context.getSharedPreferences(
                    PrefsStorage.prefsName, Context.MODE_PRIVATE);
            // An absent key reads as an empty string.
            encrpyted = prefs.getString(key, "");
            DesCipher.decrypt(encrpyted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs outside the try, so when the package context cannot be opened, the initial
        // empty string is decrypted instead.
        return DesCipher.decrypt(encrpyted);
    }

    public static void saveString(Activity activity, String key, String value) {
        String encrypted = DesCipher.encrypt(value);
        try {
            Context context = activity.createPackageContext(PrefsStorage.packageName, Context.MODE_PRIVATE);
            SharedPreferences prefs = context.getSharedPreferences(
                    PrefsStorage.prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, encrypted);
            // commit writes synchronously before returning.
            editor.commit();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
}
