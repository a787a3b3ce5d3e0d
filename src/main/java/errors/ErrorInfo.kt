package errors

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ExceptionTransform

/**
 * The code, description and HTTP code (exCode) that a failure resolves to, as the payment and
 * sign-in screens show it.
 */
fun Throwable.toErrorInfo(): ResolvedErrorException = ExceptionTransform.toResolvedError(this)
