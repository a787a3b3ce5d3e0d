/*
 * Resolves host names to IP addresses through Google's public DNS-over-HTTPS JSON endpoint,
 * keeping each host's addresses and TTLs in memory and in SharedPreferences. init must run before
 * any lookup, since it sets the preferences, JSON parser and HTTP client. getInetAddress tries the
 * in-memory cache, then a blocking HTTPS query, then the system resolver. preLoad fills the memory
 * cache for a host from disk.
 */
package com.elritix.common.httpdns

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Patterns
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.elritix.common.httpdns.model.GoogleDnsModelJsonAdapter
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import java.net.InetAddress
import java.util.concurrent.TimeUnit

//使用google server
enum class DnsCache {
    CACHE;

    /**
     * Stores the update time and TTL list under prefixed keys, and the address list under the bare
     * host name.
     */
    private lateinit var mPreferences: SharedPreferences
    private val mUpdateTime: MutableMap<String, Long> = HashMap()
    private lateinit var moshi: Moshi

    /**
     * Each host maps to its addresses, each paired with its TTL in seconds, in answer order.
     */
    private val mIpCache: LinkedHashMap<String, List<Pair<InetAddress, Int>>> = LinkedHashMap()
    private lateinit var client: OkHttpClient

    /**
     * Returns an empty list both when the host was never cached and when ttlEnd reports it
     * expired, so callers treat the two cases the same way.
     */
    private fun getAddressFromCached(host: String): List<InetAddress> {
        return mIpCache[host]?.let { list ->
            if (ttlEnd(host)) {
                emptyList()
            } else {
                list.map { pair ->
                    pair.first
                }
            }
        } ?: emptyList()
    }

    private fun getHttpDnsSync(host: String): List<InetAddress> {
        val list: MutableList<InetAddress> = mutableListOf()
        val call = client.newCall(
            Request
                .Builder()
                .url(String.format("https://dns.google/resolve?name=%s", host))
                .get()
                .build()
        )
        try {
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                val body = response.body?.string() ?: ""

                val model = GoogleDnsModelJsonAdapter(moshi).fromJson(body)
                val builder = StringBuilder()
                val builder1 = StringBuilder()
                val listTemp: MutableList<Pair<InetAddress, Int>> = mutableListOf()
                // Each answer's data is parsed with InetAddress.getByName. Its address and TTL are
                // appended in step to the pairs and to both ';'-joined strings, so position i in
                // the two strings describes the same record.
                model?.answer?.forEach {
                    val address = InetAddress.getByName(it.data)
                    list.add(address)
                    listTemp.add(Pair(address, it.TTL))

                    builder.append(it.data)
                    builder.append(";")
                    builder1.append(it.TTL)
                    builder1.append(";")
                }

                // The memory entry and update time are replaced even when there are no answers,
                // which leaves the host with an empty entry.
                mIpCache[host] = listTemp
                mPreferences.edit().putLong(SP_KEY_UPDATE_TIME + host, System.currentTimeMillis())
                    .apply()
                mPreferences.edit().putString(SP_KEY_TTL_TIME + host, builder1.toString()).apply()
                // 结果为空时不写入本地缓存
                if (!TextUtils.isEmpty(builder.toString())) {
                    mPreferences.edit().putString(host, builder.toString()).apply()
                }
            }
        } catch (e: Exception) {
            // Any failure, even partway through the answers, is only printed. Addresses added so
            // far stay in the returned list, while the memory cache keeps its earlier entry.
            e.printStackTrace()
        } finally {
            // Set even when the request fails, so this host's TTL age counts from its last attempt.
            mUpdateTime[host] = System.currentTimeMillis()
        }
        return list
    }

    /**
     * Missing keys read as 0 and empty strings, which gives the host an empty entry with update
     * time 0.
     */
    private fun loadDnsFromDisk(host: String) {
        val updateTime = mPreferences.getLong(SP_KEY_UPDATE_TIME + host, 0)
        val tempTimeList = mPreferences.getString(SP_KEY_TTL_TIME + host, "") ?: ""
        val resultList = mPreferences.getString(host, "") ?: ""
        mUpdateTime[host] = updateTime
        val list =
            resultList.split(";").filter {
                it.isNotBlank()
            }.map {
                InetAddress.getByName(it)
            }
        val tempList = tempTimeList.split(";").filter {
            it.isNotBlank()
        }.map {
            it.toInt()
        }

        mIpCache[host] = list zip tempList
    }

    private fun ttlEnd(host: String): Boolean {
        mIpCache[host]?.let { list ->
            list.forEach {
                // The entry expires when the elapsed ms exceed any record's TTL in seconds. For
                // example, TTL 300 expires 300000 ms after the host's update time.
                if (System.currentTimeMillis() - (mUpdateTime[host] ?: 0L) > it.second * 1000) {
                    return true
                }
            }
        } ?: return true
        // An empty entry runs the loop zero times and counts as unexpired, yet
        // getAddressFromCached then yields no addresses.
        return false
    }

    //---------------------------外部API--------------------
    fun getInetAddress(host: String?): List<InetAddress> {
        // Null, and strings that Patterns.DOMAIN_NAME rejects, skip both caches and go straight to
        // the system resolver, which throws UnknownHostException when it cannot resolve the name.
        if (host == null ||
            !Patterns.DOMAIN_NAME.matcher(host).matches()
        ) {
            //host为null或不是域名
            return InetAddress.getAllByName(host).toList()
        }
        var list: List<InetAddress> = getAddressFromCached(host)
        if (list.isNullOrEmpty()) {
            list = getHttpDnsSync(host)
            if (list.isEmpty()) {
                list = InetAddress.getAllByName(host).toList()
            }
        }
        return list
    }

    fun init(
        context: Context,
    ) {
        moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        mPreferences = context.getSharedPreferences(DNS_CACHE, Context.MODE_PRIVATE)
        client = OkHttpClient
            .Builder()
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                }
            )
            .connectTimeout(3, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Restores the host's entry from disk, so a later getInetAddress can answer without a network
     * call while the stored update time is still within the TTLs.
     */
    fun preLoad(host: String) {
        loadDnsFromDisk(host)
        val list = getAddressFromCached(host)
        if (!list.isNullOrEmpty()) {
            ttlEnd(host)
        }
    }

    companion object {
        private const val DNS_CACHE = "dns"
        private const val SP_KEY_UPDATE_TIME = "update_time"
        private const val SP_KEY_TTL_TIME = "ttl_time"
        private const val SP_KEY_REQUEST_ERROR = "error_time"
        private const val ERROR_DURING = 10 * 60 * 1000L // 10 分钟
    }
}
