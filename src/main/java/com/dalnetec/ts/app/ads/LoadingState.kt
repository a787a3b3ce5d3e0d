/*
 * Lists three ad load states: loading, loaded and failed.
 */
package com.dalnetec.ts.app.ads

enum class LoadingState {
    LOADING, LOADED, FAILED
}
