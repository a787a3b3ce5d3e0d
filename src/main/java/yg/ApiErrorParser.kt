package yg

import com.elritix.common.exception.ResolvedErrorException
import rb.MessageMappers

/** Any failure as the resolved API error (code and desc) the screens show. */
object ApiErrorParser {
    fun parse(error: Throwable): ResolvedErrorException = MessageMappers.resolveError(error)
}
