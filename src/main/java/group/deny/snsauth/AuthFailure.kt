/*
 * Value object reporting that a login failed, holding the error code and the provider; equality
 * and the hash combine just those two fields, so instances with the same code and provider compare
 * equal and hash alike.
 */
package group.deny.snsauth

import com.evbetor.app.util.AppPreferences

/**
 * 授权失败
 */
class AuthFailure(
    val errorCode: Int,
    val authType: AuthType
) : AppPreferences() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthFailure) return false

        if (errorCode != other.errorCode) return false
        if (authType != other.authType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        result = 31 * result + authType.hashCode()
        return result
    }

    override fun toString(): String {
        return "Failure(errorCode=$errorCode, authType=$authType)"
    }


}
