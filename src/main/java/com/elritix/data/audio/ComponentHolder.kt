/*
 * Keeps two untyped slots, primary and secondary, whose contents depend on which constructor ran,
 * and every instance method casts them back to the types it expects. The binder constructor wraps
 * a messenger, the Int constructor fills the slots with a lookup table, counters, a lock map with
 * a pool, or two lists, and the Fragment constructor holds a fragment. decodeHex reads the table
 * built for 12, releaseLock works on the map and pool built for 4, and getActivity reads
 * fragments, so each method only works on a holder built with the matching constructor.
 */
package com.elritix.data.audio

import android.app.Activity
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import androidx.fragment.app.Fragment
import app.wire.TypedAdapter
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.internal.measurement.c0_2
import com.google.android.gms.internal.measurement.n_2
import com.google.firebase.messaging.r_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.Queue
import java.util.concurrent.atomic.AtomicInteger
import locks.KeyLock

class ComponentHolder : c0_2 {
    companion object {
        @JvmStatic
        fun isWhitespace(c: Char): Boolean {
            // Only these four characters count as whitespace for decodeHex; any other character, a
            // form feed included, goes to the table lookup.
            return c == '\n' || c == '\r' || c == '\t' || c == ' '
        }
    }

    /**
     * Type and meaning vary by constructor; a method used on a holder built another way fails at
     * its cast with ClassCastException.
     */
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Accepts only binders whose descriptor is one of the two shown; the matching slot gets the
     * wrapper and the other slot is set to null, and any other descriptor ends in RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        val desc = binder.interfaceDescriptor
        if ("android.os.IMessenger" == desc) {
            primary = Messenger(binder)
            secondary = null
            return
        }
        if ("com.google.android.gms.iid.IMessengerCompat" == desc) {
            secondary = zzd(binder)
            primary = null
            return
        }
        "Invalid interface descriptor: ".plus(desc)
        throw RemoteException()
    }



    /**
     * Leaves both slots null.
     */
    constructor()

    /**
     * Stores both values as given, with no checks.
     */
    constructor(a1: Any?, b: Serializable?) {
        primary = a1
        secondary = b
    }

    /**
     * Only primary is set; secondary stays null, so getActivity relies on this fragment.
     */
    constructor(fragment: Fragment) {
        primary = fragment
    }


    /**
     * Codes 10, 12 and 4 pick the layouts below; any other value gives two empty ArrayLists.
     */
    constructor(i: Int) {
        when (i) {
            10 -> {
                primary = AtomicInteger()
                this.secondary = AtomicInteger()
                return
            }
            12 -> {
                // Builds the hex decode table from the encoding table (the lower-case hex digits):
                // character code -> nibble value, -1 where invalid.
                primary = "0123456789abcdef".toByteArray()
                this.secondary = ByteArray(128)
                // Every entry starts at -1 so that characters outside the digit string fail the
                // check in decodeHex.
                for (i2 in (this.secondary as ByteArray).indices) {
                    (this.secondary as ByteArray)[i2] = -1
                }
                // Indexes by the digit's character code and stores its position in the digit
                // string, e.g. 'a' (97) gets 10.
                for (i3 in (primary as ByteArray).indices) {
                    (this.secondary as ByteArray)[(primary as ByteArray)[i3].toInt()] = i3.toByte()
                }
                // Upper-case letters decode like their lower-case forms.
                (this.secondary as ByteArray)[65] = (this.secondary as ByteArray)[97]
                (this.secondary as ByteArray)[66] = (this.secondary as ByteArray)[98]
                (this.secondary as ByteArray)[67] = (this.secondary as ByteArray)[99]
                (this.secondary as ByteArray)[68] = (this.secondary as ByteArray)[100]
                (this.secondary as ByteArray)[69] = (this.secondary as ByteArray)[101]
                (this.secondary as ByteArray)[70] = (this.secondary as ByteArray)[102]
                return
            }
            4 -> {
                primary = HashMap<Any, Any>()
                this.secondary = TypedAdapter(9, 0)
                return
            }
            else -> {
                primary = ArrayList<Any>()
                this.secondary = ArrayList<Any>()
            }
        }
    }





    /**
     * Tries primary as an androidx Fragment first, then secondary as a platform Fragment; returns
     * null when both are null or the fragment is not attached to an activity.
     */
    fun getActivity(): Activity? {
        val f = primary as Fragment?
        if (f != null) return f.activity
        val f2 = secondary as android.app.Fragment?
        return if (f2 != null) f2.activity else null
    }

    // Decodes pairs of hex digits into sOut, skipping whitespace; returns the number of bytes written.
    @Throws(IOException::class)
    fun decodeHex(s: String, sOut: ByteArrayOutputStream): Int {
        // Trailing whitespace is trimmed first so the loop never starts a pair after the last
        // digit. Needs the table from the 12 constructor; the input must hold an even number of
        // digits, each with a character code below 128. Example: " 1F\n" trims to " 1F", the space
        // is skipped, '1' looks up as 1 and 'F' as 15, 0x1F is written and 1 is returned.
        var length: Int = s.length
        while (length > 0 && isWhitespace(s.get(length - 1))) {
            length--
        }
        var i: Int = 0
        var i2: Int = 0
        while (i < length) {
            while (i < length && isWhitespace(s.get(i))) {
                i++
            }
            val i3: Int = i + 1
            val b = (secondary as ByteArray)[s.get(i).code].toInt()
            i = i3
            while (i < length && isWhitespace(s.get(i))) {
                i++
            }
            val b2 = (secondary as ByteArray)[s.get(i).code].toInt()
            // A -1 from either lookup makes the OR negative, so one test covers both digits.
            if ((b or b2) < 0) {
                throw IOException("invalid characters encountered in Hex string")
            }
            // High nibble first: b=1 and b2=15 give 16+15=31.
            sOut.write((b shl 4) or b2)
            i2++
            i++
        }
        return i2
    }


    /**
     * Gets a result from primary's g(), passes it the key held in secondary together with value
     * through h, then records true under that key in the result's d map before returning it.
     */
    override fun b(value: n_2?): r_2 {
        val result: r_2 = (primary as r_2).g()
        val str: String = secondary as String
        result.h(str, value)
        (result.d as MutableMap<String, Any>).put(str, true)
        return result
    }


    // Drops one holder of the lock for the key; the lock goes back to the pool once no thread holds it.
    fun releaseLock(s: String) {
        // b is assigned inside the synchronized block so that the unlock below can run after this
        // holder's monitor is released. Example: a lock with interestedThreads 2 drops to 1 and
        // stays in the map; at 1 it drops to 0, is removed and may be pooled.
        val b: KeyLock
        synchronized(this) {
            val o = (primary as MutableMap<String, KeyLock>).get(s)
            kotlinx.coroutines.c0_2.k(o)
            b = o as KeyLock
            val count = b.interestedThreads
            // A count below 1 means nothing holds this key, so the release is rejected.
            if (count < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + s
                            + ", interestedThreads: " + b.interestedThreads
                )
            }
            b.interestedThreads = count - 1
            if (b.interestedThreads == 0) {
                val removed = (primary as MutableMap<String, KeyLock>).remove(s) as KeyLock
                // Checks that the entry removed from the map is the same object whose count
                // reached zero.
                if (removed != b) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: "
                                + b
                                + ", but actually removed: "
                                + removed + ", safeKey: " + s
                    )
                }
                val b2: TypedAdapter = (secondary as TypedAdapter)
                synchronized((b2.delegate as Queue<*>)) {
                    // The pool is guarded by the queue's own monitor and capped at 10 entries; a
                    // lock arriving when the pool is full is not kept.
                    if ((b2.delegate as Queue<*>).size < 10) {
                        (b2.delegate as Queue<KeyLock>).offer(removed)
                    }
                }
            }
        }

        // Unlocking happens outside the synchronized block.
        b.lock.unlock()
    }


}
