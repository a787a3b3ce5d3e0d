/*
 * Wraps the network API's sign-in and email-code calls in Singles. Each call reaches an endpoint
 * through coreStore.networkApi.api, then passes through SingleErrorTransform. Most logins store
 * the returned token with setAuthToken and save the mapped user through coreStore.localProvider.
 * The caller then gets only a map of "success" to true. The Google, WeChat, Facebook and LINE
 * logins first run syncMigrationData with action 1, so the migration request finishes before the
 * user is built and saved.
 */
package com.elritix.data

import com.elritix.common.transform.SingleErrorTransform
import domain.AuthContract
import io.reactivex.Completable
import io.reactivex.Single
import app.book.dao.toUser
import mapper.toAuth
import com.elritix.data.network.model.AuthModel

/**
 * Keeps no state of its own: networking, the auth token, local user storage and preferences are
 * all reached through coreStore.
 */
class AuthDataRepository(val coreStore: CoreStore) : AuthContract {

    /**
     * The verify response is thrown away and replaced by a new {"success": true} map, so callers
     * learn the outcome only from whether the Single succeeds or errors.
     */
    fun setEmailCode(email: String, emailCode: String, type: String): Single<Any> {
        return coreStore.networkApi.api.verifyEmailCode(email, emailCode, type).map {
            val data = HashMap<String, Any>()
            data["success"] = true
            data
        }.compose(SingleErrorTransform())
    }

    /**
     * Same shape as setEmailCode: the sendEmailCode response becomes the success map.
     */
    fun sendNoLoginCode(email: String, type: String): Single<Any> {
        return coreStore.networkApi.api.sendEmailCode(email, type).map {
            val data = HashMap<String, Any>()
            data["success"] = true
            data
        }.compose(SingleErrorTransform())
    }

    fun emailCodeLogin(isMale: Int, email: String, emailCode: String): Single<Any> {
        return coreStore.networkApi.api.loginByEmailCode(email, emailCode).flatMap {
            // The token is set inside flatMap, before toAuth runs, so any request made after this
            // Single succeeds carries it.
            coreStore.networkApi.setAuthToken(it.token)
            Single.just(it.toAuth(6))
        }.doOnSuccess {
            // saveUser runs in doOnSuccess ahead of the final map, so the user is stored even
            // though the caller only receives the success map.
            coreStore.localProvider.saveUser(it)
        }.compose(SingleErrorTransform()).map {
            it.toMap()
        }
    }

    fun loginWithGoogle(isMale: Int, code: String): Single<Any> {
        return coreStore.networkApi.api.loginBySns(linkedMapOf("sns_platform" to "google", "code" to code)).flatMap {
            // The Single from toSingle runs its block only after the migration Completable
            // completes. If the migration request fails, no token is set here, no user is saved,
            // and the error goes through SingleErrorTransform.
            syncMigrationData(1, it.token, it.userAuth.id).toSingle {
                coreStore.networkApi.setAuthToken(it.token)
                it.toAuth(3)
            }
        }.doOnSuccess {
            coreStore.localProvider.saveUser(it)
        }.compose(SingleErrorTransform()).map {
            it.toMap()
        }
    }

    fun loginWithTwitter(oauthToken: String, oauthTokenSecret: String, userId: String, screenName: String): Single<Any> {
        // Unlike the other logins, this one runs no migration sync and calls no saveUser; the
        // response is cast to AuthModel and its userAuth is returned through toUser.
        return coreStore.networkApi.api.loginBySns(linkedMapOf("sns_platform" to "twitter", "oauth_token" to oauthToken, "oauth_token_secret" to oauthTokenSecret, "user_id" to userId, "screen_name" to screenName)).doOnSuccess {
            coreStore.networkApi.setAuthToken(it.token)
        }.compose(SingleErrorTransform()).map {
            (it as AuthModel).userAuth.toUser()
        }
    }

    fun loginWithWechat(isMale: Int, code: String): Single<Any> {
        // Follows the Google flow with "weixin" as the platform and toAuth(5).
        return coreStore.networkApi.api.loginBySns(linkedMapOf("sns_platform" to "weixin", "code" to code)).flatMap {
            syncMigrationData(1, it.token, it.userAuth.id).toSingle {
                coreStore.networkApi.setAuthToken(it.token)
                it.toAuth(5)
            }
        }.doOnSuccess {
            coreStore.localProvider.saveUser(it)
        }.compose(SingleErrorTransform()).map {
            it.toMap()
        }
    }

    fun loginWithFacebook(isMale: Int, code: String): Single<Any> {
        // Follows the Google flow, but the code is sent under "access_token" rather than "code".
        return coreStore.networkApi.api.loginBySns(linkedMapOf("sns_platform" to "facebook", "access_token" to code)).flatMap {
            syncMigrationData(1, it.token, it.userAuth.id).toSingle {
                coreStore.networkApi.setAuthToken(it.token)
                it.toAuth(4)
            }
        }.doOnSuccess {
            coreStore.localProvider.saveUser(it)
        }.compose(SingleErrorTransform()).map {
            it.toMap()
        }
    }

    fun loginWithLine(autoRegister: Int, isMale: Int, code: String): Single<Any> {
        // autoRegister is sent as text, so 1 becomes "1"; otherwise this follows the Google flow
        // with toAuth(2).
        return coreStore.networkApi.api.loginBySns(linkedMapOf("sns_platform" to "line", "access_token" to code, "auto_register" to "$autoRegister")).flatMap {
            syncMigrationData(1, it.token, it.userAuth.id).toSingle {
                coreStore.networkApi.setAuthToken(it.token)
                it.toAuth(2)
            }
        }.doOnSuccess {
            coreStore.localProvider.saveUser(it)
        }.compose(SingleErrorTransform()).map {
            it.toMap()
        }
    }

    /**
     * Action 1 uses userMigrationData under the "save_user_migrationData:" key, and action 2 uses
     * fMMigrationData under the "_FM" key. Each key ends in the user id, so id 42 gives
     * "save_user_migrationData:42". Any other action returns a completed Completable and sets no
     * token.
     */
    private fun syncMigrationData(
        action: Int,
        gpToken: String,
        gpUserId: Int
    ): Completable {
        // Starts as already complete, so a skipped sync lets the login chain continue at once.
        var resultReadSync = Completable.complete()
        when (action) {
            1 -> {
                // The token is set before the request is built, so the migration call goes out
                // under the new login's token.
                coreStore.networkApi.setAuthToken(gpToken)
                // The request is built only when preferences.k with this key and true returns
                // true.
                if (coreStore.preferences.k("save_user_migrationData:" + gpUserId, true)) {
                    resultReadSync =
                        coreStore.networkApi.api.userMigrationData().doOnSuccess {
                            // Called only in doOnSuccess: a failed migration request leaves the
                            // key unchanged, so the next login for this user tries again.
                            coreStore.preferences.t(
                                "save_user_migrationData:" + gpUserId,
                                false
                            )
                        }
                            .ignoreElement()
                }
            }
            2 -> {
                coreStore.networkApi.setAuthToken(gpToken)
                if (coreStore.preferences.k("save_user_migrationData_FM:" + gpUserId, true)) {
                    resultReadSync =
                        coreStore.networkApi.api.fMMigrationData().doOnSuccess {
                            coreStore.preferences.t(
                                "save_user_migrationData_FM:" + gpUserId,
                                false
                            )
                        }
                            .ignoreElement()
                }
            }
        }
        return resultReadSync
    }

    /** The saved user reaches the caller as {"success": true}, like the code checks above. */
    private fun Any.toMap(): Map<String, Any> = hashMapOf("success" to true)
}
