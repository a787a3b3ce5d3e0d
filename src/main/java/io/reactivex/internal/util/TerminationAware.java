/*
 * Marker interface extending Callback without declaring methods of its own.
 */
package io.reactivex.internal.util;

import core.Callback;

public interface TerminationAware extends Callback {
}
