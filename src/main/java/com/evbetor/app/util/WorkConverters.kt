package com.evbetor.app.util

import android.net.Uri
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkInfo
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream

/**
 * Reads back the integers and bytes that WorkManager's tables keep for a work state, a backoff
 * policy, a network type and the content-URI triggers of a request.
 */
object WorkConverters {

    @JvmStatic
    fun toWorkState(value: Int): WorkInfo.State = when (value) {
        0 -> WorkInfo.State.ENQUEUED
        1 -> WorkInfo.State.RUNNING
        2 -> WorkInfo.State.SUCCEEDED
        3 -> WorkInfo.State.FAILED
        4 -> WorkInfo.State.BLOCKED
        5 -> WorkInfo.State.CANCELLED
        else -> throw IllegalArgumentException("Could not convert $value to State")
    }

    @JvmStatic
    fun toBackoffPolicy(value: Int): BackoffPolicy = when (value) {
        0 -> BackoffPolicy.EXPONENTIAL
        1 -> BackoffPolicy.LINEAR
        else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
    }

    @JvmStatic
    fun toNetworkType(value: Int): NetworkType = when (value) {
        0 -> NetworkType.NOT_REQUIRED
        1 -> NetworkType.CONNECTED
        2 -> NetworkType.UNMETERED
        3 -> NetworkType.NOT_ROAMING
        4 -> NetworkType.METERED
        5 -> NetworkType.TEMPORARILY_UNMETERED
        else -> throw IllegalArgumentException("Could not convert $value to NetworkType")
    }

    /** The triggers are a count, then each URI and whether its descendants count; null gives none. */
    @JvmStatic
    fun toTriggerSet(bytes: ByteArray?): LinkedHashSet<Constraints.ContentUriTrigger> {
        val triggers = LinkedHashSet<Constraints.ContentUriTrigger>()
        if (bytes == null) {
            return triggers
        }
        try {
            ObjectInputStream(ByteArrayInputStream(bytes)).use { input ->
                repeat(input.readInt()) {
                    triggers.add(Constraints.ContentUriTrigger(Uri.parse(input.readUTF()), input.readBoolean()))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return triggers
    }
}
