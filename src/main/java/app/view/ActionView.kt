package app.view

/**
 * A view that runs one of its actions when asked; the click listener that wraps its own listener
 * calls performAction after handing the click on.
 */
interface ActionView {
    fun performAction(action: Int)
}
