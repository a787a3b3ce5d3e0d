package hashing

import pool.Poolable
import java.security.MessageDigest

/** A message digest kept in a pool, so each key digest reuses one instead of making its own. */
class DigestHolder(@JvmField val messageDigest: MessageDigest) : Poolable {
    private val verifier = Poolable.Verifier()

    override fun getVerifier(): Poolable.Verifier = verifier
}
