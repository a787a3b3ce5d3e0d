/*
 * Wraps an Android Context so it can be passed around as one object.
 */
package com.dalnetec.ts.app.ui.reader.endpage

import android.content.Context

class ContextHolder(val context: Context)
