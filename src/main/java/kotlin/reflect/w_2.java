package kotlin.reflect;

import android.util.Base64;

import com.facebook.FacebookException;

import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.util.Locale;

/** The app's own helpers: locale, sign-in code challenge, curve parameters and bit spreading. */
public final class w_2 {

    private w_2() {
    }

    /** The locale the app runs in. */
    public static Locale i() {
        return Locale.getDefault();
    }

    /**
     * The code challenge for verifier: S256 is the unpadded URL-safe Base64 of its SHA-256,
     * PLAIN is the verifier itself. The method (a CodeChallengeMethod) is read by its name: Robolectric loads this
     * kotlin.* class outside its sandbox, where the SDK's enum is another class.
     */
    public static String g(String verifier, Object method) {
        if ("PLAIN".equals(String.valueOf(method))) {
            return verifier;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new FacebookException(e);
        }
    }

    /** The parameters of the named elliptic curve (for example "secp256r1"). */
    public static ECParameterSpec j(String name) throws GeneralSecurityException {
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec(name));
        return parameters.getParameterSpec(ECParameterSpec.class);
    }

    /** The low 16 bits of x spread to the even bits of an int. */
    public static int c(int x) {
        int result = 0;
        for (int i = 0; i < 16; i++) {
            result |= ((x >>> i) & 1) << (2 * i);
        }
        return result;
    }

    /** The 32 bits of x spread to the even bits of a long. */
    public static long d(int x) {
        long result = 0L;
        for (int i = 0; i < 32; i++) {
            result |= ((long) ((x >>> i) & 1)) << (2 * i);
        }
        return result;
    }

    /** The 64 bits of x spread to the even bits of zz[offset] (low half) and zz[offset + 1]. */
    public static void e(long[] zz, long x, int offset) {
        zz[offset] = d((int) x);
        zz[offset + 1] = d((int) (x >>> 32));
    }
}
