/*
 * Handles a download-complete broadcast that carries a DownloadManager id. It finds the finished
 * file's local URI, reads the download's content through its content URI, and hashes those bytes
 * with SHA-1. It then compares that hash with the "apk_hash" string in the "preference" shared
 * preferences, so the expected hash must be written there before the broadcast arrives. Only equal
 * strings launch the system package installer, through a FileProvider URI. A missing local URI or
 * an unopenable file ends in a failure toast, while a hash mismatch ends after just a debug log.
 */
package com.dalnetec.ts.app.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import com.evbetor.app.util.MessageDigestUtils
import app.logging.LogHelper
import app.billing.ToastUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class PackageInstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // -1 marks a broadcast without a download id, and such intents are ignored entirely.
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        if (downloadId != -1L) {
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // This content URI is the one read for hashing, while the local file URI below is the
            // one handed to the installer.
            val contentUri = manager.getUriForDownloadedFile(downloadId)
            val cursor: Cursor = manager.query(DownloadManager.Query().setFilterById(downloadId))
            var fileUri: String? = ""
            if (cursor.moveToFirst()) {
                // Only the first row is used, and an empty cursor leaves fileUri as the empty
                // string, which the blank check below rejects.
                fileUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
            }
            cursor.close()
            if (fileUri.isNullOrBlank()) {
                ToastUtils.showToast(context, "示例阅读更新失败，请重试")
                return
            }
            val sharedPreferences = context.getSharedPreferences("preference", Context.MODE_PRIVATE)
            val hash: String? = sharedPreferences.getString("apk_hash", "")
            try {
                val inputStream = context.contentResolver.openInputStream(contentUri)
                val algorithm = MessageDigestUtils.ALGORITHM.SHA_1
                // Hex digest of the downloaded file, or null when it cannot be computed.
                val newHash: String? = try {
                    val digest = MessageDigest.getInstance(algorithm.algorithmName)
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = inputStream!!.read(buffer)
                        if (read == -1) {
                            break
                        }
                        digest.update(buffer, 0, read)
                    }
                    // Signum 1 makes the digest bytes read as a positive number, so the hex text
                    // never starts with a minus sign.
                    BigInteger(1, digest.digest()).toString(16)
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                    null
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                } finally {
                    // Runs after a successful read and after either caught failure, so the stream
                    // is closed in every path handled here.
                    inputStream?.close()
                }
                LogHelper.logger.log(Log.DEBUG, null, "hash:%s, apk hash:%s", newHash, hash)
                // Only install the downloaded APK when its hash matches the stored one.
                if (newHash == hash) {
                    // The path is rebuilt from the local URI and exposed under the provider
                    // authority, so the installer receives a content URI instead of a raw file
                    // path.
                    val uriFromFile = FileProvider.getUriForFile(context, "com.dalnetec.ts.app.provider", File(Uri.parse(fileUri).path))
                    val install = Intent(Intent.ACTION_VIEW)
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    install.setDataAndType(uriFromFile, "application/vnd.android.package-archive")
                    // The read grant lets the installer open the provider URI, and NEW_TASK is
                    // required because a receiver's context has no activity task.
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(install)
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                ToastUtils.showToast(context, "示例阅读更新失败，请重试")
            }
        }
    }
}
