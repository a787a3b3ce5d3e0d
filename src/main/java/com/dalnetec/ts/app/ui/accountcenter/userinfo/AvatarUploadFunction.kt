/*
 * Turns a cropped avatar file into a repository upload that announces success on completeSubject,
 * reports failure through AvatarUploadErrorHandler, and then swallows the error.
 */
package com.dalnetec.ts.app.ui.accountcenter.userinfo

import com.elritix.data.UserDataRepository
import io.reactivex.Completable
import java.io.File

internal class AvatarUploadFunction(private val viewModel: UserInfoViewModel) :
    (File) -> Completable {

    /**
     * The error is reported first and then turned into completion, so a caller chaining these
     * uploads sees each one complete and one failure does not end its stream.
     */
    override fun invoke(it: File): Completable = (viewModel.repository as UserDataRepository).uploadAvatar(it)
        .doOnComplete { viewModel.completeSubject.onNext(Any()) }
        .doOnError(AvatarUploadErrorHandler(viewModel))
        .onErrorComplete()
}
