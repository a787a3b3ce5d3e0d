package com.facebook.login

import java.security.SecureRandom
import java.util.UUID

/**
 * The Facebook SDK's login configuration under its internal name: the permissions asked for (a,
 * with openid), a nonce (b) and a fresh PKCE code verifier (c).
 */
class k_2(permissions: Collection<String>) {
    @JvmField
    val a: Set<String> = LinkedHashSet(permissions).apply { add("openid") }

    @JvmField
    val b: String = UUID.randomUUID().toString()

    @JvmField
    val c: String = newCodeVerifier()

    companion object {
        private const val VERIFIER_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"

        private fun newCodeVerifier(): String {
            val random = SecureRandom()
            val length = 43 + random.nextInt(86)
            val builder = StringBuilder(length)
            repeat(length) { builder.append(VERIFIER_CHARS[random.nextInt(VERIFIER_CHARS.length)]) }
            return builder.toString()
        }
    }
}
