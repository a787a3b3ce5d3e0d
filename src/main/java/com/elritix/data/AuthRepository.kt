package com.elritix.data

/** The name the sign-in screens give AuthDataRepository. */
typealias AuthRepository = AuthDataRepository
