package domain

/**
 * The state a screen component is in: loading, done with data, done with nothing to show, at the end
 * of a paged list, or failed with a code and description.
 */
sealed class ComponentState {
    object Loading : ComponentState()

    object Success : ComponentState()

    object Empty : ComponentState()

    object End : ComponentState()

    data class Error(val code: Int, val desc: String?) : ComponentState() {
        val message: String? get() = desc
        val errorCode: Int get() = code
    }
}

typealias ComponentLoading = ComponentState.Loading
typealias LoadingState = ComponentState.Loading
typealias SuccessState = ComponentState.Success
typealias EmptyState = ComponentState.Empty
typealias FeedListEnd = ComponentState.End
typealias ErrorState = ComponentState.Error

typealias ComponentResource<T> = resource.ComponentResource<T>
