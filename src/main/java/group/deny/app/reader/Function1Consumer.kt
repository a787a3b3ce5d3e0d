/*
 * Acts as an RxJava Consumer that passes each value, null included, to handler. inAction 0 through
 * 10 and any other value all take the same path, so the call is identical for every inAction.
 */
package group.deny.app.reader

class Function1Consumer(
    val inAction: Int,
    val handler: (Any?) -> Unit
) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(t: Any?) {
        when(inAction) {
            0 -> { handler(t) }
            1 -> { handler(t) }
            2 -> { handler(t) }
            3 -> { handler(t) }
            4 -> { handler(t) }
            5 -> { handler(t) }
            6 -> { handler(t) }
            7 -> { handler(t) }
            8 -> { handler(t) }
            9 -> { handler(t) }
            10 -> { handler(t) }
            else -> handler(t)
        }
    }
}
