package com.google.firebase.messaging

/** The scope event rules run in. */
open class r_2
