package com.elritix.data.network.model

/** A catalogue chapter: the same model the audio API reads. */
typealias SimpleChapterModel = com.elritix.data.audio.network.model.SimpleChapterModel
