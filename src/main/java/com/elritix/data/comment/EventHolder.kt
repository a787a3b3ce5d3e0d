package com.elritix.data.comment

/** The analytics event that the event rules read and edit: current is the event as it now stands. */
class EventHolder(@JvmField var current: Any? = null)
