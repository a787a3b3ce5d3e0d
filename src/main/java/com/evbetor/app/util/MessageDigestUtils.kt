package com.evbetor.app.util

/** The digest algorithms the app hashes files with, by the names java.security.MessageDigest knows. */
object MessageDigestUtils {
    enum class ALGORITHM(val algorithmName: String) {
        SHA_1("SHA-1")
    }
}
