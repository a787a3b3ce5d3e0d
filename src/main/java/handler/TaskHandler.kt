package handler

import albumlist.OnAlbumClickListener
import app.photo.album.AlbumPopupHost
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Parcel
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import client.ApiClient
import collection.CompactMap
import com.bilibili.boxing.model.entity.AlbumEntity
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.ads.d5_2
import com.google.android.gms.internal.ads.jw0
import com.google.android.gms.internal.ads.mq
import com.google.android.gms.internal.ads.zzamp
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.play.core.appupdate.l_2
import com.google.common.util.concurrent.ListenableFuture as j0_2
import com.elritix.data.comment.database.AppDatabase
import curve.NamedCurveSpec
import database.Database
import app.codec.ResourceEncoder
import encoderregistry.EncoderEntry
import fetch.FetchResult
import font.FontEntry
import fontcallback.FontApplier
import id.KeySetRepository
import inject.InstanceProvider
import instrument.ContainerFactory
import io.jsonwebtoken.Claims
import io.jsonwebtoken.JwsHeader
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.SigningKeyResolver
import java.lang.ref.WeakReference
import java.math.BigInteger
import java.security.Key
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Security
import java.security.interfaces.ECPublicKey
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.spec.InvalidKeySpecException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Queue
import jwks.JsonWebKey
import jwks.KeySet
import jwks.ProviderConfig
import kotlin.reflect.w_2
import org.spongycastle.jce.provider.BouncyCastleProvider
import pool.PooledEntry
import remote.RemoteAction
import tasks.TaskCompletionSource
import telemetry.TelemetryClient
import telemetry.TelemetryServiceProxy
import typeface.StyleExtractor
import ui.ValueSupplier
import weakref.WeakOwner

/**
 * One class serves many roles. kind and the constructor used decide what target holds, and each
 * method casts target to the type its role expects, so calling a method meant for another role
 * throws ClassCastException.
 */
class TaskHandler(@JvmField var target: Any?, @JvmField var kind: Int) :
    StyleExtractor, OnAlbumClickListener, d5_2, jw0, RemoteAction, OnApplyWindowInsetsListener, FontApplier,
    InstanceProvider, SigningKeyResolver, ValueSupplier {

    @Synchronized
    fun findAdapter(type: Class<*>): ResourceEncoder<*>? {
        // Returns the encoder of the first entry whose resource class is the given type or a
        // supertype of it. List order decides between overlapping entries, and null means none
        // matched.
        val adapters = target as List<EncoderEntry<*>>

        for (index in adapters.indices) {
            val entry = adapters[index]
            if (entry.resourceClass.isAssignableFrom(type)) {
                return entry.encoder
            }
        }
        return null
    }

    @Synchronized
    fun releaseObject(e: PooledEntry) {
        // Key and value are cleared before the entry is queued again, so pooled entries hold no
        // references while idle.
        e.key = null
        e.value = null
        (target as Queue<PooledEntry>).offer(e)
    }

    constructor(i: Int) : this(null, i) {
        this.kind = i
        when (i) {
            0x3 -> target = ContainerFactory.create()
            0x9 -> target = null
            // Prefers a provider already registered as "SC", then the cached instance, and only
            // otherwise creates a provider and caches it.
            0x16 -> target = Security.getProvider("SC") ?: bouncyCastleProvider ?: BouncyCastleProvider().also { bouncyCastleProvider = it }
            0x6 -> target = ArrayDeque<Any?>(0)
            0x7 -> target = ArrayList<Any?>()
            else -> target = HashSet<Any?>()
        }
    }

    /**
     * kind 4 holds the owner only through a weak reference.
     */
    constructor(b: WeakOwner) : this(WeakReference<WeakOwner>(b), 4)

    constructor(context: Context, i: Int) : this(null, i) {
        this.kind = i
        // 0x15 opens the ad database and every other kind the comment database, each file named
        // after the package.
        when (i) {
            0x15 -> target = com.facebook.appevents.cloudbridge.d_2.d(context, "${context.packageName}.ad.db", group.deny.ad.core.database.AppDatabase::class.java).run {
                c()
                b()
            }
            else -> target = com.facebook.appevents.cloudbridge.d_2.d(context, "${context.packageName}.comment.db", AppDatabase::class.java).run {
                c()
                b()
            }
        }

    }

    constructor(db: Database) : this(db, 0x14)

    constructor(e: AlbumPopupHost) : this(e, 0x8)

    override fun a(zzo: zzamp?) {
        (target as mq).apply { c(zzo) }
    }

    override fun zza(): j0_2<*> = (target as com.google.android.gms.ads.nonagon.signalgeneration.b_2).run {
        Y3(c, null, AdFormat.BANNER.name, null, null).O.d() as j0_2<*>
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val collapsingToolbarLayout = target as CollapsingToolbarLayout
        // Insets are kept only while the layout fits system windows. A layout pass is requested
        // only when the stored value changes.
        val r2Value = if (collapsingToolbarLayout.fitsSystemWindows) insets else null
        if (collapsingToolbarLayout.A != r2Value) {
            collapsingToolbarLayout.A = r2Value
            collapsingToolbarLayout.requestLayout()
        }
        return insets.a.c()
    }

    override fun applyFont(typeFace: Typeface?) {
        (target as com.google.android.material.internal.b_2).apply {
            if (o(typeFace)) {
                i(false)
            }
        }
    }

    override fun execute(client: ApiClient, obj: Any) {
        (client as TelemetryClient).apply {
            val observer = obj as TaskCompletionSource<Boolean>
            val centerView =
                getService() as TelemetryServiceProxy
            val observer2 = target as TelemetryData?
            val obtain = Parcel.obtain()
            obtain.writeInterfaceToken(centerView.c)
            // A 0 or 1 flag precedes the data so the receiver can tell absent telemetry from
            // present.
            if (observer2 == null) {
                obtain.writeInt(0)
            } else {
                obtain.writeInt(1)
                observer2.writeToParcel(obtain, 0)
            }
            try {
                // Flag 1 is a one-way binder call with no reply. The parcel is recycled even if
                // transact throws, and the task completes only after a successful send.
                centerView.b.transact(1, obtain, null, 1)
            } finally {
                obtain.recycle()
            }
            observer.b(null)
        }
    }

    override fun getWeight(obj: Any) = (obj as FontEntry).weight

    override fun isItalic(obj: Any) = (obj as FontEntry).italic

    override fun provide(): Any  = when (kind) {
        13 -> (target as m4_2).run {
            // A null cursor gives an empty map. With duplicate keys, the later row wins.
            a.query(b, m4_2.i, null, null, null)?.use { c ->
                val cnt = c.count
                if (cnt == 0) {
                    emptyMap<String?, String?>()
                } else {
                    val result: MutableMap<String?, String?> =
                        if (cnt <= 256) {
                            CompactMap<String?, String?>(cnt)
                        } else {
                            HashMap<String?, String?>(cnt, 1.0f)
                        }
                    while (c.moveToNext()) {
                        result[c.getString(0)] = c.getString(1)
                    }
                    result
                }
            }
        } ?: emptyMap<Any, Any>()

        else -> with(target as com.google.android.play.core.appupdate.f_2) {
            val context = a.a_3 as Context?
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            l_2(context)
        }
    }

    override fun onClick(i: Int) {
        (target as AlbumPopupHost).run {
            val adapter = albumAdapter
            // Choosing the album already shown skips the reload but still dismisses the popup.
            if (adapter != null && adapter.currentIndex != i) {
                val bucketList = adapter.albums

                adapter.currentIndex = i
                val albumEntity = bucketList[i] as AlbumEntity

                presenter.loadMedia(0, albumEntity.c)
                titleView.text = albumEntity.d
                // All flags are cleared before the chosen one is set, so exactly one album stays
                // marked.
                for (buck in bucketList) {
                    (buck as AlbumEntity).b = false
                }

                albumEntity.b = true
                adapter.notifyDataSetChanged()
            }
            albumPopup?.apply {
                if (isShowing) {
                    dismiss()
                }
            }
        }
    }

    override fun resolveSigningKey(header: JwsHeader<*>, plaintext: String): Key? {
        return findPublicKey(header)
    }

    override fun resolveSigningKey(header: JwsHeader<*>, claims: Claims): Key? {
        return findPublicKey(header)
    }

    // 从密钥集中找出 kid 与 JWS 头部相同的 EC 公钥
    fun findPublicKey(header: JwsHeader<*>): ECPublicKey? {
        val repository = target as KeySetRepository
        val cached = repository.getConfig()
        val result: FetchResult = if (!cached.isSuccess()) {
            FetchResult.failure(cached.status, cached.error)
        } else {
            val uri = Uri.parse((cached.getValue() as ProviderConfig).jwksUri)
            repository.client.get(uri, Collections.emptyMap<Any, Any>(), Collections.emptyMap<Any, Any>(), KeySetRepository.keySetParser).apply {
                if (!isSuccess()) {
                    toString()
                }
            }
        }
        if (!result.isSuccess()) return null
        val keyId = header.keyId
        val jsonWebKey = (result.getValue() as KeySet).keys.firstOrNull { key ->
            TextUtils.equals((key as JsonWebKey).keyId, keyId)
        } as JsonWebKey? ?: return null

        val name = header.algorithm
        if (!SignatureAlgorithm.forName(name).isEllipticCurve) {
            throw io.jsonwebtoken.security.SecurityException("Unsupported signature algorithm '$name'")
        }
        val name2 = jsonWebKey.curve
        // Coordinates are base64url and read as unsigned, so a leading byte 0xFF counts as 255,
        // not as a negative sign.
        val x = BigInteger(1, Base64.decode(jsonWebKey.x, Base64.URL_SAFE))
        val y = BigInteger(1, Base64.decode(jsonWebKey.y, Base64.URL_SAFE))

        var key: ECPublicKey? = null
        try {
            val factory = KeyFactory.getInstance("EC")
            val point = ECPoint(x, y)
            val parameters = w_2.j(name2)
            val spec = NamedCurveSpec(name2, parameters.curve, parameters.generator, parameters.order)
            key = factory.generatePublic(ECPublicKeySpec(point, spec)) as ECPublicKey
        } catch (e: NoSuchAlgorithmException) {
            jsonWebKey.toString()
        } catch (e: InvalidKeySpecException) {
            jsonWebKey.toString()
        }
        return key
    }

    companion object {
        @Volatile
        @JvmField
        var instance: TaskHandler? = null

        @Volatile
        @JvmField
        var bouncyCastleProvider: BouncyCastleProvider? = null
    }
}
