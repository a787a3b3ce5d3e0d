package statenotify

/** Hands a changed adapter state on to those who follow it. */
class StateNotifier(@JvmField val state: Any)
