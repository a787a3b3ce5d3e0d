package com.google.firebase.messaging

/** The stream a message payload is read from. */
typealias d_2 = java.io.InputStream
