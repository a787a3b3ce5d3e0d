/*
 * Builds an in-app SkuDetailsParams object entirely through reflection, using the class and method
 * handles passed to the constructor. The companion's shared instance and initialized flag are
 * neither read nor set by this class's own code.
 */
package app.billing

import app.errors.ErrorHandler
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 异常捕获 - Sku商品信息列表查询.
 *
 * @property skuDetailsParamsClazz Sku商品信息列表类
 * @property builderClazz Builder内部类
 * @property newBuilderMethod SkuDetailsParams.newBuilder()
 * @property setTypeMethod SkuDetailsParams.Builder.setType()
 * @property setSkusListMethod SkuDetailsParams.Builder.setSkusList()
 * @property buildMethod SkuDetailsParams.Builder.build()
 */
class SkuDetailsQuery(
    val skuDetailsParamsClazz: Class<*>,
    val builderClazz: Class<*>,
    val newBuilderMethod: Method,
    val setTypeMethod: Method,
    val setSkusListMethod: Method,
    val buildMethod: Method,
) {

    companion object {
        @JvmField
        var instance: SkuDetailsQuery? = null

        @JvmField
        val initialized = AtomicBoolean(false)
    }

    /**
     * 生成Sku商品信息对象.
     *
     * @param skuList Sku列表
     * @return [Any]
     */
    fun buildSkuDetailsParams(skuList: ArrayList<*>?): Any? {
        // Once ErrorHandler reports this instance as disabled, the method returns null and skips
        // all reflection.
        if (ErrorHandler.isDisabled(this)) {
            return null
        }
        return try {
            // The chain runs newBuilder with a null receiver, then setType("inapp"), setSkusList
            // and build. Any step that returns null ends the chain with null.
            val obj = skuDetailsParamsClazz.invokeMethod(null, newBuilderMethod)
                ?: return null
            val objType = builderClazz.invokeMethod(obj, setTypeMethod, "inapp")
                ?: return null
            val objSkuList = builderClazz.invokeMethod(objType, setSkusListMethod, skuList)
                ?: return null
            builderClazz.invokeMethod(objSkuList, buildMethod)
        } catch (e: Throwable) {
            // Any Throwable, reflection failures included, goes to ErrorHandler, and the method
            // returns null.
            ErrorHandler.handle(this, e)
            null
        }
    }

}
