/*
 * Carries the avatar change flow for UserInfoFragment, acting by kind. As an activity result
 * callback, kind 0 takes the picked image Uri, prepares a cache folder and launches the crop
 * screen with fixed square options, while other kinds take the crop result, push the cropped file
 * onto avatarFileSubject and show a cancelable progress dialog. As a Consumer, kind 0 closes that
 * dialog and other kinds announce completion and load the new avatar into the image view.
 */
package com.dalnetec.ts.app.ui.accountcenter.userinfo

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.Glide
import com.dalnetec.ts.app.R
import com.yalantis.ucrop.UCrop
import io.reactivex.functions.Consumer
import app.billing.ToastUtils
import java.io.File

class UserInfoFragmentCallback(
    private val fragment: UserInfoFragment,
    private val kind: Int
) : Consumer<Any>, ActivityResultCallback<Any?> {
    override fun onActivityResult(data: Any?) {
        when (kind) {
            0 -> {
                val uri = data as Uri?
                UserInfoFragment.defaultPosition
                // A null Uri, as when no image was picked, does nothing.
                uri?.run {
                    val cacheDir = fragment.requireContext().applicationContext.cacheDir
                    // A null cacheDir leaves the path null, which leads to the storage error toast
                    // below.
                    var cachePath: String? = cacheDir?.absolutePath?.plus("/boxing")
                    try {
                        if (!TextUtils.isEmpty(cachePath)) {
                            val cacheFile = File(cachePath)
                            if (!cacheFile.exists()) {
                                cacheFile.mkdirs()
                            }
                        }
                    } catch (ignored: Exception) {
                        // An exception while checking or creating the folder clears the path so
                        // the user sees the storage error instead of a crop screen.
                        cachePath = null
                    }
                    if (cachePath.isNullOrEmpty()) {
                        ToastUtils.showToast(
                            fragment.context,
                            fragment.getString(R.string.error_reading_storage_device)
                        )
                    } else {
                        // The file name is the current time in milliseconds plus .jpg, so each
                        // crop writes a new file.
                        val destination = Uri.Builder()
                            .scheme("file")
                            .appendPath(cachePath)
                            .appendPath(String.format("%s.jpg", System.currentTimeMillis()))
                            .build()

                        // The crop is locked to a 1:1 square with free-style cropping off, at most
                        // 200 by 200 pixels, saved as JPEG at quality 100, with the bottom
                        // controls hidden.
                        val options = UCrop.Options()
                        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
                        options.setCompressionQuality(100)
                        options.setFreeStyleCropEnabled(false)
                        options.withAspectRatio(1f, 1f)
                        options.withMaxResultSize(200, 200)
                        options.setToolbarTitle(fragment.getString(R.string.crop_avatar_page_title))
                        options.setHideBottomControls(true)

                        val cropIntent = UCrop.of(this, destination)
                            .withOptions(options)
                            .getIntent(fragment.requireContext())
                            .setClass(fragment.requireContext(), ImageUCopActivity::class.java)
                        fragment.permissionsLauncher.launch(cropIntent)
                    }
                }
            }
            else -> {
                val result = data as ActivityResult
                UserInfoFragment.defaultPosition
                // Only result code 2 is acted on; any other code, including
                // Activity.RESULT_CANCELED (0), leaves the avatar unchanged.
                if (result.resultCode == 2) {
                    val resultData = result.data
                    if (resultData != null) {
                        val temAvatarFile = File(UCrop.getOutput(resultData)?.path.toString())
                        // avatarFileSubject keeps this file as its latest value, which is what the
                        // completion Consumer later loads into the avatar image.
                        fragment
                            .viewModel
                            .avatarFileSubject
                            .onNext(temAvatarFile)
                        val mProgressDialog: ProgressDialog = ProgressDialog.show(
                            fragment.context,
                            fragment.getString(R.string.hint_text),
                            fragment.getString(R.string.user_info_page_uploading)
                        )
                        // Stored on the fragment so the kind 0 Consumer can close it later.
                        fragment.mUploadDialog = mProgressDialog
                        // Cancelable, so the user can close it with back while the upload goes on.
                        fragment.mUploadDialog.setCancelable(true)
                    }
                }
            }
        }
    }

    /**
     * The received item is ignored; kind alone decides the action.
     */
    override fun accept(data: Any?) {
        when (kind) {
            0 -> {
                UserInfoFragment.defaultPosition
                // The isShowing check skips the dismiss when the user has already closed the
                // dialog.
                if (fragment.mUploadDialog.isShowing) {
                    fragment.mUploadDialog.dismiss()
                }
            }
            else -> {
                UserInfoFragment.defaultPosition
                ToastUtils.showToast(fragment.context, fragment.getString(R.string.user_info_page_upload_complete))
                Glide.with(fragment)
                    .load(fragment.viewModel.avatarFileSubject.value)
                    .into(fragment.binding.avatarImage)
            }
        }
    }
}
