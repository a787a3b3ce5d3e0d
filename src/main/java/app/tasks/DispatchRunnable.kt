package app.tasks

import ui.bookshelf.BaseShelfFragment

/**
 * Runs one of several small deferred actions on [target], selected by [kind].
 */
class DispatchRunnable(val target: Any,val kind:Int) : Runnable {
    /**
     * Each kind casts target to its own type, so a target that does not fit kind throws
     * ClassCastException. Only kind 13 is built; any other kind does nothing.
     */
    override fun run() {
        when (kind) {
            13->{
                val shelf = target as BaseShelfFragment
                val defaultIndex = BaseShelfFragment.DEFAULT_INDEX
                shelf.recyclerView.scrollToPosition(0)
            }
        }
    }
}
