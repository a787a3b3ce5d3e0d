/*
 * Enumerates four actions: refresh, go back, go forward and report.
 */
package com.dalnetec.ts.app.ui.common

enum class Action {
    REFRESH,
    BACK,
    FORWARD,
    REPORT,
}
