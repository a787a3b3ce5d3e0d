package network

import java.io.IOException

/** Told how a network request ended. */
interface NetworkCallback {
    fun onLoadFailed(exception: IOException)

    fun onResponse(response: NetworkResponse)
}
