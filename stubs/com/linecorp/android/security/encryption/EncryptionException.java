// Stand-in for LINE SDK's EncryptionException: stored login data could not be decrypted.
package com.linecorp.android.security.encryption;

public class EncryptionException extends RuntimeException {
    public EncryptionException(String message) {
        super(message);
    }

    public EncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
