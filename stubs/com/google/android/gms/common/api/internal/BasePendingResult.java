// Stand-in for Play services' BasePendingResult: a result of a Play services call that arrives later (no call is made here).
package com.google.android.gms.common.api.internal;

public abstract class BasePendingResult<R> {
}
