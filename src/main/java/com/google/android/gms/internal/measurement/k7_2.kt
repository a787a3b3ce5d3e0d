package com.google.android.gms.internal.measurement

import com.elritix.data.comment.EventHolder

/** The event an event rule runs on, as the rule's argument. */
class k7_2(@JvmField val event: EventHolder)
