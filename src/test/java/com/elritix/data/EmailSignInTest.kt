/*
 * Signs a reader in with the code that an ApiServer prints to standard output. sendNoLoginCode
 * runs while System.out is swapped for an in-memory stream, and the code is read back from that
 * text. A neighbouring code must be refused, and the real code must leave a current user with that
 * email and a non-empty token. Repository work runs on a single io thread, and the executor and
 * server are stopped after each test.
 */
package com.elritix.data

import com.elritix.common.network.ApiClient
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ApiServer

/** Signing in with the code the server mails: a wrong code is refused, the right one keeps the reader signed in. */
@RunWith(RobolectricTestRunner::class)
class EmailSignInTest {

    private val io = Executors.newSingleThreadExecutor()
    private val server = ApiServer()

    @After
    fun stop() {
        io.shutdown()
        server.stop()
    }

    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    @Test
    fun theMailedCodeSignsTheReaderIn() {
        server.start(0)
        val auth = AuthDataRepository(CoreStore(RuntimeEnvironment.getApplication(), ApiClient(server.url())))
        val email = "reader@example.org"
        // the server stand-in "mails" the code by printing it
        val printed = ByteArrayOutputStream()
        val out = System.out
        // Autoflush is on, so each printed line reaches the buffer before it is read.
        System.setOut(PrintStream(printed, true))
        try {
            onIo { auth.sendNoLoginCode(email, "login").blockingGet() }
        } finally {
            // Restored in finally, so output shows again even if sending the code throws.
            System.setOut(out)
        }
        // Takes the four digits after the email, and !! fails the test if no such line was
        // printed.
        val code = Regex("verification code for $email: (\\d{4})").find(printed.toString())!!.groupValues[1]
        // Always differs from the real code and keeps four digits: 0412 gives "0413", and 9999
        // wraps to "0000".
        val wrong = String.format("%04d", (code.toInt() + 1) % 10000)

        // runCatching turns the refusal into a failed Result, so the assertion passes only if the
        // wrong code errors.
        assertTrue(onIo { runCatching { auth.emailCodeLogin(1, email, wrong).blockingGet() }.isFailure })
        onIo { auth.emailCodeLogin(1, email, code).blockingGet() }
        val user = onIo { auth.coreStore.localProvider.rxCurrentUser().blockingFirst() }
        assertEquals(email, user.email)
        assertTrue(!user.token.isNullOrEmpty())
    }
}
