package rb

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ExceptionTransform

/**
 * The error side of the message mappers: any Throwable as the resolved error (code and desc) that
 * the screens show; an error already resolved is returned as it is.
 */
object MessageMappers {
    fun resolveError(e: Throwable): ResolvedErrorException = ExceptionTransform.toResolvedError(e)

    fun fromThrowable(e: Throwable): ResolvedErrorException = resolveError(e)
}

/** This error as the message (code and desc) the screens show. */
fun Throwable.asMessage(): ResolvedErrorException = MessageMappers.resolveError(this)
