package com.dalnetec.ts.app.ui.reader.dialog

import functions.Consumer

/**
 * Adapts a Kotlin callback to Consumer for use in the streams.
 */
class ActionConsumer(val type: Int, val callback: (Any) -> Unit) : Consumer<Any> {

  // Every type forwards the value to the callback unchanged.
  override fun accept(content: Any) {
    callback(content)
  }
}
