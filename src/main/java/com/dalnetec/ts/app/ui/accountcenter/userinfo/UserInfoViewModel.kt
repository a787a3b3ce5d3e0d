package com.dalnetec.ts.app.ui.accountcenter.userinfo

import android.content.Context
import android.net.Uri
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.UserInfo
import java.io.File
import java.io.IOException

class UserInfoViewModel(repository: UserDataRepository) : DisposableContainer(1) {

    val repository: UserDataRepository = repository
    /**
     * The Behavior subjects replay their latest value to new subscribers. The Publish subjects
     * deliver only events emitted after subscribing.
     */
    val userInfoSubject: BehaviorSubject<UserInfo> = BehaviorSubject.create()
    var userInfoLoaded: Boolean = false
    val errorSubject: PublishSubject<String> = PublishSubject.create()
    val completeSubject: PublishSubject<Any> = PublishSubject.create()
    val avatarFileSubject: BehaviorSubject<File> = BehaviorSubject.create()

    val historySubject: BehaviorSubject<List<UserInfo>> = BehaviorSubject.create()

    /** True while a new avatar uploads (the screen shows a progress dialog). */
    val progress: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** Messages the screen shows as toasts, e.g. why an upload failed. */
    val messageSubject: PublishSubject<String> = PublishSubject.create()

    /** Whether a user is signed in (the stores hold a user id). */
    val isLoggedIn: Boolean get() = repository.coreStore.userId > 0

    init {
        // An upload ends with the stored user written back (a new user) or with its failure's message.
        addDisposable(userInfoSubject.subscribe { if (progress.value == true) progress.onNext(false) })
        addDisposable(messageSubject.subscribe { if (progress.value == true) progress.onNext(false) })
    }

    /** The photo picked for the avatar: copied into the cache (the upload takes a file) and uploaded. */
    fun onPhotoCropped(context: Context, uri: Uri?) {
        uri ?: return
        val file = File(context.cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
        try {
            context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        } catch (e: IOException) {
            messageSubject.onNext(e.message.orEmpty())
            return
        }
        progress.onNext(true)
        avatarFileSubject.onNext(file)
    }

    /** Back from the crop step: the latest avatar file is uploaded again. */
    fun onPermissionsGranted() {
        avatarFileSubject.value?.let {
            progress.onNext(true)
            avatarFileSubject.onNext(it)
        }
    }
}
