/*
 * A callback built from a HighlightImpl; calling it throws NullPointerException.
 */
package group.deny.highlight

internal class HighlightImplShowCallback(highlight: HighlightImpl) : () -> Unit {
    override operator fun invoke() {
        throw NullPointerException()
    }
}
