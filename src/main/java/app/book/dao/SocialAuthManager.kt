/*
 * Runs social sign-in through Google, LINE and Facebook for an AuthView, and turns each provider's
 * activity result into a call back on that view. The first constructor builds a Google sign-in
 * client with the email scope, a LINE API client and a Facebook callback manager with a login
 * callback registered on it. signInWithGoogle and signInWithLine start screens with request codes
 * 6 and 5, and handleActivityResult matches those codes before handing every result to the
 * Facebook callback manager. The companion's logInWithReadPermissions builds and launches a
 * Facebook login request itself. The untyped fields are also cast to an executor, a task chain and
 * a dependency map by chainSerialTask, chainTask and visit, so which methods work depends on what
 * the fields hold.
 */
package app.book.dao

import android.accounts.Account
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.FacebookException
import com.facebook.h0_2
import com.facebook.internal.CallbackManagerImpl.RequestCodeOffset
import com.facebook.internal.u0_2
import com.facebook.login.CodeChallengeMethod
import com.facebook.login.LoginClient
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.internal.ads.id1
import com.google.android.gms.internal.play_billing.b0_2
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.api.LineApiClientBuilder
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginResult
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import com.dalnetec.ts.app.ui.FeedBackCompanion
import com.dalnetec.ts.app.ui.authorization.AuthView
import com.dalnetec.ts.app.ui.authorization.FacebookLoginCallback
import com.dalnetec.ts.app.ui.authorization.StartActivityOnComplete
import com.elritix.data.audio.ComponentHolder
import chain.ChainContinuation
import collection.CompactMap
import crash.ErrorHandler
import googlesignin.GoogleAuthClient
import fd.ChannelEndpoints
import linescope.LineScopes
import logging.LoginEventBundles
import navigation.BookDetailNavigator
import signinstore.SignInStore
import strings.TextConcat
import tasks.BaseTask
import tasks.ResultTask
import warmup.BrowserWarmup

import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

import org.json.JSONException
import org.json.JSONObject

class SocialAuthManager {

    /**
     * In the first constructor this is the AuthView that gets submitForm, showMessage and
     * showLoading calls; chainSerialTask and chainTask cast the same field to an Executor.
     */
    @JvmField
    var listener: Any? = null
    /**
     * Holds the Google client built in the constructor; the chain methods read it as the current
     * tail of a task chain and replace it, and visit reads it as a map from a node to its list of
     * dependencies.
     */
    @JvmField
    var signInClient: Any? = null
    @JvmField
    var lineApiClient: Any? = null
    /**
     * The Facebook callback manager that receives every activity result; the chain methods lock on
     * it and assert it is non-null.
     */
    @JvmField
    var callbackManager: Any? = null

    constructor(context: Context, view: AuthView) {
        this.listener = view
        val defaultOptions = GoogleSignInOptions.l
        b0_2.m(defaultOptions)
        // The scopes are copied into a new HashSet, so the additions and removals below change
        // only this copy and not the shared default options.
        val scopes = HashSet<Scope>(defaultOptions.b)
        val optionFlag = defaultOptions.d
        val serverClientId = defaultOptions.g
        val account: Account? = defaultOptions.c
        val hostedDomain = defaultOptions.h
        val extensions = GoogleSignInOptions.b0(defaultOptions.i)
        val logSessionId = defaultOptions.j
        val emailScope = Scope(1, "email")
        val extraScopes = arrayOf<Scope>()
        scopes.add(emailScope)
        scopes.addAll(Arrays.asList(*extraScopes))
        b0_2.i("YOUR_GOOGLE_SERVER_CLIENT_ID")
        // The condition holds when the default options carry no server client id or carry the same
        // id that is passed to the new options below.
        b0_2.e(
            "two different server client ids provided",
            serverClientId == null || serverClientId == "YOUR_GOOGLE_SERVER_CLIENT_ID"
        )
        scopes.add(GoogleSignInOptions.m)
        // When scope p is already present, scope o is dropped, so the two are never requested
        // together.
        if (scopes.contains(GoogleSignInOptions.p)) {
            val overlappingScope = GoogleSignInOptions.o
            if (scopes.contains(overlappingScope)) {
                scopes.remove(overlappingScope)
            }
        }
        // The email scope added above means the set is never empty here, so scope n is added
        // whenever the option flag is set, whatever the account is.
        if (optionFlag && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.n)
        }
        // Most copied values are passed through unchanged, but the server client id is fixed to
        // the id checked above instead of the default's value.
        this.signInClient = com.facebook.appevents.cloudbridge.d_2.j(
            context,
            GoogleSignInOptions(
                3, ArrayList(scopes), account, optionFlag, true, false,
                "YOUR_GOOGLE_SERVER_CLIENT_ID", hostedDomain, extensions, logSessionId
            )
        )
        this.lineApiClient = LineApiClientBuilder(context, "YOUR_LINE_CHANNEL_ID").build()
        // The manager is created before the login callback is registered on it, and
        // handleActivityResult passes every result to it, which is how Facebook results reach
        // FacebookLoginCallback.
        this.callbackManager = com.facebook.internal.j_2()
        val facebookLoginCallback = FacebookLoginCallback(this, 0)
        com.facebook.login.s_2.f
            .e()
            .c(callbackManager as com.facebook.CallbackManager, facebookLoginCallback)
    }

    /**
     * Leaves all four fields null, so they must be assigned before any method is called, since
     * each method casts them.
     */
    constructor()

    fun signInWithGoogle(context: Context, fragment: Fragment) {
        val store = SignInStore.getInstance(context)
        // The stored account is read while holding the store's lock.
        val account: GoogleSignInAccount? = synchronized(store) {
            store.signInAccount
        }
        // With an account already stored, the sign-in screen starts only after sign-out completes;
        // otherwise it starts at once with request code 6, which handleActivityResult matches.
        if (account != null) {
            // Sign out the previous account first, then start the sign-in screen
            (signInClient as GoogleAuthClient).signOut().addOnCompleteListener(StartActivityOnComplete(this, fragment))
        } else {
            fragment.startActivityForResult((signInClient as GoogleAuthClient).signInIntent(), 6)
        }
    }

    fun signInWithLine(fragment: Fragment) {
        try {
            val context = fragment.requireContext()
            val paramsBuilder = com.linecorp.linesdk.auth.a()
            // Only the login scope is requested.
            paramsBuilder.a = Collections.singletonList(LineScopes.LOGIN_SCOPE)
            val authenticationParams = LineAuthenticationParams(paramsBuilder)
            val configBuilder = ChannelEndpoints("YOUR_LINE_CHANNEL_ID", context)
            val authenticationConfig = LineAuthenticationConfig(configBuilder)
            // The flag is static, so the warm-up task runs at most once per process, even across
            // several managers.
            if (!BrowserWarmup.started) {
                BrowserWarmup.started = true
                Executors.newSingleThreadExecutor()
                    .execute(com.google.android.gms.ads.internal.overlay.c_2(context.applicationContext, 10))
            }
            val intent = Intent(context, LineAuthenticationActivity::class.java)
            intent.putExtra("authentication_config", authenticationConfig)
            intent.putExtra("authentication_params", authenticationParams)
            // Request code 5 is the case handleActivityResult reads the LINE result from; any
            // exception while building the request is shown to the view as a message.
            fragment.startActivityForResult(intent, 5)
        } catch (e: Exception) {
            (listener as AuthView).showMessage(e.message)
        }
    }

    companion object {
        @JvmStatic
        fun logInWithReadPermissions(fragment: Fragment) {
            val accessToken: AccessToken? = FeedBackCompanion.currentAccessToken()
            // A current token whose a_3 date is not before now is cleared from the current-token
            // holders, and express login is switched off in the login manager's preferences before
            // the new request is built.
            if (accessToken != null && !Date().after(accessToken.a_3)) {
                val loginManager = com.facebook.login.s_2.f.e()
                com.facebook.g_2.f.n().c(null, true)
                BookDetailNavigator.setCurrentAuthenticationToken(null)
                h0_2.d.g().a(null, true)
                val editor: SharedPreferences.Editor = loginManager.c.edit()
                editor.putBoolean("express_login_allowed", false)
                editor.apply()
            }
            u0_2.d(fragment.requireContext())
            val loginManager = com.facebook.login.s_2.f.e()
            val permissions: Collection<String> = Arrays.asList("email", "public_profile")
            val fragmentHolder = ComponentHolder(fragment)
            // Each requested permission is checked, and the first one that id1.h flags aborts the
            // call with a FacebookException that names it.
            for (permission in permissions) {
                if (id1.h(permission)) {
                    val message = TextConcat.concat(
                        "Cannot pass a publish or manage permission (", permission,
                        ") to a request for read authorization"
                    )
                    throw FacebookException(message)
                }
            }
            // Arrays.asList returns a List, so this cast always succeeds.
            val permissionList = permissions as List<String>
            val loginConfig = com.facebook.login.k_2(permissionList)
            var codeChallenge = loginConfig.c
            var method = CodeChallengeMethod.S256
            // The S256 transform is tried first; if it throws, the method falls back to PLAIN and
            // the challenge keeps its untransformed value, while the request still gets the
            // original verifier below.
            try {
                codeChallenge = kotlin.reflect.w_2.g(codeChallenge, method)
            } catch (e: FacebookException) {
                method = CodeChallengeMethod.PLAIN
            }
            val loginBehavior = loginManager.a
            val permissionSet = kotlin.collections.h0_2.K(loginConfig.a)
            val defaultAudience = loginManager.b
            val authType = loginManager.d
            val applicationId = com.facebook.t_2.b()
            val authId = UUID.randomUUID().toString()
            val targetApp = loginManager.e
            val nonce = loginConfig.b
            val codeVerifier = loginConfig.c
            val request = LoginClient.Request(
                loginBehavior, permissionSet, defaultAudience, authType, applicationId,
                authId, targetApp, nonce, codeVerifier, codeChallenge, method
            )
            // The reauthorize flag follows whether a current access token is active.
            request.f = FeedBackCompanion.isCurrentAccessTokenActive()
            request.j = null
            request.k = false
            request.m = false
            request.n = false
            val loginStarter = com.facebook.login.q_2(fragmentHolder)
            val logger = com.facebook.login.r_2.a.a(loginStarter.b)
            if (logger != null) {
                // request.m was set to false just above, so the event name is always
                // fb_mobile_login_start.
                val eventName = if (request.m) "foa_mobile_login_start" else "fb_mobile_login_start"
                // Logging is skipped for a logger marked as crashing, and any throwable is passed
                // to the error handler, so a logging failure never stops the login.
                if (!ErrorHandler.isObjectCrashing(logger)) {
                    try {
                        val bundle = LoginEventBundles.forAuthId(request.e)
                        // A JSONException leaves the bundle without its extras string, and the
                        // event is still logged.
                        try {
                            val extras = JSONObject()
                            extras.put("login_behavior", loginBehavior.toString())
                            extras.put("request_code", RequestCodeOffset.Login.toRequestCode())
                            extras.put("permissions", TextUtils.join(",", request.b as Iterable<*>))
                            extras.put("default_audience", request.c.toString())
                            extras.put("isReauthorize", request.f)
                            val facebookVersion = logger.c
                            if (facebookVersion != null) {
                                extras.put("facebookVersion", facebookVersion)
                            }
                            val requestTargetApp = request.l
                            if (requestTargetApp != null) {
                                extras.put("target_app", requestTargetApp.toString())
                            }
                            bundle.putString("6_extras", extras.toString())
                        } catch (e: JSONException) {
                        }
                        logger.b.a(bundle, eventName)
                    } catch (e: Throwable) {
                        ErrorHandler.handleThrowable(logger, e)
                    }
                }
            }
            val staticCallbacks = com.facebook.internal.j_2.b
            val offset = RequestCodeOffset.Login
            // A static callback for the Login request code is registered before launch, so the
            // result goes to the login manager even if this fragment is recreated.
            staticCallbacks.q(offset.toRequestCode(), com.facebook.login.p_2(loginManager))
            val intent = Intent()
            intent.setClass(com.facebook.t_2.a(), FacebookActivity::class.java)
            intent.action = request.a.toString()
            val requestBundle = Bundle()
            requestBundle.putParcelable("request", request)
            intent.putExtra("com.facebook.LoginFragment:Request", requestBundle)
            // Resolving the intent first tests whether FacebookActivity is declared; the support
            // fragment is preferred, the native fragment is the fallback, and the method returns
            // once either starts it.
            if (com.facebook.t_2.a().packageManager.resolveActivity(intent, 0) != null) {
                try {
                    val requestCode = offset.toRequestCode()
                    val holder = loginStarter.a
                    val supportFragment = holder.supportFragment as Fragment?
                    if (supportFragment != null) {
                        supportFragment.startActivityForResult(intent, requestCode)
                    } else {
                        val nativeFragment = holder.nativeFragment as android.app.Fragment?
                        nativeFragment?.startActivityForResult(intent, requestCode)
                    }
                    return
                } catch (e: ActivityNotFoundException) {
                }
            }
            // Reached when the activity does not resolve or throws ActivityNotFoundException; the
            // failure is reported to the login manager as an ERROR result before the exception is
            // thrown.
            val error = FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
            com.facebook.login.s_2.a(loginStarter.b, LoginClient.Result.Code.ERROR, null, error, false, request)
            throw error
        }
    }

    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only codes 5 and 6 are handled here; every code, including these, then falls through to
        // the Facebook callback manager.
        when (requestCode) {
            // LINE login
            5 -> {
                // A missing intent or missing extra becomes an error result, so the switch below
                // always has a response code.
                val loginResult: LineLoginResult = if (data == null) {
                    LineLoginResult.c("Callback intent is null")
                } else {
                    data.getParcelableExtra<LineLoginResult>("authentication_result")
                        ?: LineLoginResult.c("Authentication result is not found.")
                }
                when (loginResult.a) {
                    LineApiResponseCode.SUCCESS -> {
                        val credential: LineCredential? = loginResult.f
                        // A success without a credential calls nothing on the view.
                        if (credential != null) {
                            val accessToken = credential.a.a
                            val params = HashMap<String, Any>().apply {
                                put("token", accessToken)
                            }
                            (listener as AuthView).submitForm(params, 16)
                        }
                    }
                    // Cancellation and authentication-agent errors only call showLoading and show
                    // no message.
                    LineApiResponseCode.CANCEL, LineApiResponseCode.AUTHENTICATION_AGENT_ERROR -> {
                        (listener as AuthView).showLoading()
                    }
                    LineApiResponseCode.NETWORK_ERROR -> (listener as AuthView).showMessage("网络链接异常，请检查网络连接")
                    else -> {
                        (listener as AuthView).showMessage("授权失败")
                    }
                }
            }
            // Google sign-in
            6 -> {
                // getResult throws ApiException on failure, and the status code then selects the
                // message; a null account still submits an empty parameter map.
                val task: ResultTask = com.facebook.appevents.cloudbridge.d_2.k(data)
                try {
                    val account = task.getResult(ApiException::class.java) as GoogleSignInAccount?
                    val params = HashMap<String, Any?>()
                    if (account != null) {
                        params["token"] = account.g
                    }
                    (listener as AuthView).submitForm(params, 7)
                } catch (e: ApiException) {
                    e.printStackTrace()
                    when (e.statusCode) {
                        CommonStatusCodes.NETWORK_ERROR -> {
                            (listener as AuthView).showMessage("网络链接异常，请检查网络连接")
                        }
                        GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> {
                            (listener as AuthView).showLoading()
                        }
                        else -> {
                            (listener as AuthView).showMessage("授权失败")
                        }
                    }
                }
            }
        }
        (callbackManager as com.facebook.internal.j_2).a(requestCode, resultCode, data)
    }

    /**
     * Under the callback manager's lock, the callable is queued after the current tail, and a
     * continuation of the new task becomes the tail, so the next call waits for this one; the
     * caller gets the callable's task, not the stored tail.
     */
    fun chainSerialTask(callable: Callable<*>): BaseTask {
        synchronized(callbackManager!!) {
            val task = (signInClient as BaseTask).continueWith(
                listener as Executor, androidx.work.impl.model.l_2(this, callable, 0)
            )
            signInClient = task.continueWith(listener as Executor, ChainContinuation(this, 22))
            return task
        }
    }

    /**
     * Same chaining as chainSerialTask, but the callable's step is attached with continueWithTask,
     * and the caller again gets that task rather than the stored tail.
     */
    fun chainTask(callable: Callable<*>): BaseTask {
        synchronized(callbackManager!!) {
            val task = (signInClient as BaseTask).continueWithTask(
                listener as Executor, androidx.work.impl.model.l_2(this, callable, 0)
            )
            signInClient = task.continueWith(listener as Executor, ChainContinuation(this, 22))
            return task
        }
    }

    // Depth-first topological ordering over the dependency map
    fun visit(
        node: Any?,
        sortedNodes: ArrayList<Any?>,
        visitedNodes: HashSet<Any?>
    ) {
        // A node already emitted is skipped, so shared dependencies appear once in the output.
        if (sortedNodes.contains(node)) {
            return
        }
        // visitedNodes holds only the current recursion path, so meeting a node on it again means
        // a cycle: with A mapped to [B] and B to [A], visiting A reaches A again through B and
        // throws.
        if (visitedNodes.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visitedNodes.add(node)
        // A node missing from the map counts as having no dependencies.
        val neighbors = (signInClient as CompactMap<Any?, Any?>).getOrDefault(node, null) as ArrayList<Any?>?
        if (neighbors != null) {
            val length = neighbors.size
            for (i in 0 until length) {
                visit(neighbors[i], sortedNodes, visitedNodes)
            }
        }
        // Removing the node after its children lets a diamond such as A to [B, C], with B and C
        // both mapped to [D], finish without a false cycle.
        visitedNodes.remove(node)
        // A node is appended only after all its dependencies, so A mapped to [B] and B mapped to
        // [C] gives [C, B, A].
        sortedNodes.add(node)
    }
}
