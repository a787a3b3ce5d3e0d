/*
 * A holder whose kind code decides what target is. The Int constructor fills target with a new
 * collection, the result of ContainerFactory.create, null, or a security provider. The
 * AlbumPopupHost constructor sets kind 0x8. As an album-click listener, onClick treats target as
 * an AlbumPopupHost: it switches the adapter to the clicked album, reloads that album's media,
 * updates the title and closes the popup.
 */
package handler

import albumlist.OnAlbumClickListener
import app.photo.album.AlbumPopupHost
import com.bilibili.boxing.model.entity.AlbumEntity
import instrument.ContainerFactory
import java.security.Security
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashSet
import org.spongycastle.jce.provider.BouncyCastleProvider

class TaskHandler(@JvmField var target: Any?, @JvmField var kind: Int) :
    OnAlbumClickListener {

    constructor(i: Int) : this(null, i) {
        this.kind = i
        // Any code not matched below, including 0x8, gives an empty HashSet.
        when (i) {
            0x3 -> target = ContainerFactory.create()
            0x9 -> target = null
            // An already registered "SC" provider is preferred. Otherwise the cached
            // BouncyCastleProvider is reused, or a new one is created and stored in the companion
            // without registering it with Security.
            0x16 -> target = Security.getProvider("SC") ?: bouncyCastleProvider ?: BouncyCastleProvider().also { bouncyCastleProvider = it }
            0x6 -> target = ArrayDeque<Any?>(0)
            0x7 -> target = ArrayList<Any?>()
            else -> target = HashSet<Any?>()
        }
    }

    constructor(e: AlbumPopupHost) : this(e, 0x8)

    override fun onClick(i: Int) {
        (target as AlbumPopupHost).run {
            val adapter = albumAdapter
            // Clicking the album already shown skips the reload, but the popup below is still
            // dismissed.
            if (adapter != null && adapter.currentIndex != i) {
                val bucketList = adapter.albums

                adapter.currentIndex = i
                val albumEntity = bucketList[i] as AlbumEntity

                presenter.loadMedia(0, albumEntity.mBucketId)
                titleView.text = albumEntity.mBucketName
                // Every flag is cleared before the clicked entry is set, so only one album stays
                // marked.
                for (buck in bucketList) {
                    (buck as AlbumEntity).mIsSelected = false
                }

                albumEntity.mIsSelected = true
                adapter.notifyDataSetChanged()
            }
            albumPopup?.apply {
                if (isShowing) {
                    dismiss()
                }
            }
        }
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
