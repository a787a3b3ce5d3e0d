package callback

import call.HttpCall
import java.io.IOException
import response.HttpResponse

/** Told how an HTTP call ended. */
interface RequestListener {
    fun onFailure(call: HttpCall, exception: IOException)

    fun onResponse(call: HttpCall, response: HttpResponse)
}
