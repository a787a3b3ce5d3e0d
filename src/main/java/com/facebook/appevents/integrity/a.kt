/*
 * Runs MlInference for MTML_INTEGRITY_DETECT on a text with 30 zero dense features and returns
 * whether the first predicted label exists and differs from "none". Any Throwable goes to
 * ErrorHandler and yields false, as does ErrorHandler reporting this object as crashing.
 */
package com.facebook.appevents.integrity

import com.facebook.appevents.ml.ModelManager
import ml.MlInference
import shield.ErrorHandler

object a {
  @JvmField
  var b = false
  @JvmField
  var c = false

  fun a(text: String): Boolean {
    return if (ErrorHandler.isCrashing(this)) false else try {
      var result: String? = null
      if (!ErrorHandler.isCrashing(this)) {
        try {
          // zero-filled dense features
          val feature = FloatArray(30)
          for (i in 0 until 30) {
            feature[i] = 0.0f
          }
          val prediction = MlInference.predict(
            ModelManager.Task.MTML_INTEGRITY_DETECT, arrayOf(feature), arrayOf(text))
          result = prediction?.get(0) ?: "none"
        } catch (t: Throwable) {
          ErrorHandler.handle(this, t)
        }
      }
      // result stays null when the inner call threw, so that case also returns false.
      result != null && "none" != result
    } catch (t: Throwable) {
      ErrorHandler.handle(this, t)
      false
    }
  }
}
