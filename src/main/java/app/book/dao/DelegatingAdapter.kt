/*
 * Adapts one untyped delegate to many callback and factory interfaces. Each overriding method
 * casts delegate to the type it needs and forwards the call, so the constructor used decides which
 * methods can run. A method whose cast does not match the delegate throws a ClassCastException. A
 * few members ignore the delegate, such as the ByteBuffer conversion, the inset padding and the
 * companion helpers for parameter checks and ad query requests.
 */
package app.book.dao

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.os.Bundle
import android.os.ResultReceiver
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.h1_2
import androidx.core.view.WindowInsetsCompat as r2_2
import androidx.core.view.y1_2
import androidx.work.impl.WorkDatabase

import adload.AdLoadTracker
import adsconfig.AdRequestHolder
import adsconfig.AdsClient
import analytics.AppExceptionEventLogger
import analytics.EventConnector
import analytics.EventConnectorImpl
import com.dalnetec.ts.app.R
import connection.ConnectionFailureCallback
import connection.ConnectionFailureListener
import di.InstanceProvider
import di.InstanceSource
import functions.PairMapper
import functions.ValueMapper
import app.photo.album.AlbumPopupHost
import gallery.adapter.OnAlbumSelectListener
import loader.BytesConverter
import params.ParamValidation
import app.useraction.UserActionDatabaseProvider
import ff.UserActionDialogTime

import com.android.billingclient.api.ProxyBillingActivityV2
import com.bilibili.boxing.model.entity.AlbumEntity
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.ads.dd_2
import com.google.android.gms.internal.ads.he_2
import com.google.android.gms.internal.ads.id_2
import com.google.android.gms.internal.ads.lm
import com.google.android.gms.internal.ads.lr0
import com.google.android.gms.internal.ads.zp
import com.google.common.collect.ImmutableMap

import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

class DelegatingAdapter : ActivityResultCallback<Any?>, OnAlbumSelectListener, BytesConverter,
    AdViewParentApi, Factory<Any>, lr0, ConnectionFailureCallback,
    com.google.android.material.internal.m_2, InstanceSource, AppExceptionEventLogger, ValueMapper<Any?, Any?> {

    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Code 21 gives an empty ImmutableMap, 23 leaves delegate null, 27 builds a connection pool
     * keeping 5 idle connections for 5 minutes, and any other value gives a new empty HashMap.
     */
    constructor(i: Int) {
        delegate = when (i) {
            21 -> ImmutableMap.of<Any, Any>()
            23 -> null
            27 -> okhttp3.ConnectionPool(5, 5, TimeUnit.MINUTES)
            else -> HashMap<Any, Any>()
        }
    }

    constructor(workDatabase: WorkDatabase) {
        delegate = workDatabase
    }

    /**
     * Leaves delegate null, so only members that never read it are usable.
     */
    constructor()

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        (delegate as ConnectionFailureListener).onConnectionFailed(connectionResult)
    }

    /**
     * Pairs with convert: this declares ByteBuffer as the produced type, and convert wraps the
     * given array without copying. Later writes to the array therefore show through the buffer.
     */
    override fun dataClass(): Class<*> {
        return ByteBuffer::class.java
    }

    override fun apply(obj: Any): Any? {
        // The argument must be an array of exactly two elements, passed on as the pair. arrayOf(a,
        // b) gives PairMapper.apply(a, b), while a three-element array throws with "got 3" in the
        // message.
        val objArr = obj as Array<*>
        if (objArr.size != 2) {
            throw IllegalArgumentException("Array of size 2 expected but got ${objArr.size}")
        }
        return (delegate as PairMapper).apply(objArr[0], objArr[1])
    }

    override fun onActivityResult(obj: Any?) {
        val activity = delegate as ProxyBillingActivityV2
        val result = obj as ActivityResult
        val data: Intent? = result.data
        val responseCode = com.google.android.gms.internal.play_billing.i_2.b(data, "ProxyBillingActivityV2").b
        val receiver: ResultReceiver? = activity.d
        // The receiver stored on the billing activity, when present, gets the response code and
        // the result's extras, which are null when the result has no data. The activity finishes
        // in every case.
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = result.resultCode
        activity.finish()
    }

    /**
     * Elapsed time is now minus startTime in milliseconds, so startTime must come from
     * System.currentTimeMillis. A start at 1000 and a call at 1450 records 450 as a successful
     * load.
     */
    override fun c(i: Int, startTime: Long) {
        (delegate as AdLoadTracker).latency.recordLoaded(i, System.currentTimeMillis() - startTime)
    }

    override fun convert(bytes: ByteArray): Any {
        return ByteBuffer.wrap(bytes)
    }

    // Pads the view by the insets, swapping the start and end sides for right-to-left layouts.
    override fun e(view: View, insets: r2_2, padding: com.google.android.gms.ads.internal.overlay.h_2): r2_2 {
        val bottom = padding.d
        // padding is changed in place and accumulates: each call adds the current insets to what
        // it already holds, so reusing one object across calls adds them again. The top value b is
        // never changed, and the insets are returned unconsumed.
        padding.d = insets.systemWindowInsetBottom + bottom
        val viewCompatMap: WeakHashMap<*, *>? = h1_2.a
        val isRtl = view.layoutDirection == 1
        val left = insets.systemWindowInsetLeft
        val right = insets.systemWindowInsetRight
        // In left-to-right layout, a left inset of 10 turns a start padding of 16 into 26. In
        // right-to-left layout, the right inset goes to start instead.
        padding.a += if (isRtl) right else left
        padding.c += if (isRtl) left else right
        view.setPaddingRelative(padding.a, padding.b, padding.c, padding.d)
        return insets
    }

    /**
     * The delegate must be EventConnectorImpl itself, not just any EventConnector. The bundle is
     * logged with origin "clx" and event name "_ae".
     */
    override fun logAppExceptionEvent(bundle: Bundle) {
        ((delegate as EventConnector) as EventConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    /**
     * Same timing as c, but recorded as a failure with the message and two null arguments.
     */
    override fun g(i: Int, startTime: Long, message: String?) {
        (delegate as AdLoadTracker).latency.recordFailed(i, System.currentTimeMillis() - startTime, null, null, message)
    }

    override fun get(): Any {
        // The provider's result must be a Context; a null package name throws with the message
        // shown.
        val packageName = ((delegate as InstanceProvider).get() as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    fun resolveTypeVariable(typeVariable: TypeVariable<*>, guardedTable: com.google.common.reflect.f_2): Type {
        // The delegate must be an ImmutableMap, such as the empty one from constructor code 21.
        // Lookups use a g_2 key built from the variable.
        @Suppress("UNCHECKED_CAST")
        val table = delegate as ImmutableMap<Any, Any>
        val type = table[com.google.common.reflect.g_2(typeVariable)] as Type?
        if (type == null) {
            // An unmapped variable with no bounds comes back unchanged. Otherwise its bounds are
            // resolved against guardedTable and a new variable with the same declaration and name
            // is built from them. The exception is when u_2.a is set and the resolved bounds equal
            // the originals, in which case the original variable is returned.
            val bounds = typeVariable.bounds
            if (bounds.isEmpty()) {
                return typeVariable
            }
            val types = com.google.common.reflect.j_2(guardedTable).c(bounds)
            if (com.google.common.reflect.u_2.a && Arrays.equals(bounds, types)) {
                return typeVariable
            }
            return com.google.common.reflect.y_2.e(typeVariable.genericDeclaration, typeVariable.name, types)
        }
        // A mapped variable resolves to its mapped type, which is itself resolved through
        // guardedTable.
        return com.google.common.reflect.j_2(guardedTable).b(type)
    }

    fun updateShowTime(id: Int, showTime: Int) {
        // Zero inserts a default row (id, 0, false) only when no row with this id exists, so an
        // existing show time and closed flag are kept. Any other value inserts (id, showTime,
        // false) without a lookup, setting floatDialogClose to false.
        if (showTime == 0) {
            val userActionDao = (delegate as UserActionDatabaseProvider).database.userActionDao()
            val query = androidx.room.RoomSQLiteQuery.acquire("select * from user_action_show_time where id=?", 1)
            query.bindLong(1, id.toLong())
            (userActionDao.first as androidx.room.RoomDatabase).assertNotSuspendingTransaction()
            val cursor: Cursor = kotlinx.coroutines.c0_2.v(userActionDao.first as androidx.room.RoomDatabase, query, false)
            val existing: UserActionDialogTime? = try {
                val idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val showTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "showTime")
                val closedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "floatDialogClose")
                if (cursor.moveToFirst()) {
                    val storedId = cursor.getInt(idIndex)
                    val storedShowTime = cursor.getInt(showTimeIndex)
                    val closed = cursor.getInt(closedIndex) != 0
                    UserActionDialogTime(storedId, storedShowTime, closed)
                } else null
            } finally {
                // Cursor and query are released even if a column lookup throws.
                cursor.close()
                query.release()
            }
            if (existing == null) {
                (delegate as UserActionDatabaseProvider).database.userActionDao()
                    .insert(UserActionDialogTime(id, 0, false))
            }
        } else {
            (delegate as UserActionDatabaseProvider).database.userActionDao()
                .insert(UserActionDialogTime(id, showTime, false))
        }
    }

    override fun onClick(position: Int) {
        val host = delegate as AlbumPopupHost
        val albumAdapter = host.albumAdapter
        // Tapping the album already selected skips reloading and only closes the popup below.
        // position must lie within albums.
        if (albumAdapter != null && albumAdapter.currentIndex != position) {
            val albums: List<*> = albumAdapter.albums
            albumAdapter.currentIndex = position
            val albumEntity = albums[position] as AlbumEntity
            // Media for the chosen bucket is loaded from 0. The title falls back to the default
            // album name when the bucket name is null.
            host.presenter.loadMedia(0, albumEntity.mBucketId)
            val titleView: TextView = host.titleView
            titleView.text = albumEntity.mBucketName ?: titleView.context.getString(R.string.boxing_default_album_name)
            // All flags are cleared before the chosen album is marked, so exactly one album ends
            // up selected before the list redraws.
            for (album in albums) {
                (album as AlbumEntity).mIsSelected = false
            }
            albumEntity.mIsSelected = true
            albumAdapter.notifyDataSetChanged()
        }
        val popupWindow: PopupWindow? = host.albumPopup
        if (popupWindow != null && popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        (delegate as AdView).dispatchConfigurationChanged(configuration)
    }

    /**
     * Makes the app-update manager from the module's context; a null context throws instead.
     */
    override fun provide(): Any {
        val context = ((delegate as InstanceSource) as com.google.android.play.core.appupdate.f_2).a.a_3 as Context?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(context)
    }

    companion object {
        @JvmStatic
        fun requireObjectParam(str: String) {
            // Only the first and last characters are checked, so "[1,2]" fails, and so does " {}"
            // with a leading space. When ParamValidation.strict is false, the exception is built
            // but dropped and the method returns normally.
            if (!str.startsWith("{") || !str.endsWith("}")) {
                val invalidateParam =
                    IllegalArgumentException("Param is not allowed to be List or JSONArray, rawString:\n $str")
                if (ParamValidation.strict) {
                    throw invalidateParam
                }
            }
        }

        @JvmStatic
        fun requestQueryInfo(context: Context?, adFormat: AdFormat?, adRequest: AdRequestHolder,
                             callback: androidx.work.impl.model.l_2?) {
            id_2.a(context)
            // When he_2.j reports true and the client's id_2.q9 flag reads true, the work is
            // handed to zp.b.execute as a y1_2 task and the method returns at once. Otherwise lm
            // is built from the raw request and M is called with the callback.
            if (he_2.j.i() as Boolean) {
                val flag: dd_2 = id_2.q9
                if (AdsClient.instance.flags.read(flag) as Boolean) {
                    zp.b.execute(y1_2(context, adFormat, adRequest, callback))
                    return
                }
            }
            lm(context, adFormat, adRequest.request, null, 0).M(callback)
        }
    }
}
