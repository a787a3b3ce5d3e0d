package offline

/**
 * One offline web package: when it was updated, its name, where it is downloaded from, its size
 * and, once unpacked, the folder it lies in. needUpdate stays true until a cached copy as new as
 * this one is found.
 */
class OfflinePackageInfo(
    val updateTime: Int,
    val name: String,
    val url: String,
    val size: Long,
    var filePath: String?,
) {
    var needUpdate: Boolean = true
}
