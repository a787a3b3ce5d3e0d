package com.squareup.moshi

/** Moshi, under the name the data layer's caches give their JSON serializer. */
typealias a0_2 = Moshi
