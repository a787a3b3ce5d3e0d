package com.dalnetec.ts.app.ui.setting

import accessibility.ViewAction
import android.database.Cursor
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import callbacks.Consumer
import callbacks.Mapper
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.sessions.z_2
import com.evbetor.app.view.manager.BookActionViewModel
import com.qiyukf.nimlib.network.NetworkBroadcastReceiver
import com.qiyukf.nimlib.network.a_2
import com.qiyukf.nimlib.sdk.msg.model.IMMessage
import com.qiyukf.nimlib.sdk.msg.model.MsgDeleteSelfOption
import com.qiyukf.nimlib.sdk.msg.model.SessionAckInfo
import com.elritix.common.transform.ValueHolder
import com.elritix.data.RecommendDataRepository
import connector.Connector
import connector.ConnectorProxy
import deferred.ReadyHandler
import deferred.ValueProvider
import delivery.ValueTransformer
import eventstore.EventDatabase
import eventstore.MetadataEntry
import eventstore.StoreFunction
import group.deny.ad.interstitial.AdBaseFragment
import guard.GuardedWork
import java.io.IOException
import java.util.concurrent.CountDownLatch
import kotlin.text.Charsets
import app.logging.LogHelper
import reactive.Emitter
import reactive.StreamSource
import reactive.ValueEmitter
import reactive.ValueSource
import scheduling.StartupWork
import scheduling.UploadScheduler
import tasks.PendingTask
import tasks.TaskContinuation
import transport.DeliveryContext
import v6.LoadingDialog

/**
 * 按 [kind] 分派到不同回调实现的通用回调对象
 */
class CallbackDispatcher(val target: Any, val kind: Int)
    : Consumer, GuardedWork, StoreFunction, ReadyHandler, TaskContinuation, ValueTransformer, ValueSource,
        com.qiyukf.nimlib.net.a.d.b_2.a, com.qiyukf.nimlib.r.d_2.a, NetworkBroadcastReceiver.a, Mapper,
        ActivityResultCallback<ActivityResult>, ViewAction, StreamSource {
    /**
     * Kind 0 expects a LoadingDialog target and ignores the value; any other kind expects a
     * SubscribeSettingActivity target and a List value.
     */
    override fun accept(p0: Any?)
    {
        when(kind)
        {
            0 -> {
                (target as LoadingDialog).dismiss()
            }
            else -> (target as SubscribeSettingActivity).apply {
                // A value that is not a List throws ClassCastException.
                val list = p0 as List<*>
                LogHelper.log(list)
                // An empty list shows the empty state and leaves the adapter's data as it was.
                if (list.isNotEmpty()) {
                    statusController.showContent()
                    adapter.setNewData(list)
                } else {
                    statusController.showEmpty()
                }
            }
        }
    }
    override fun perform(view: View?): Boolean {
        // Calls C with kind on the target and always reports the action as handled.
        return (target as SideSheetBehavior<*>).C(kind).run { true }
    }

    @Throws(IOException::class)
    override fun then(task: PendingTask): Any? {
        return when(kind)
        {
            7 -> {
                val succeeded: Boolean
                // A failed task gives false. A successful one gives true even when the file delete
                // returns false.
                if (task.isSuccessful) {
                    val book = task.result as com.google.firebase.crashlytics.internal.common.a
                    val reportId = book.b
                    val reportFile = book.c
                    if (reportFile.delete()) reportFile.path else reportFile.path
                    succeeded = true
                } else {
                    task.exception
                    succeeded = false
                }
                succeeded
            }
            8 -> {
                // Kind 8 releases one latch count so a waiting thread can go on, and returns null.
                val latch = target as CountDownLatch
                latch.countDown()
                null
            }
            else -> {
                // A null bundle is treated as no service and throws SERVICE_NOT_AVAILABLE.
                val bundle = task.getResult(IOException::class.java) as Bundle?
                        ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // Checked in order: registration_id, then unregistered, then error. "RST" maps to
                // INSTANCE_ID_RESET, another error is thrown as its own message, and none of the
                // three gives SERVICE_NOT_AVAILABLE.
                var token = bundle.getString("registration_id")
                if (token == null) {
                    token = bundle.getString("unregistered")
                    if (token == null) {
                        val error = bundle.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        bundle.toString()
                        Throwable()
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                token
            }
        }
    }

    override fun apply(p0: Any?): Any? {
        return when(kind)
        {
            // Groups rows into the target map by the column 0 id, building entries from columns 1
            // and 2. The cursor is read to its end and not closed here, and the result lives in
            // the map, so null is returned.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val metadata = target as MutableMap<Long, MutableSet<MetadataEntry>>
                val cursor = p0 as Cursor
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    var set = metadata[id]
                    if (set == null) {
                        set = HashSet()
                        metadata[id] = set
                    }
                    set.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
                }
                null
            }
            11 -> {
                // Returns the UTF-8 bytes of the string that n produces.
                z_2.b.n(p0 as com.google.firebase.sessions.y_2).toByteArray(Charsets.UTF_8)
            }
            else -> ValueHolder((target as Function0<*>).invoke())
        }
    }

    override fun onNetworkBroadcastCallback(connected: Boolean, state: com.qiyukf.nimlib.network.a.a?) {
        a_2.b(target as a_2, connected, state)
    }

    override fun onResponse(response: String?, code: Int, error: Throwable?) {
        com.qiyukf.nimlib.c.b_2.a(target as com.qiyukf.nimlib.c.b_2, response, code, error)
    }

    override fun onActivityResult(result: ActivityResult) {
        (target as AdBaseFragment).apply {
            // Reset to -1 for every result, whatever its result code.
            pendingAction = -1
        }
    }
    override fun onAvailable(provider: ValueProvider) {
        when (kind) {
            5 -> {
                (target as ConnectorProxy).delegate.set(provider.get() as Connector)
            }
            else -> {
                m0_2.u(provider.get())
                throw NullPointerException()
            }
        }
    }

    override fun execute(): Any? {
        // Every context read inside the one database transaction is handed to the upload
        // scheduler.
        val work = target as StartupWork
        val database = work.database as EventDatabase
        @Suppress("UNCHECKED_CAST")
        for (context in database.runInTransaction(com.facebook.appevents.l_2(8)) as Iterable<DeliveryContext>) {
            (work.uploadScheduler as UploadScheduler).schedule(context, 1, false)
        }
        return null
    }


    override fun transform(p0: Any?): Any? {
        // Kinds 14 to 17 pick a handler. Any other kind expects a Pair target and an IMMessage
        // value.
        return when(kind)
        {
            14 -> com.qiyukf.nimlib.d.b.h.c_2.b(target as com.qiyukf.nimlib.d.b.h.c_2, p0 as MsgDeleteSelfOption)
            15 -> com.qiyukf.nimlib.d.b.h.k_2.c(target as ArrayList<*>, p0 as com.qiyukf.nimlib.push.packet.b.c_2)
            16 -> com.qiyukf.nimlib.d.c.g.a.g(target as com.qiyukf.nimlib.d.c.g.a, p0 as Pair<*, *>)
            17 -> com.qiyukf.nimlib.l.b_2.b(target as com.qiyukf.nimlib.l.b_2, p0 as SessionAckInfo)
            else -> com.qiyukf.nimlib.session.k_2.g(target as Pair<*, *>, p0 as IMMessage)
        }
    }

    override fun subscribe(emitter: Emitter) {
        RecommendDataRepository.emitTo(target as RecommendDataRepository, kind, emitter)
    }

    override fun onSuccessCallback(emitter: ValueEmitter) {
        (target as BookActionViewModel).apply {
            // Emits the current gift balance as a single value.
            emitter.onSuccess(gift.balance)
        }
    }
}
