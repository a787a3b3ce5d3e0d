/*
 * Schedules the app's background work through WorkManager, decrypts Base64 AES strings, and offers
 * a few standalone bit, hash, string and stream helpers. The companion holds shared state: a
 * lazily built TaggedHolder singleton, a cached cipher transformation name, and the WorkManager
 * `d`. `d` must be assigned before any scheduling helper runs, or the lateinit access throws. The
 * scheduling helpers `e`, `g`, `h`, `o`, `p`, `d`, `r` and `s` each build optional input Data and
 * ask `f` for a request. Each then enqueues it as unique work named after the tag with REPLACE, so
 * a new call supersedes pending work of the same name. Subclasses supply the two abstract
 * callbacks.
 */
package androidx.work.impl.model

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.tracking.AdTracker
import app.util2.TaggedHolder
import com.evbetor.app.data.work.AdCovertWorker
import com.evbetor.app.data.work.AddToBookShelfWorker
import com.evbetor.app.data.work.AdsConfigSyncWorker
import com.evbetor.app.data.work.AsyncUserPreferenceWorker
import com.evbetor.app.data.work.BindAppIdWorker
import com.evbetor.app.data.work.BookHistoryPullWorker
import com.evbetor.app.data.work.BookHistoryPushWorker
import com.evbetor.app.data.work.BookShelfOldPushWorker
import com.evbetor.app.data.work.BookShelfPushWorker
import com.evbetor.app.data.work.BookshelfFolderPullWorker
import com.evbetor.app.data.work.BookshelfFolderPushWorker
import com.evbetor.app.data.work.BookshelfPullWorker
import com.evbetor.app.data.work.FinishBenefitsWorker
import com.evbetor.app.data.work.H5OfflineCheckWorker
import com.evbetor.app.data.work.InitBookShelfWorker
import com.evbetor.app.data.work.InitNewBookShelfWorker
import com.evbetor.app.data.work.IntDefaultFolderWorker
import com.evbetor.app.data.work.PostHistoryWorker
import com.evbetor.app.data.work.PushRegisterWorker
import com.evbetor.app.data.work.ReadingReportWorker
import com.evbetor.app.data.work.SplashActWorker
import com.evbetor.app.data.work.SplashFetchWorker
import com.evbetor.app.data.work.UserInfoSyncWorker
import com.evbetor.app.data.work.actiondialog.ClearUserActionDialogDataWorker
import support.ContextHolder
import user.action.ProcessInfoProvider
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

abstract class f_2 {
    companion object {
        /**
         * Volatile so the unlocked null check in getInstance sees an instance published by another
         * thread; null until the first getInstance call.
         */
        @Volatile
        @JvmField
        var instance: TaggedHolder? = null
        /**
         * Holds the result of getCipherTransformation; decrypt fills it on first use and reuses it
         * while it is non-empty.
         */
        @JvmField
        var cipherTransformation: String? = null
        @JvmField
        var context: Context? = null
        /** The WorkManager that runs the requests built below; EvbetorApp sets it at start. */
        @JvmStatic
        lateinit var d: WorkManager

        /**
         * Double-checked locking on the TaggedHolder class object, so concurrent first calls
         * create only one holder. The `!!` throws NullPointerException if AdTracker has no app
         * context yet, and instance then stays null.
         */
        @JvmStatic
        fun getInstance(): TaggedHolder {
            if (instance == null) {
                synchronized(TaggedHolder::class.java) {
                    if (instance == null) {
                        instance = TaggedHolder(AdTracker.getInstance().appContext, 0, ContextHolder(AdTracker.getInstance().appContext!!))
                    }
                }
            }
            // The cast cannot fail here, because the block above leaves instance non-null.
            return instance as TaggedHolder
        }

        /**
         * XORs each byte of the stored table with the mask entry at the same index. Both arrays
         * hold 20 entries, so `index % mask.size` is just `index`, and only indices 4 to 6 are
         * altered. The table is rebuilt on every call, which is why decrypt caches the result.
         */
        @JvmStatic
        fun getCipherTransformation(): String {
            // XOR mask applied to the stored transformation name
            val mask = IntArray(20)
            mask[4] = 6
            mask[5] = 1
            mask[6] = 1
            val transformation = byteArrayOf(65, 69, 83, 47, 67, 66, 67, 47, 80, 75, 67, 83, 53, 80, 97, 100, 100, 105, 110, 103)
            transformation.forEachIndexed { index, byte ->
                transformation[index] = (byte.toInt() xor mask[index % mask.size]).toByte()
            }
            return String(transformation)
        }

        /**
         * Returns null for a null or empty input. Otherwise it Base64-decodes the input and uses
         * the raw bytes of `key` as the AES key, so the key must encode to a valid AES key length.
         * Any failure is printed and turned into null, including a null key hitting `!!`, a bad
         * key size, bad Base64 or a padding error.
         */
        @JvmStatic
        fun decrypt(str: String?, key: String?): String? {
            return if (TextUtils.isEmpty(str)) {
                null
            } else {
                try {
                    val encrypted = Base64.decode(str, Base64.DEFAULT)
                    val keySpec = SecretKeySpec(key!!.toByteArray(), "AES")
                    // Computes the transformation name only when the cache is null or empty.
                    if (TextUtils.isEmpty(cipherTransformation)) {
                        cipherTransformation = getCipherTransformation()
                    }
                    val cipher = Cipher.getInstance(cipherTransformation)
                    cipher.init(Cipher.DECRYPT_MODE, keySpec)
                    // The plaintext bytes are turned into text with the platform default charset.
                    String(cipher.doFinal(encrypted))
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }

        /**
         * Passes the flag to the worker under the key "clear_all".
         */
        @JvmStatic
        fun e(clearAll: Boolean) {
            val pair = Pair("clear_all", clearAll)
            val dataBuilder = Data.Builder()
            dataBuilder.put(pair.first, pair.second)
            val data: Data = dataBuilder.build()
            // REPLACE cancels any unfinished work with this unique name before enqueuing the new
            // request.
            d.beginUniqueWork("ClearUserActionDialogDataWorker", ExistingWorkPolicy.REPLACE, f("ClearUserActionDialogDataWorker", data)).enqueue()
        }

        // Builds the work request for the worker registered under the given tag
        @JvmStatic
        fun f(tag: String, data: Data?): OneTimeWorkRequest {
            // The tag is also attached to the request, so work can later be looked up by it.
            // Branches that use `data!!` throw NullPointerException on null data. Some branches
            // accept data only when present, and the rest ignore it. An unknown tag throws
            // IllegalArgumentException.
            return when (tag) {
                "AdCovertWorker" -> OneTimeWorkRequest.Builder(AdCovertWorker::class.java).setInputData(data!!).addTag(tag).build()
                "AddToBookShelfWorker" -> {
                    // Positional constructor: the work runs only with a connected network, with no
                    // charging, idle, battery or storage requirement.
                    val constraints = Constraints(NetworkType.CONNECTED, false, false, false, false)
                    OneTimeWorkRequest.Builder(AddToBookShelfWorker::class.java).setConstraints(constraints).setInputData(data!!).addTag(tag).build()
                }
                "AsyncUserPreferenceWorker" -> OneTimeWorkRequest.Builder(AsyncUserPreferenceWorker::class.java).addTag(tag).build()
                "BindAppIdWorker" -> OneTimeWorkRequest.Builder(BindAppIdWorker::class.java).addTag(tag).build()
                "BookHistoryPullWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(BookHistoryPullWorker::class.java).addTag(tag)
                    // Input data is optional for this tag, so a null argument yields a request
                    // with empty input.
                    data?.let { builder.setInputData(it) }
                    builder.build()
                }
                "BookHistoryPushWorker" -> OneTimeWorkRequest.Builder(BookHistoryPushWorker::class.java).addTag(tag).build()
                "BookShelfOldPushWorker" -> OneTimeWorkRequest.Builder(BookShelfOldPushWorker::class.java).addTag(tag).build()
                "BookShelfPushWorker" -> {
                    val constraints = Constraints(NetworkType.CONNECTED, false, false, false, false)
                    OneTimeWorkRequest.Builder(BookShelfPushWorker::class.java).setConstraints(constraints).setInputData(data!!).addTag(tag).build()
                }
                "BookshelfFolderPullWorker" -> OneTimeWorkRequest.Builder(BookshelfFolderPullWorker::class.java).setInputData(data!!).addTag(tag).build()
                "BookshelfFolderPushWorker" -> OneTimeWorkRequest.Builder(BookshelfFolderPushWorker::class.java).addTag(tag).build()
                "BookshelfPullWorker" -> OneTimeWorkRequest.Builder(BookshelfPullWorker::class.java).addTag(tag).build()
                "ClearUserActionDialogDataWorker" -> OneTimeWorkRequest.Builder(ClearUserActionDialogDataWorker::class.java).setInputData(data!!).addTag(tag).build()
                "FinishBenefitsWorker" -> OneTimeWorkRequest.Builder(FinishBenefitsWorker::class.java).addTag(tag).build()
                "H5OfflineCheckWorker" -> OneTimeWorkRequest.Builder(H5OfflineCheckWorker::class.java).addTag(tag).build()
                "InitBookShelfWorker" -> OneTimeWorkRequest.Builder(InitBookShelfWorker::class.java).addTag(tag).build()
                "InitNewBookShelfWorker" -> OneTimeWorkRequest.Builder(InitNewBookShelfWorker::class.java).addTag(tag).build()
                "IntDefaultFolderWorker" -> OneTimeWorkRequest.Builder(IntDefaultFolderWorker::class.java).addTag(tag).build()
                "PushRegisterWorker" -> OneTimeWorkRequest.Builder(PushRegisterWorker::class.java).addTag(tag).build()
                "ReadingReportWorker" -> OneTimeWorkRequest.Builder(ReadingReportWorker::class.java).addTag(tag).build()
                "SplashActWorker" -> OneTimeWorkRequest.Builder(SplashActWorker::class.java).addTag(tag).build()
                "SplashFetchWorker" -> OneTimeWorkRequest.Builder(SplashFetchWorker::class.java).addTag(tag).build()
                "UpdateHistoryProgressWorker" -> {
                    // Same network-only constraint as the bookshelf branches above.
                    val constraints = Constraints(NetworkType.CONNECTED, false, false, false, false)
                    // The history progress update is posted by PostHistoryWorker.
                    val builder = OneTimeWorkRequest.Builder(PostHistoryWorker::class.java).setConstraints(constraints).addTag(tag)
                    data?.let { builder.setInputData(it) }
                    builder.build()
                }
                "UserInfoSyncWorker" -> OneTimeWorkRequest.Builder(UserInfoSyncWorker::class.java).setInputData(data!!).addTag(tag).build()
                "AdsConfigSyncWorker" -> OneTimeWorkRequest.Builder(AdsConfigSyncWorker::class.java).setInputData(data!!).addTag(tag).build()
                else -> throw IllegalArgumentException("no such TAG to create workRequest")
            }
        }

        @JvmStatic
        fun g(immediately: Boolean) {
            // Passes the flag to the worker under the key "IMMEDIATELY".
            val pair = Pair("IMMEDIATELY", immediately)
            val dataBuilder = Data.Builder()
            dataBuilder.put(pair.first, pair.second)
            val data: Data = dataBuilder.build()
            d.beginUniqueWork("UserInfoSyncWorker", ExistingWorkPolicy.REPLACE, f("UserInfoSyncWorker", data)).enqueue()
        }

        @JvmStatic
        fun h() {
            // Null data is fine because this branch of `f` never reads it.
            d.beginUniqueWork("FinishBenefitsWorker", ExistingWorkPolicy.REPLACE, f("FinishBenefitsWorker", null)).enqueue()
        }

        @JvmStatic
        fun o() {
            // Sends a single entry with an empty string value; the BookShelfPushWorker branch
            // requires non-null data, which this satisfies.
            val data = Data.Builder().putAll(hashMapOf<String, Any?>("BookShelfPushWorkerSection" to "")).build()
            d.beginUniqueWork("BookShelfPushWorker", ExistingWorkPolicy.REPLACE, f("BookShelfPushWorker", data)).enqueue()
        }

        @JvmStatic
        fun p() {
            d.beginUniqueWork("BookHistoryPushWorker", ExistingWorkPolicy.REPLACE, f("BookHistoryPushWorker", null)).enqueue()
        }

        @JvmStatic
        fun d() {
            // Inside this function `d` resolves to the WorkManager property, not to the function
            // itself.
            d.beginUniqueWork("BindAppIdWorker", ExistingWorkPolicy.REPLACE, f("BindAppIdWorker", null)).enqueue()
        }

        @JvmStatic
        fun r() {
            d.beginUniqueWork("PushRegisterWorker", ExistingWorkPolicy.REPLACE, f("PushRegisterWorker", null)).enqueue()
        }

        @JvmStatic
        fun s(map: Map<String, Any?>) {
            // Every map entry becomes one Data entry. Data.Builder.put throws
            // IllegalArgumentException for value types Data cannot store. An empty map still
            // yields non-null, empty Data, which the AdCovertWorker branch accepts.
            val pairs = map.toList().toTypedArray()
            val dataBuilder = Data.Builder()
            for (pair in pairs) {
                dataBuilder.put(pair.first, pair.second)
            }
            val data: Data = dataBuilder.build()
            d.beginUniqueWork("AdCovertWorker", ExistingWorkPolicy.REPLACE, f("AdCovertWorker", data)).enqueue()
        }

        // Xorshift step
        @JvmStatic
        fun mixBits(x: Long): Long {
            // Shift amounts 21, 35 and 4 applied in this order; zero maps to zero. Example: 1
            // becomes 0x200001, is unchanged by the right shift, then becomes 0x2200011.
            var x = x
            x = x xor (x shl 21)
            x = x xor (x ushr 35)
            x = x xor (x shl 4)
            return x
        }

        // 64-bit FNV-1a hash; null yields 0
        @JvmStatic
        fun fnvHash(sequence: CharSequence?): Long {
            if (sequence == null) {
                return 0
            }
            // The offset basis is written as a negative literal because Long is signed; an empty
            // sequence returns this value unchanged.
            var hash = -0x340d631b7bdddcdb

            for (element in sequence) {
                // XORs each UTF-16 char code, up to 16 bits, not single bytes. The multiply wraps
                // modulo 2^64 with no overflow error.
                hash = (hash xor element.code.toLong()) * 0x100000001b3
            }

            return hash
        }

        // Maps a single-bit type flag to its bit index
        @JvmStatic
        fun typeToIndex(type: Int): Int {
            // Returns the base-2 exponent of a power of two from 1 to 256; for example, 16 gives
            // 4. Any other value, such as 3 or 0, throws.
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
            }
        }

        @JvmStatic
        fun interleave(s1: String, s2: String): String {
            // first check that the strings differ in length by 1 char at most
            val delta = s1.length - s2.length
            // s1 must be exactly as long as s2 or one char longer; any other length difference
            // throws.
            if (delta < 0 || delta > 1) {
                throw IllegalArgumentException("Invalid input received")
            }

            // create a stringBuilder to hold the interleaved result
            val sb = StringBuilder(s1.length + s2.length)

            // Walks s1 and adds s2's char at the same index when one exists. For example, "ace"
            // and "bd" give "abcde", and two empty strings give "".
            for (i in s1.indices) {
                sb.append(s1[i])
                if (s2.length > i) sb.append(s2[i])
            }

            // convert StringBuilder to String
            return sb.toString()
        }

        @JvmStatic
        @Throws(java.io.IOException::class)
        fun readFully(inputStream: java.io.InputStream, buffer: ByteArray): Int {
            val length = buffer.size
            var i = 0
            // Keeps reading because a single read may return fewer bytes than asked. A zero-length
            // buffer returns 0 without reading.
            while (i < length) {
                val count = inputStream.read(buffer, i, length - i)
                // A negative count marks end of stream, so the result is below the buffer size
                // only when the stream ends first.
                if (count < 0) {
                    break
                }
                i += count
            }
            return i
        }
    }
    /**
     * Abstract callbacks for subclasses; the companion never calls them.
     */
    abstract fun onEvent(event: ProcessInfoProvider)
    abstract fun onFailure(throwable: Throwable)
}
