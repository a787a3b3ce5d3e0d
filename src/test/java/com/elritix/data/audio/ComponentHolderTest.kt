package com.elritix.data.audio

import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hex holder (mode 12): hex text, in either case and with spaces, decodes to its bytes. */
@RunWith(RobolectricTestRunner::class)
class ComponentHolderTest {

    @Test
    fun hexTextDecodesToItsBytes() {
        val out = ByteArrayOutputStream()
        val written = ComponentHolder(12).decodeHex("00 7f A0 ff\n", out)
        assertEquals(4, written)
        assertArrayEquals(byteArrayOf(0x00, 0x7f, 0xa0.toByte(), 0xff.toByte()), out.toByteArray())
    }
}
