/*
 * Turns a string into Base64 of a 12-byte IV, the AES-GCM ciphertext and a 16-byte tag, and back
 * again. Both directions get the 128-bit key through key(), which builds it once per instance and
 * then reuses it. Any failure is rethrown as EncryptionException.
 */
package cipher;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.linecorp.android.security.encryption.EncryptionException;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the sign-in tokens kept in preferences with AES-GCM. The key is made at random on first
 * use and kept in the app's own preferences; each value carries its own IV in front.
 */
public class TokenCipher {
    private static final String PREFS = "token_cipher";
    private static final String KEY = "key";
    private static final int IV_LENGTH = 12;

    private SecretKeySpec key;

    /**
     * Synchronized so that concurrent first calls load or make one key, not two.
     */
    private synchronized SecretKeySpec key(Context context) {
        if (key == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String stored = prefs.getString(KEY, null);
            byte[] bytes;
            if (stored == null) {
                // Sixteen random bytes make an AES-128 key.
                bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                prefs.edit().putString(KEY, Base64.encodeToString(bytes, Base64.NO_WRAP)).apply();
            } else {
                bytes = Base64.decode(stored, Base64.NO_WRAP);
            }
            key = new SecretKeySpec(bytes, "AES");
        }
        return key;
    }

    public String encrypt(Context context, String value) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A new IV for every value, since GCM must not reuse one under the same key.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(context), new GCMParameterSpec(128, iv));
            // With a 128-bit tag, doFinal appends 16 bytes: a 5-byte UTF-8 value becomes 12 + 5 +
            // 16 = 33 bytes, or 44 Base64 characters.
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new EncryptionException("Failed to encrypt", e);
        }
    }

    public String decrypt(Context context, String value) {
        try {
            byte[] in = Base64.decode(value, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV, and the rest is ciphertext plus tag. A wrong key,
            // changed bytes or input under 12 bytes fails here or in doFinal.
            cipher.init(Cipher.DECRYPT_MODE, key(context), new GCMParameterSpec(128, in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new EncryptionException("Failed to decrypt", e);
        }
    }
}
