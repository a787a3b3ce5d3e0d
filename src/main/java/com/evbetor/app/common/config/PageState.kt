package com.evbetor.app.common.config

/** Where a paged record list stands: loading, all loaded, nothing to show, or failed. */
enum class PageState {
    LOADING,
    COMPLETE,
    EMPTY,
    ERROR
}
