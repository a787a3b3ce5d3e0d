/*
 * Converts UserModel to and from a JSON object whose snake_case keys map one-to-one onto the
 * model's 19 properties. Reading walks the object once. It matches each key against a prebuilt
 * options table, decodes the value with one of four shared type adapters and clears that
 * property's bit in a mask. After the object closes, the mask decides between calling the primary
 * constructor and a reflectively found defaults constructor that fills in missing properties.
 * Writing emits every property under the same keys in a fixed order, and the cached constructor is
 * the only state kept between calls besides the adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class UserModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserModel>() {

    /**
     * Key table for selectName: a key's position here is the index that fromJson switches on, so
     * inserting or reordering keys shifts every case below and must be matched there, in the mask
     * bits and in toJson.
     */
    private val options = JsonReader.Options.of(
        "user_id",
        "user_nick",
        "user_avatar",
        "user_mobile",
        "user_email",
        "user_email_verify",
        "user_reg_time",
        "user_vip_level",
        "user_vip_time",
        "user_vip_expiry",
        "user_coin",
        "user_premium",
        "dedicated_premium",
        "sign_in",
        "vip_state",
        "follow_author_number",
        "first_login",
        "user_identity",
        "user_length"
    )

    /**
     * Four adapters are built once from the Moshi instance and reused for every property of their
     * type; intAdapter alone serves id, emailVerify, vipLevel, coin, premium, dedicatedPremium,
     * followAuthorNumber, userIdentity and shortStoryUserFlag.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nick")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "regTime")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "checkIn")

    @Volatile
    private var constructorRef: Constructor<UserModel>? = null

    /**
     * Reads one JSON object into a UserModel. For a key the JSON omits, the local's starting value
     * is passed along but ignored, because its still-set mask bit makes the defaults constructor
     * use the model's own default. Any null handed back by a type adapter is reported through
     * unexpectedNull, naming both the Kotlin property and the JSON key, so an explicit null fails
     * while an absent key does not.
     */
    override fun fromJson(reader: JsonReader): UserModel {
        var id: Int = 0
        // String properties start as null, so the later casts to String are reached only when the
        // mask shows the key was read with a non-null value.
        var nick: String? = null
        var avatar: String? = null
        var mobile: String? = null
        var email: String? = null
        var emailVerify: Int = 0
        var regTime: Long = 0
        var vipLevel: Int = 0
        var vipTime: Long = 0
        var vipExpiry: Long = 0
        var coin: Int = 0
        var premium: Int = 0
        var dedicatedPremium: Int = 0
        var checkIn: Boolean = false
        var vipState: Boolean = false
        var followAuthorNumber: Int = 0
        var firstLogin: Boolean = false
        var userIdentity: Int = 0
        var shortStoryUserFlag: Int = 0
        // One bit per property; a cleared bit means the property was read from JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed, leaving
            // that name unconsumed.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("id", "user_id", reader)
                    // Clearing bit 0 records that id came from JSON, and each later case clears
                    // the bit for its own index, up to 0x40000 for index 18. A repeated key
                    // overwrites the earlier value and clears the same bit again.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    nick = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("nick", "user_nick", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    avatar = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("avatar", "user_avatar", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    mobile = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("mobile", "user_mobile", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    email = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("email", "user_email", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    emailVerify = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("emailVerify", "user_email_verify", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    regTime = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("regTime", "user_reg_time", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    vipLevel = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("vipLevel", "user_vip_level", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    vipTime = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("vipTime", "user_vip_time", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    vipExpiry = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("vipExpiry", "user_vip_expiry", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    coin = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("coin", "user_coin", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    premium = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("premium", "user_premium", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    dedicatedPremium = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    checkIn = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("checkIn", "sign_in", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    vipState = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("vipState", "vip_state", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    followAuthorNumber = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("followAuthorNumber", "follow_author_number", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    firstLogin = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("firstLogin", "first_login", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    userIdentity = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("userIdentity", "user_identity", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    // The JSON key user_length fills shortStoryUserFlag, and toJson writes it back
                    // under that same key.
                    shortStoryUserFlag = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("shortStoryUserFlag", "user_length", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                -1 -> {
                    // An unknown key is consumed together with its value, whatever its shape, so
                    // extra fields in the JSON do not stop the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject expects every member to be consumed, which the loop ensures by handling or
        // skipping each key.
        reader.endObject()
        // All 19 properties present: call the primary constructor directly
        if (mask0 == 0x7ffff.inv()) {
            // 0x7ffff has the low 19 bits set, so ~0x7ffff means every property bit was cleared. A
            // payload missing only user_coin leaves bit 10 (0x400) set and takes the other branch
            // instead.
            return UserModel(
                id = id,
                nick = nick as String,
                avatar = avatar as String,
                mobile = mobile as String,
                email = email as String,
                emailVerify = emailVerify,
                regTime = regTime,
                vipLevel = vipLevel,
                vipTime = vipTime,
                vipExpiry = vipExpiry,
                coin = coin,
                premium = premium,
                dedicatedPremium = dedicatedPremium,
                checkIn = checkIn,
                vipState = vipState,
                followAuthorNumber = followAuthorNumber,
                firstLogin = firstLogin,
                userIdentity = userIdentity,
                shortStoryUserFlag = shortStoryUserFlag
            )
        } else {
            // Missing properties take their defaults through the synthetic defaults constructor
            val localConstructor: Constructor<UserModel> = this.constructorRef
                ?: UserModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing mask and null fill the defaults constructor's last two parameters, and
            // a set bit tells it to drop that argument and use the declared default. For example,
            // JSON with only user_id and user_nick gives mask0 = -1 & ~0x1 & ~0x2 = ~0x3, so bits
            // 2 through 18 stay set and the other 17 properties take their defaults. Primitive
            // locals are boxed for newInstance.
            return localConstructor.newInstance(
                id,
                nick,
                avatar,
                mobile,
                email,
                emailVerify,
                regTime,
                vipLevel,
                vipTime,
                vipExpiry,
                coin,
                premium,
                dedicatedPremium,
                checkIn,
                vipState,
                followAuthorNumber,
                firstLogin,
                userIdentity,
                shortStoryUserFlag,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 19 properties as one JSON object under the keys fromJson reads, whether or not
     * they hold default values. A null model is rejected with NullPointerException, and the
     * message points callers to nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value: UserModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys come out in options order, and each value goes through the same shared adapter used
        // for reading, so a written object reads back into the same property values.
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.id)
        writer.name("user_nick")
        stringAdapter.toJson(writer, value.nick)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("user_mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.name("user_email")
        stringAdapter.toJson(writer, value.email)
        writer.name("user_email_verify")
        intAdapter.toJson(writer, value.emailVerify)
        writer.name("user_reg_time")
        longAdapter.toJson(writer, value.regTime)
        writer.name("user_vip_level")
        intAdapter.toJson(writer, value.vipLevel)
        writer.name("user_vip_time")
        longAdapter.toJson(writer, value.vipTime)
        writer.name("user_vip_expiry")
        longAdapter.toJson(writer, value.vipExpiry)
        writer.name("user_coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("user_premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("sign_in")
        booleanAdapter.toJson(writer, value.checkIn)
        writer.name("vip_state")
        booleanAdapter.toJson(writer, value.vipState)
        writer.name("follow_author_number")
        intAdapter.toJson(writer, value.followAuthorNumber)
        writer.name("first_login")
        booleanAdapter.toJson(writer, value.firstLogin)
        writer.name("user_identity")
        intAdapter.toJson(writer, value.userIdentity)
        writer.name("user_length")
        intAdapter.toJson(writer, value.shortStoryUserFlag)
        writer.endObject()
    }

    /**
     * Fixed label naming this adapter and its model type when the adapter is printed.
     */
    override fun toString() = "GeneratedJsonAdapter(UserModel)"
}
