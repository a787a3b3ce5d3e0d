package com.google.android.gms.internal.measurement

/** A value the event rules hand from step to step (see c0_2). */
open class n_2
