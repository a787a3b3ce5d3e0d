package token;

import cipher.TokenCipher;

/**
 * The one cipher the stored sign-in tokens are encrypted with.
 */
public final class CipherProvider {
    public static final TokenCipher cipher = new TokenCipher();

    private CipherProvider() {
    }
}
