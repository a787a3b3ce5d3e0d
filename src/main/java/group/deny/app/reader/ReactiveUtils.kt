package group.deny.app.reader

import app.payment2.PurchaseResult
import errors.toErrorInfo
import group.deny.platform_api.payment.model.ActionStatus
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import resource.ComponentResource
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState

/**
 * Builds the values that screens and payment listeners emit: component resources in each state,
 * purchase results, and media types.
 */
object ReactiveUtils {
    @JvmStatic
    fun <T> loading(): ComponentResource<T> = ComponentResource(LoadingState, null)

    @JvmStatic
    fun loadingState(): ComponentResource<Nothing> = ComponentResource(LoadingState, null)

    @JvmStatic
    fun empty(): ComponentResource<Nothing> = ComponentResource(EmptyState, null)

    @JvmStatic
    fun emptyResource(): ComponentResource<Nothing> = empty()

    @JvmStatic
    fun emptyResult(): ComponentResource<Nothing> = empty()

    @JvmStatic
    fun <T> success(data: T): ComponentResource<T> = ComponentResource(SuccessState, data)

    /** A success that carries no data, for a finished action. */
    @JvmStatic
    fun success(): ComponentResource<Nothing> = ComponentResource(SuccessState, null)

    @JvmStatic
    fun signal(): ComponentResource<Nothing> = success()

    @JvmStatic
    fun <T> successResource(data: T): ComponentResource<T> = success(data)

    @JvmStatic
    fun <T> successState(data: T): ComponentResource<T> = success(data)

    @JvmStatic
    fun <T> wrap(data: T): ComponentResource<T> = success(data)

    @JvmStatic
    fun <T> toResult(data: T): ComponentResource<T> = success(data)

    @JvmStatic
    fun <T> toResource(data: T): ComponentResource<T> = success(data)

    @JvmStatic
    fun <T> toComponentResource(data: T): ComponentResource<T> = success(data)

    @JvmStatic
    fun <T> fromUpdateInfo(data: T): ComponentResource<T> = success(data)

    @JvmStatic
    fun error(code: Int, desc: String?): ComponentResource<Nothing> = ComponentResource(ErrorState(code, desc), null)

    @JvmStatic
    fun failure(code: Int, desc: String?): ComponentResource<Nothing> = error(code, desc)

    @JvmStatic
    fun toError(code: Int, desc: String?): ComponentResource<Nothing> = error(code, desc)

    @JvmStatic
    fun errorResult(code: Int, desc: String?): ComponentResource<Nothing> = error(code, desc)

    /** The failure with the code and description it resolves to. */
    @JvmStatic
    fun error(throwable: Throwable): ComponentResource<Nothing> {
        val info = throwable.toErrorInfo()
        return error(info.code, info.desc)
    }

    @JvmStatic
    fun errorState(throwable: Throwable): ComponentResource<Nothing> = error(throwable)

    @JvmStatic
    fun errorResource(throwable: Throwable): ComponentResource<Nothing> = error(throwable)

    /** The user left the purchase of skuId. */
    @JvmStatic
    fun canceled(skuId: String): PurchaseResult = PurchaseResult(ActionStatus.USER_CANCEL, skuId)

    @JvmStatic
    fun cancelResult(skuId: String): PurchaseResult = canceled(skuId)

    /** skuId is a non-consumable the user already owns. */
    @JvmStatic
    fun alreadyOwned(skuId: String): PurchaseResult = PurchaseResult(ActionStatus.PRODUCT_OWNED, skuId)

    @JvmStatic
    fun ownedResult(skuId: String): PurchaseResult = alreadyOwned(skuId)

    /** The purchase of skuId failed with errorCode (such as "gp_6") and an optional message. */
    @JvmStatic
    fun failed(skuId: String, errorCode: String?, errorMsg: String?): PurchaseResult =
        PurchaseResult(ActionStatus.UNKNOWN_ERROR, skuId, null, errorMsg, errorCode)

    @JvmStatic
    fun errorResult(skuId: String, errorCode: String?, errorMsg: String?): PurchaseResult =
        failed(skuId, errorCode, errorMsg)

    @JvmStatic
    fun paymentError(skuId: String, errorCode: String?, errorMsg: String?): PurchaseResult =
        failed(skuId, errorCode, errorMsg)

    @JvmStatic
    fun parseMediaType(value: String): MediaType = value.toMediaType()
}

/** The same builders under the names other callers use. */
typealias ResourceUtils = ReactiveUtils
typealias ResultHelper = ReactiveUtils

fun <T> T.toSuccessResource(): ComponentResource<T> = ReactiveUtils.success(this)

fun <T> T.toResource(): ComponentResource<T> = ReactiveUtils.success(this)

fun emptyResource(): ComponentResource<Nothing> = ReactiveUtils.empty()

fun errorResource(code: Int, desc: String?): ComponentResource<Nothing> = ReactiveUtils.error(code, desc)

/** This code, with desc, as an error resource. */
fun Int.toErrorResource(desc: String?): ComponentResource<Nothing> = ReactiveUtils.error(this, desc)
