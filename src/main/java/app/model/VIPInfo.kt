/*
 * Holds a VIP summary: open flag, expiry, description, linked pages, level and pause state.
 */
package app.model

/**
 * As for any data class, equality compares all nine fields.
 */
data class VIPInfo(
    val isOpen: Boolean,
    val desc: String,
    val expiryTime: Long,
    val memberH5: String,
    val memberPrivilegeH5: String,
    val memberDesc: String,
    val vipPausedStatus: Int,
    val vipLevel: Int,
    val pausedAutoResumeTime: Long)
