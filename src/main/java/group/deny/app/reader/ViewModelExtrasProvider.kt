/*
 * Supplies creation extras for a view model: the producer's result when a producer is given,
 * otherwise the activity's default extras.
 */
package group.deny.app.reader

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 优先使用 extrasProducer 提供的 [CreationExtras]，否则使用默认值
 */
class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val viewModels: ComponentActivity,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: viewModels.defaultViewModelCreationExtras

}
