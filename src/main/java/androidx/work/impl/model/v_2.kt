/*
 * Bundles many unrelated jobs into one Callable whose integer kind picks the job, while the first
 * and second fields carry that job's inputs. Kinds 0 and 11 through 15 run a Room query held in
 * second and turn the rows into work records, bookmarks, shelf entries, strings or a dialog-time
 * record, always closing the cursor before returning. Kinds 1 to 7 work with ad web views, the
 * user agent, ad signals and measurement data, and kinds 8 to 10 call into the crash-reporting
 * classes. call() is the entry point; it sends kinds 0 and 12 to 14 through queryList() and kinds
 * 8 and 10 through resolveSettings(). finalize() releases the query for the query kinds, so that
 * query object belongs to this instance.
 */
package androidx.work.impl.model

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebSettings

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import androidx.work.WorkInfo.State

import com.google.android.gms.internal.ads.dd_2
import com.google.android.gms.internal.ads.id_2
import com.google.android.gms.internal.ads.zzbzo
import com.google.android.gms.measurement.internal.b1_2
import com.google.android.gms.measurement.internal.d3_2
import com.google.android.gms.measurement.internal.h1_2
import com.google.android.gms.measurement.internal.zzal
import com.google.android.gms.measurement.internal.zzin.zza
import com.google.android.gms.measurement.internal.zzn
import com.google.firebase.crashlytics.internal.common.l_2
import com.evbetor.app.util.WorkConverters

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.Callable
import java.util.concurrent.Executor

import kotlin.jvm.internal.n_2
import androidx.room.util.CursorUtil

import kotlinx.coroutines.c0_2

import app.ads.client.g2_2

import s8.e0_2
import s8.f0_2
import s8.j0_2

import app.book.dao.BookShelfDao
import com.elritix.data.database.BookmarkDao
import dao.ExtendBookShelfDao
import app.book.entity.BookmarkEntity
import app.book.entity.BookShelfEntity
import app.book.entity.BookBadge
import app.book.entity.ExtendBookShelfEntity
import search.FiniteFieldMatrix
import user.UserActionDialogTimeDao
import ff.UserActionDialogTime
import app.util2.TaggedHolder

/**
 * Immutable job descriptor: kind picks the branch in call(), queryList(), resolveSettings() and
 * finalize(), and first and second are cast to whatever types that branch expects, so a mismatched
 * pairing fails with a ClassCastException only when the job runs.
 */
class v_2(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : Callable<Any?> {

    /**
     * Takes the same three values in the order second, first, kind and only reorders them into the
     * primary constructor; the differing parameter types keep the two signatures apart.
     */
    constructor(second: Any?, first: Any?, kind: Int) : this(
        first,
        kind,
        second
    )

    /**
     * Shared by kinds 0, 12, 13 and 14. Only kind 0 runs inside the beginTransaction()/endTransaction()
     * bracket on dao.a; the
     * other kinds only query and close the cursor.
     */
    fun queryList(): ArrayList<*> {
        // Kinds 12 and 13 have their own branches; kind 14, and any other value that reaches this
        // method, falls to the else branch.
        when (this.kind) {
            0 -> {
                // Here dao.a is the Room database, and the whole read runs in one transaction so
                // that the two passes over the cursor and the two dao calls below see the same
                // data.
                val dao = this.first as x_2
                dao.a.beginTransaction()
                try {
                    // Only this branch passes true as the third argument; every other query kind
                    // passes false.
                    val cursor = c0_2.v(dao.a, this.second as RoomSQLiteQuery?, true)
                    try {
                        // Both maps are keyed by the id in column 0, with one entry for each
                        // distinct id, so rows "a", "a", "b" leave each map with the two keys "a"
                        // and "b", each holding an empty list.
                        val tagsMap = HashMap<String?, ArrayList<Any?>>()
                        val progressMap = HashMap<String?, ArrayList<Any?>>()
                        while (cursor.moveToNext()) {
                            val tagsKey = cursor.getString(0)
                            if (tagsMap.get(tagsKey) == null) {
                                tagsMap.put(tagsKey, ArrayList<Any?>())
                            }
                            val progressKey = cursor.getString(0)
                            if (progressMap.get(progressKey) == null) {
                                progressMap.put(progressKey, ArrayList<Any?>())
                            }
                        }
                        // Moves back to before the first row; without this the second loop would
                        // start past the end and return an empty list.
                        cursor.moveToPosition(-1)
                        // The maps are handed to the dao before the second pass, and that pass
                        // reads its lists from these same map objects, so whatever the dao puts
                        // into them ends up in the built records.
                        dao.b(tagsMap)
                        dao.a(progressMap)
                        // The result is sized to the row count because exactly one record is added
                        // per row.
                        val workInfos = ArrayList<Any?>(cursor.getCount())
                        while (cursor.moveToNext()) {
                            var id: String? = null
                            // A null id column leaves id null instead of failing; the map lookups
                            // below then use the null key, which the first pass also stored.
                            if (!cursor.isNull(0)) {
                                id = cursor.getString(0)
                            }
                            // Columns are read by fixed position, not in order (13 to 21 before 5
                            // to 12), so these indices must match the SELECT list of the query
                            // passed in second.
                            val state: State? = WorkConverters.toWorkState(cursor.getInt(1))
                            var outputBytes: ByteArray? = null
                            if (!cursor.isNull(2)) {
                                outputBytes = cursor.getBlob(2)
                            }
                            val output = androidx.work.Data.fromByteArray(outputBytes)
                            val runAttemptCount = cursor.getInt(3)
                            val scheduleRequestedAt = cursor.getInt(4)
                            val initialDelay = cursor.getLong(13)
                            val intervalDuration = cursor.getLong(14)
                            val flexDuration = cursor.getLong(15)
                            val backoffPolicy: BackoffPolicy? = WorkConverters.toBackoffPolicy(cursor.getInt(16))
                            val backoffDelayDuration = cursor.getLong(17)
                            val periodStartTime = cursor.getLong(18)
                            val minimumRetentionDuration = cursor.getInt(19)
                            val nextScheduleTime = cursor.getLong(20)
                            val runInSameGeneration = cursor.getInt(21)
                            val networkType: NetworkType? = WorkConverters.toNetworkType(cursor.getInt(5))
                            // The four constraint flags are stored as integers, and any nonzero
                            // value means true.
                            val requiresCharging = cursor.getInt(6) != 0
                            val requiresDeviceIdle = cursor.getInt(7) != 0
                            val requiresBatteryNotLow = cursor.getInt(8) != 0
                            val requiresStorageNotLow = cursor.getInt(9) != 0
                            val triggerUpdateDelay = cursor.getLong(10)
                            val triggerMaxDelay = cursor.getLong(11)
                            var triggerBytes: ByteArray? = null
                            if (!cursor.isNull(12)) {
                                triggerBytes = cursor.getBlob(12)
                            }
                            // A null trigger blob is handed to the converter as null rather than
                            // skipped.
                            val contentUriTriggers: LinkedHashSet<*>? = WorkConverters.toTriggerSet(triggerBytes)
                            val constraints = androidx.work.d_2(
                                networkType,
                                requiresCharging,
                                requiresDeviceIdle,
                                requiresBatteryNotLow,
                                requiresStorageNotLow,
                                triggerUpdateDelay,
                                triggerMaxDelay,
                                contentUriTriggers
                            )
                            // The empty list fallback means every record gets non-null tags and
                            // progress lists even when no map entry exists for its id.
                            var tags: ArrayList<Any?>? = tagsMap.get(cursor.getString(0))
                            if (tags == null) {
                                tags = ArrayList()
                            }
                            var progress: ArrayList<Any?>? = progressMap.get(cursor.getString(0))
                            if (progress == null) {
                                progress = ArrayList()
                            }
                            // Arguments go to q_2 by position, so this order, which differs from
                            // the column order above, must match q_2's constructor.
                            workInfos.add(
                                q_2(
                                    id,
                                    state,
                                    output,
                                    initialDelay,
                                    intervalDuration,
                                    flexDuration,
                                    constraints,
                                    runAttemptCount,
                                    backoffPolicy,
                                    backoffDelayDuration,
                                    periodStartTime,
                                    minimumRetentionDuration,
                                    scheduleRequestedAt,
                                    nextScheduleTime,
                                    runInSameGeneration,
                                    tags,
                                    progress
                                )
                            )
                        }
                        // This is reached only after every row has been built. An exception from
                        // any row skips it, while the outer finally still runs endTransaction().
                        dao.a.setTransactionSuccessful()
                        // The cursor is closed by the inner finally before endTransaction runs in
                        // the outer one.
                        return workInfos
                    } finally {
                        cursor.close()
                    }
                } finally {
                    // Always ends the transaction, and it commits only when
                    // setTransactionSuccessful was reached, so a failed read leaves nothing
                    // committed.
                    dao.a.endTransaction()
                }
            }

            12 -> {
                // Kind 12 looks columns up by name, so a query missing any of these columns throws
                // before any row is read.
                val cursor =
                    c0_2.v((this.first as BookmarkDao).db as RoomDatabase, this.second as RoomSQLiteQuery?, false)
                try {
                    val bookId = CursorUtil.getColumnIndexOrThrow(cursor, "bookId")
                    val chapterId = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId")
                    val chapterPosition = CursorUtil.getColumnIndexOrThrow(cursor, "chapterPosition")
                    val indexPosition = CursorUtil.getColumnIndexOrThrow(cursor, "indexPosition")
                    val chapterTitle = CursorUtil.getColumnIndexOrThrow(cursor, "chapterTitle")
                    val markDesc = CursorUtil.getColumnIndexOrThrow(cursor, "markDesc")
                    val createTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime")
                    val userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
                    val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val bookmarks = ArrayList<BookmarkEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val bookmark =
                            BookmarkEntity(
                                cursor.getInt(bookId),
                                cursor.getInt(chapterId),
                                cursor.getInt(chapterPosition),
                                cursor.getInt(indexPosition),
                                cursor.getString(chapterTitle),
                                cursor.getString(markDesc),
                                cursor.getLong(createTime),
                                cursor.getInt(userId)
                            )
                        // The id is not a constructor parameter, so it is set after the entity is
                        // built.
                        bookmark.id = cursor.getInt(id)
                        bookmarks.add(bookmark)
                    }
                    return bookmarks
                } finally {
                    cursor.close()
                }
            }

            13 -> {
                // Kind 13 reads thirty columns by fixed position: 0 to 21 build the shelf entry
                // and 22 to 29 hold the extended reading fields.
                val cursor =
                    c0_2.v((this.first as ExtendBookShelfDao).db as RoomDatabase, this.second as RoomSQLiteQuery?, false)
                try {
                    val extendBookShelves = ArrayList<ExtendBookShelfEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        // The extended fields are read first and copied onto the wrapper once the
                        // base entity exists.
                        val chapterId = cursor.getInt(22)
                        val chapterPosition = cursor.getInt(23)
                        val indexPosition = cursor.getInt(24)
                        var chapterTitle: String? = null
                        if (!cursor.isNull(25)) {
                            chapterTitle = cursor.getString(25)
                        }
                        val readTime = cursor.getLong(26)
                        // Both flags are stored as integers, where any nonzero value means true.
                        val favorite = cursor.getInt(27) != 0
                        val autoSubscribe = cursor.getInt(28) != 0
                        val favTime = cursor.getLong(29)

                        // Columns 20 and 21 hold the badge; it is left null when both are null.
                        val badge: BookBadge? =
                            if (cursor.isNull(20) && cursor.isNull(21)) null else BookBadge(
                                if (cursor.isNull(20)) null else cursor.getString(20),
                                if (cursor.isNull(21)) null else cursor.getString(21)
                            )
                        // Positional order matters: columns 0 to 10 come before the badge argument
                        // and columns 11 to 19 after it, with column 19 turned into a boolean.
                        val bookShelf = BookShelfEntity(
                            cursor.getInt(0),
                            cursor.getInt(1),
                            cursor.getInt(2),
                            cursor.getLong(3),
                            cursor.getInt(4),
                            cursor.getInt(5),
                            cursor.getString(6),
                            cursor.getInt(7),
                            cursor.getInt(8),
                            cursor.getString(9),
                            cursor.getString(10),
                            badge,
                            cursor.getString(11),
                            cursor.getString(12),
                            cursor.getString(13),
                            cursor.getString(14),
                            cursor.getFloat(15),
                            cursor.getFloat(16),
                            cursor.getInt(17),
                            cursor.getLong(18),
                            cursor.getInt(19) != 0
                        )
                        // The wrapper is built from the base entity, and the extended values are
                        // then set on it one by one.
                        val extendBookShelf = ExtendBookShelfEntity(bookShelf)
                        extendBookShelf.chapterId = chapterId
                        extendBookShelf.chapterPosition = chapterPosition
                        extendBookShelf.indexPosition = indexPosition
                        extendBookShelf.chapterTitle = chapterTitle
                        extendBookShelf.readTime = readTime
                        extendBookShelf.autoSubscribe = autoSubscribe
                        extendBookShelf.favorite = favorite
                        extendBookShelf.favTime = favTime
                        extendBookShelves.add(extendBookShelf)
                    }
                    return extendBookShelves
                } finally {
                    cursor.close()
                }
            }

            else -> {
                // Collects column 0 of every row as a string, so an empty result gives an empty
                // list, not null.
                val cursor =
                    c0_2.v((this.first as FiniteFieldMatrix).db as RoomDatabase, this.second as RoomSQLiteQuery?, false)
                try {
                    val values = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        values.add(cursor.getString(0))
                    }
                    return values
                } finally {
                    cursor.close()
                }
            }
        }
    }

    /**
     * Kinds 0 and 12 to 14 share queryList(), 8 and 10 share resolveSettings(), and any kind not
     * listed, such as 15, takes the last branch.
     */
    override fun call(): Any? {
        when (this.kind) {
            0 -> {
                return queryList()
            }

            1 -> {
                // second is an optional Play Services context and first is the app's own context,
                // used both for the fallback preferences and for WebSettings.
                val playServicesContext = this.second as Context?
                val appContext = this.first as Context?
                val sharedPreferences: SharedPreferences
                val persist: Boolean
                // Reads the cached value from the Play Services context when one is given, but
                // only the app's own preferences are ever written back.
                if (playServicesContext != null) {
                    e0_2.h("Attempting to read user agent from Google Play Services.")
                    sharedPreferences = playServicesContext.getSharedPreferences("admob_user_agent", 0)
                    persist = false
                } else {
                    e0_2.h("Attempting to read user agent from local cache.")
                    sharedPreferences = appContext!!.getSharedPreferences("admob_user_agent", 0)
                    persist = true
                }
                // The empty default makes a missing key and a stored empty string follow the same
                // path.
                var userAgent = sharedPreferences.getString("user_agent", "")
                if (TextUtils.isEmpty(userAgent)) {
                    e0_2.h("Reading user agent from WebSettings")
                    userAgent = WebSettings.getDefaultUserAgent(appContext)
                    // Persisting only in the local case means a later call without a Play Services
                    // context finds the cached value, and apply() writes it asynchronously.
                    if (persist) {
                        sharedPreferences.edit()
                            .putString("user_agent", userAgent).apply()
                        e0_2.h("Persisting user agent.")
                    }
                }
                // The result is either the cached string or the one just read from WebSettings.
                return userAgent
            }

            2 -> {
                val adsUtil: f0_2 = j0_2.k
                // The ads database path sits in this app's own database directory and is handed to
                // the WebSettings below.
                val databasePath: String =
                    (this.first as Context).getDatabasePath("com.google.android.gms.ads.db")
                        .getAbsolutePath()
                val webSettings = this.second as WebSettings
                // Enables database and DOM storage and turns on zoom support while hiding the
                // on-screen zoom buttons.
                webSettings.setDatabasePath(databasePath)
                webSettings.setDatabaseEnabled(true)
                webSettings.setDomStorageEnabled(true)
                webSettings.setDisplayZoomControls(false)
                webSettings.setBuiltInZoomControls(true)
                webSettings.setSupportZoom(true)
                // The text zoom is set only when this flag reads true; otherwise the WebView keeps
                // its default.
                val textZoomFlag: dd_2 = id_2.A0
                if (r8.q_2.d.c.a(textZoomFlag) as Boolean) {
                    webSettings.setTextZoom(100)
                }
                // Content provider access is turned off whatever the flag says, and the branch
                // then always returns true.
                webSettings.setAllowContentAccess(false)
                return true
            }

            3 -> {
                // Passes the string in first to the signal object in second and returns its click
                // signals unchanged.
                val clickString = this.first as String?
                return (this.second as com.google.android.gms.ads.nonagon.signalgeneration.a).getClickSignals(clickString)
            }

            4 -> {
                // Unpacks the four request fields and passes them, with the generator's own field
                // c, to Y3 in that order.
                val signalGenerator =
                    this.second as com.google.android.gms.ads.nonagon.signalgeneration.b_2
                val request = this.first as zzbzo
                return signalGenerator.Y3(signalGenerator.c, request.a, request.b, request.c, request.d)
            }

            5 -> {
                val service = this.first as b1_2
                // Z() is called on the inner service before any data is read, and kinds 5 and 6
                // both keep that order.
                service.a.Z()
                val appId = (this.second as zzn).a
                // The bundle for the app id may be null, and it is wrapped in zzal either way.
                val bundle: Bundle? = service.a.b(appId)
                return zzal(bundle)
            }

            6 -> {
                val service = this.first as b1_2
                service.a.Z()
                val store = service.a.c
                // The store is passed to d3_2.p before v0 is called on it, and v0 receives the
                // string in second.
                d3_2.p(store)
                return store.v0(this.second as String?)
            }

            7 -> {
                val service = this.first as d3_2
                val request = this.second as zzn
                val appId = request.a
                // The app id goes through this check before the consent lookup uses it.
                com.google.android.gms.internal.play_billing.b0_2.m(appId)
                val consent: h1_2 = service.E(appId)
                val analyticsStorage = zza.ANALYTICS_STORAGE
                // Both the stored consent and the one built from the request's v field must grant
                // analytics storage; if either denies it, the branch logs and returns null.
                return if (!consent.i(analyticsStorage) || !h1_2.c(
                        100,
                        request.v
                    ).i(analyticsStorage)
                ) {
                    service.X().n.c("Analytics storage consent denied. Returning null app instance id")
                    null
                } else {
                    service.e(request).g()
                }
            }

            8 -> {
                // Kinds 8 and 10 both delegate; inside resolveSettings only kind 8 has its own
                // branch, so 10 takes the other one.
                return resolveSettings()
            }

            9 -> {
                // Calls the static helper with the l_2 in first, the string in second and FALSE,
                // then always returns null.
                com.google.firebase.crashlytics.internal.common.l_2.a(
                    this.first as com.google.firebase.crashlytics.internal.common.l_2,
                    this.second as String?,
                    java.lang.Boolean.FALSE
                )
                return null
            }

            10 -> {
                return resolveSettings()
            }

            11 -> {
                // Kind 11 maps columns by name and reads only the first row.
                val cursor: Cursor =
                    c0_2.v((this.first as BookShelfDao).database, this.second as RoomSQLiteQuery?, false)
                try {
                    val userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
                    val sectionId = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId")
                    val bookStatus = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus")
                    val bookUpdate = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdate")
                    val bookChapters = CursorUtil.getColumnIndexOrThrow(cursor, "bookChapters")
                    val lastChapterId = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId")
                    val lastChapterTitle = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle")
                    val isGive = CursorUtil.getColumnIndexOrThrow(cursor, "isGive")
                    val bookId = CursorUtil.getColumnIndexOrThrow(cursor, "bookId")
                    val bookName = CursorUtil.getColumnIndexOrThrow(cursor, "bookName")
                    val subClassName = CursorUtil.getColumnIndexOrThrow(cursor, "subClassName")
                    val badgeText = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText")
                    val badgeColor = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor")
                    val tId = CursorUtil.getColumnIndexOrThrow(cursor, "tId")
                    val folderName = CursorUtil.getColumnIndexOrThrow(cursor, "folderName")
                    val orderFile = CursorUtil.getColumnIndexOrThrow(cursor, "orderFile")
                    val order = CursorUtil.getColumnIndexOrThrow(cursor, "order")
                    val top = CursorUtil.getColumnIndexOrThrow(cursor, "top")
                    val createTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime")
                    val bookUpdateState = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState")
                    val vert = CursorUtil.getColumnIndexOrThrow(cursor, "vert")
                    val horz = CursorUtil.getColumnIndexOrThrow(cursor, "horz")
                    // moveToFirst() returning false, which means no rows, gives null; any rows
                    // after the first are ignored.
                    val bookShelfEntity: BookShelfEntity? =
                        if (cursor.moveToFirst()) {
                            // The badge is left null when both "vert" and "horz" are null.
                            val badge: BookBadge? =
                                if (cursor.isNull(vert) && cursor.isNull(horz)) null else BookBadge(
                                    if (cursor.isNull(vert)) null else cursor.getString(vert),
                                    if (cursor.isNull(horz)) null else cursor.getString(horz)
                                )
                            // The badge comes from the vert and horz columns, while badgeText and
                            // badgeColor are passed separately as plain strings.
                            BookShelfEntity(
                                cursor.getInt(userId),
                                cursor.getInt(sectionId),
                                cursor.getInt(bookStatus),
                                cursor.getLong(bookUpdate),
                                cursor.getInt(bookChapters),
                                cursor.getInt(lastChapterId),
                                cursor.getString(lastChapterTitle),
                                cursor.getInt(isGive),
                                cursor.getInt(bookId),
                                cursor.getString(bookName),
                                cursor.getString(subClassName),
                                badge,
                                cursor.getString(badgeText),
                                cursor.getString(badgeColor),
                                cursor.getString(tId),
                                cursor.getString(folderName),
                                cursor.getFloat(orderFile),
                                cursor.getFloat(order),
                                cursor.getInt(top),
                                cursor.getLong(createTime),
                                cursor.getInt(bookUpdateState) != 0
                            )
                        } else {
                            null
                        }

                    return bookShelfEntity

                } finally {
                    cursor.close()
                }
            }

            12 -> {
                return queryList()
            }

            13 -> {
                return queryList()
            }

            14 -> {
                return queryList()
            }

            else -> {
                // The last branch reads one UserActionDialogTime from the first row, or null when
                // the query returns no rows.
                val cursor =
                    c0_2.v((this.first as UserActionDialogTimeDao).db as RoomDatabase, this.second as RoomSQLiteQuery?, false)
                try {
                    val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val showTime = CursorUtil.getColumnIndexOrThrow(cursor, "showTime")
                    val floatDialogClose = CursorUtil.getColumnIndexOrThrow(cursor, "floatDialogClose")
                    val dialogTime: UserActionDialogTime? =
                        if (cursor.moveToFirst()) {
                            UserActionDialogTime(
                                cursor.getInt(id),
                                cursor.getInt(showTime),
                                cursor.getInt(floatDialogClose) != 0
                            )
                        } else {
                            null
                        }
                    return dialogTime
                } finally {
                    cursor.close()
                }
            }
        }
    }

    /**
     * Kind 8 treats second as a Boolean and first as a TaggedHolder whose first is an l_2; any
     * other kind passes first and second straight to the crash-reporting o_2 helper.
     */
    fun resolveSettings(): tasks.Task {
        val taskKind = kind
        val argument = this.second
        val target = this.first
        return when (taskKind) {
            8 -> {
                val send = argument as Boolean
                // A false value clears local report data: the matching files in one directory,
                // then the contents of three more directories, and finally it calls d(null) on the
                // l_2's q.
                if (!send) {
                    val holder = target as TaggedHolder
                    // Only files accepted by the filter l_2.r are deleted, and the listing is
                    // wrapped by tb.b_2.o before it is iterated.
                    for (file in tb.b_2.o(
                        ((holder.first as l_2).g.b as File).listFiles(l_2.r)
                    ) as List<File>) {
                        file.delete()
                    }
                    // The three directories d, e and f belong to one file store, and each listing
                    // is handed to tb.a.a.
                    val fileStore = ((holder.first as l_2).m.c as tb.a).b
                    tb.a.a(tb.b_2.o((fileStore.d as File).listFiles()))
                    tb.a.a(tb.b_2.o((fileStore.e as File).listFiles()))
                    tb.a.a(tb.b_2.o((fileStore.f as File).listFiles()))
                    (holder.first as l_2).q.d(null)

                    com.google.android.gms.internal.play_billing.b0_2.w(null)
                } else {
                    // A true value calls d(null) on the arbiter's i and then registers a
                    // continuation on the task in the holder's second, run on the l_2's executor.
                    val holder = target as TaggedHolder
                    val arbiter: g2_2 = (holder.first as l_2).b
                    if (!send) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    (arbiter.i as da.i_2).d(null)
                    // The same executor is passed both to n and into the continuation built by
                    // c4.a, so work after it stays on that executor.
                    val executor = (holder.first as l_2).e.a_3 as Executor
                    (holder.second as tasks.Task).n(
                        executor,
                        c4.a(
                            this,
                            executor,
                            8
                        )
                    )
                }
            }

            else -> {
                // Kind 10 and any other non-8 kind reach this helper, with the settings value
                // taken from second.
                com.google.firebase.crashlytics.internal.common.o_2.a(
                    target as com.google.firebase.crashlytics.internal.common.o_2?,
                    argument as com.google.firebase.crashlytics.internal.settings.c_2?
                )
            }
        }
    }

    /**
     * Runs only when the garbage collector finalizes this object, at no set time, so the query
     * stays usable through any number of call() runs until then.
     */
    @Throws(Throwable::class)
    fun finalize() {
        when (this.kind) {
            // Only these kinds cast second to a RoomSQLiteQuery in call(). For the other kinds second holds a
            // Context, a String, a WebSettings or similar, so this cast would fail for them.
            0, 11, 12, 13, 14, 15 -> (this.second as RoomSQLiteQuery).release()
            else -> {
                // Object.finalize() does nothing, so there is nothing to delegate to.
            }
        }
    }
}
