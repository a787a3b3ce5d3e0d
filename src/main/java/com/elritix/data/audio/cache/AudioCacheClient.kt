package com.elritix.data.audio.cache

import android.content.Context
import com.squareup.moshi.Moshi
import storage.ContextStorage

class AudioCacheClient(context: Context) : ContextStorage(context) {

    private val serializer by lazy {
        Moshi.Builder().build()
    }

}
