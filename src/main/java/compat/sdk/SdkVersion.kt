/*
 * Reads Build.VERSION.SDK_INT once by reflection. The result is null when the class is
 * unavailable, the value is not an Int, or the value is not positive.
 */
package compat.sdk

internal object SdkVersion {
    val sdkInt: Int? = run {
        try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntVal = buildClass.getField("SDK_INT").get(null)
            sdkIntVal as? Int
        } catch (t: Throwable) {
            null
        }
    }.let { if (it == null || it <= 0) null else it }
}
