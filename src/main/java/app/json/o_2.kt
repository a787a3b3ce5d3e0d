package app.json

/** Moshi's builder, under the name the audio decoder gives it. */
typealias o_2 = com.squareup.moshi.Moshi.Builder
