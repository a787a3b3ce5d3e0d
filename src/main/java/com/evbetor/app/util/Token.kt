package com.evbetor.app.util

// type: 0 plain text, 1 link tag, 2 colour tag
data class Token(val type: Int, val prefix: String, val value: String)
