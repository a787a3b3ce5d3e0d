package com.elritix.compontent.jsbridge.offline.net

/**
 * 网络请求基础类
 */
class HttpClientWrapper(val httpClient: HttpClient) {
}
