/*
 * Value object for a successful login, holding a credential map and the provider; equality
 * compares the map by content plus the provider, and the hash folds both together with a
 * multiplier of 31.
 */
package group.deny.snsauth

import com.evbetor.app.util.AppPreferences

/**
 * 授权成功
 */
class AuthSucceed(
    val token: Map<String, String?>,
    val authType: AuthType
) : AppPreferences() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthSucceed) return false

        if (token != other.token) return false
        if (authType != other.authType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + authType.hashCode()
        return result
    }

    override fun toString(): String {
        return "Succeed(token=$token, authType=$authType)"
    }


}
