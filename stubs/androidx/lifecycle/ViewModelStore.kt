// Stand-in for androidx.lifecycle.ViewModelStore (AndroidX lifecycle-viewmodel): holds an owner's view models by key and clears them together.
package androidx.lifecycle

open class ViewModelStore {
    private val map = mutableMapOf<String, ViewModel>()

    fun put(key: String, viewModel: ViewModel) {
        map.put(key, viewModel)?.clear()
    }

    operator fun get(key: String): ViewModel? = map[key]

    fun keys(): Set<String> = HashSet(map.keys)

    fun clear() {
        for (vm in map.values) {
            vm.clear()
        }
        map.clear()
    }
}

/** Has a ViewModelStore. */
interface ViewModelStoreOwner {
    val viewModelStore: ViewModelStore
}

/** Has a factory for the view models made without one. */
interface HasDefaultViewModelProviderFactory {
    val defaultViewModelProviderFactory: ViewModelProvider.Factory

    val defaultViewModelCreationExtras: androidx.lifecycle.viewmodel.CreationExtras
        get() = androidx.lifecycle.viewmodel.CreationExtras.Empty
}
