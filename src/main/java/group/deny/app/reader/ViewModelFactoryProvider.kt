/*
 * Returns the activity's default view model factory on each call; it reads the property again each
 * time instead of caching it.
 */
package group.deny.app.reader

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 提供默认的 ViewModel 工厂
 */
class ViewModelFactoryProvider(private val viewModels: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = viewModels.defaultViewModelProviderFactory
}
