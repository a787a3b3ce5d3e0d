/*
 * Returns an installed package's signatures from the package manager, or an empty array when none
 * are listed.
 */
package fontsupport

import android.content.pm.PackageManager
import android.content.pm.Signature

/** Reads the signatures of an installed package. */
open class SignatureReader {
    /**
     * An unknown package name throws NameNotFoundException.
     */
    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
}
