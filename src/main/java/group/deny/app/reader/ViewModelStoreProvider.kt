/*
 * Returns the activity's view model store on each call, so the view models created there are
 * scoped to that activity.
 */
package group.deny.app.reader

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 提供 [ViewModelStore]
 */
class ViewModelStoreProvider(private val viewModels: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = viewModels.viewModelStore
}
