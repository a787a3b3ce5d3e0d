/*
 * Runs the MediaStore queries on one background thread and posts each result to the host on the
 * main thread, so the album list and grid are only changed there. Requests run in the order they
 * are made.
 */
package app.photo.album

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.bilibili.boxing.model.entity.AlbumEntity
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.dalnetec.ts.app.R
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Reads the device's images for the picker, off the main thread: the albums (buckets) and, page
 * by page, the images of one album (all of them when the album id is null), newest first.
 */
class MediaPresenter(private val host: AlbumPopupHost) {
    /**
     * At most one thread and an unbounded queue: queries run one at a time, in order, and the
     * thread ends when idle.
     */
    private val worker = ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())
    private val main = Handler(Looper.getMainLooper())

    fun loadAlbums() {
        // Does nothing when the fragment is not attached to a context.
        val context = host.context?.applicationContext ?: return
        worker.execute {
            val albums = queryAlbums(context)
            main.post { host.showAlbums(albums) }
        }
    }

    fun loadMedia(page: Int, bucketId: String?) {
        val context = host.context?.applicationContext ?: return
        worker.execute {
            val media = queryMedia(context, page, bucketId)
            main.post { host.showMedia(page, media) }
        }
    }

    private fun queryAlbums(context: Context): List<AlbumEntity> {
        val all = AlbumEntity()
        all.mBucketName = context.getString(R.string.boxing_default_album_name)
        all.mIsSelected = true
        val byId = LinkedHashMap<String, AlbumEntity>()
        val projection = arrayOf(MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_MODIFIED + " desc"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without a bucket id are skipped and are not counted in the all-images entry
                // either.
                val id = cursor.getString(0) ?: continue
                // Rows come newest first, so albums keep the order of their newest image and take
                // their name from that row.
                val album = byId.getOrPut(id) {
                    AlbumEntity().also {
                        it.mBucketId = id
                        it.mBucketName = cursor.getString(1)
                    }
                }
                album.mCount++
                all.mCount++
            }
        }
        // The all-images entry always comes first and is the one that starts selected.
        return listOf(all) + byId.values
    }

    private fun queryMedia(context: Context, page: Int, bucketId: String?): List<BaseMedia> {
        val media = ArrayList<BaseMedia>()
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
        val selection = if (bucketId == null) null else MediaStore.Images.Media.BUCKET_ID + "=?"
        val args = if (bucketId == null) null else arrayOf(bucketId)
        // The cursor is set on the last row of the previous page, e.g. page 2 moves to row 1999
        // and reads from 2000. Page 0 starts before the first row, where moveToPosition reports
        // false. A page past the end gives an empty list.
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, args,
            MediaStore.Images.Media.DATE_MODIFIED + " desc"
        )?.use { cursor ->
            if (cursor.moveToPosition(page * PAGE_SIZE - 1) || page == 0) {
                while (media.size < PAGE_SIZE && cursor.moveToNext()) {
                    // Images without a path are skipped, and the page keeps filling to PAGE_SIZE
                    // from later rows.
                    val path = cursor.getString(1) ?: continue
                    media.add(ImageMedia(cursor.getString(0), path))
                }
            }
        }
        return media
    }

    companion object {
        const val PAGE_SIZE = 1000
    }
}
