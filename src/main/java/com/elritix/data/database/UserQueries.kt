package com.elritix.data.database

import app.book.dao.UserDao

/** Writes the user's coin and premium balance. */
fun UserDao.updateUserBalance(uid: Int, coin: Int, premium: Int) =
    database.executeUpdate("update user set coin=?, premium=? where uid=?", coin.toLong(), premium.toLong(), uid.toLong())

/** Marks the user checked in for today. */
fun UserDao.markCheckedIn(uid: Int) = database.executeUpdate("update user set checkedIn=1 where uid=?", uid.toLong())
