/*
 * Forwards each received id list into the view model's availableIdsSubject.
 */
package group.deny.app.reader

internal class AvailableIdsConsumer(
    private val viewModel: SubscribeViewModel,
) : (List<Int>) -> Unit {
    override fun invoke(p1: List<Int>) {
        viewModel.availableIdsSubject.onNext(p1)
    }
}
