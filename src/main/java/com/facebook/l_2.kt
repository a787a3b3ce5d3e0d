package com.facebook

/** The Facebook SDK's callback manager under the name the sign-in helper uses. */
typealias l_2 = CallbackManager
