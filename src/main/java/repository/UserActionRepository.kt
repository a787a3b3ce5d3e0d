package repository

import app.popup.ChapterPaymentInfo
import app.popup.UserActionDialogData
import app.popup.UserActionPopActionDetail
import io.reactivex.Flowable
import io.reactivex.Single

/** The user-action pop-ups: their settings from the server and the show times kept on the device. */
interface UserActionRepository {
    fun deleteShowTimes(isAll: Boolean)

    fun getUserActionDialogData(): Single<UserActionDialogData>

    fun getUserActionDialogPageData(popPosition: String): Single<Map<String, UserActionPopActionDetail>>

    fun getUserActionDialogPageShowTime(id: Int): Flowable<ChapterPaymentInfo>
}
