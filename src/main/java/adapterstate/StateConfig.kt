package adapterstate

import statenotify.StateNotifier

/** Whether changes are recorded (enabled), whether one waits to be handed on, and who hears of it. */
class StateConfig {
    @JvmField var enabled: Boolean = true
    @JvmField var pending: Boolean = false
    lateinit var notifier: StateNotifier
}
