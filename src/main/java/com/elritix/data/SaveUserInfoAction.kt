/*
 * Builds a User entity from a UserModel and passes it to the database's saveUser.
 */
package com.elritix.data

import com.elritix.data.network.model.UserModel
import app.book.entity.User

class SaveUserInfoAction(
    private val repository: UserDataRepository
) : (UserModel) -> Unit {
    override fun invoke(it: UserModel) {
        // The arguments are positional and must match the User constructor's order. The sixteenth
        // is a literal 0, the next two are null, and the last is true only when experienceStatus
        // equals 2, so a value of 1 gives false.
        repository.coreStore.database.saveUser(
            User(
                it.userId,
                it.nickname,
                it.avatar,
                it.label,
                it.level,
                it.mobile,
                it.email,
                it.isVip,
                it.vipEndTime,
                it.coin,
                it.gold,
                it.coupon,
                it.receivedCoupon,
                it.isOwner,
                it.registerTime,
                0,
                null,
                null,
                it.otherSourceStatus,
                it.sourceIcon,
                it.experienceStatus == 2
            )
        )
    }

}
