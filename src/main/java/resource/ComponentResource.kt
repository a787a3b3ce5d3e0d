package resource

import domain.ComponentState
import errors.toErrorInfo

/**
 * A component's state (domain.ComponentState) with the data that came with it (null while loading,
 * empty or failed). Kotlin callers that hold any data write ComponentResource<*>.
 */
data class ComponentResource<out T>(val state: ComponentState, val data: T?) {
    /** The state, under the name some screens read it by. */
    val status: ComponentState get() = state
}

typealias ComponentLoading = ComponentState.Loading
typealias LoadingState = ComponentState.Loading
typealias SuccessState = ComponentState.Success
typealias EmptyState = ComponentState.Empty
typealias FeedListEnd = ComponentState.End
typealias ErrorState = ComponentState.Error

/** The failure as an error resource, with the code and description it resolves to. */
fun Throwable.toErrorResult(): ComponentResource<Nothing> {
    val info = toErrorInfo()
    return ComponentResource(ErrorState(info.code, info.desc), null)
}
