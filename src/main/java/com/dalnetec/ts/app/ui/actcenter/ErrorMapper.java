/*
 * Turns an error into a result by casting it to Throwable and passing it to onErrorResult.
 */
package com.dalnetec.ts.app.ui.actcenter;

public final class ErrorMapper implements rxfunctions.Consumer2 {
  @Override
  public final java.lang.Object apply(final java.lang.Object error) {
    return ActCenterViewModel$bindRequest$disposable$1.onErrorResult((java.lang.Throwable) error);
  }
}
