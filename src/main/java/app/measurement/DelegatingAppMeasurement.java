/*
 * Passes each y1_2 call unchanged to the y1_2 given at construction and returns its result as is.
 * No argument is checked or changed here, so behavior, exceptions included, is whatever the
 * delegate does.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.y1_2;

import java.util.List;
import java.util.Map;

public final class DelegatingAppMeasurement extends AbstractAppMeasurement {
    public final y1_2 delegate;

    /**
     * The delegate is stored without a null check; a null delegate fails with NullPointerException
     * only at the first forwarded call.
     */
    public DelegatingAppMeasurement(y1_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void P(Bundle bundle) {
        this.delegate.P(bundle);
    }

    @Override
    public final String U() {
        return this.delegate.U();
    }

    @Override
    public final String V() {
        return this.delegate.V();
    }

    @Override
    public final String W() {
        return this.delegate.W();
    }

    @Override
    public final int a(String str) {
        // Returns whatever the delegate gives, not the fixed value that AppMeasurementImpl.a
        // returns.
        return this.delegate.a(str);
    }

    @Override
    public final void b(String str, String str2, Bundle bundle) {
        this.delegate.b(str, str2, bundle);
    }

    @Override
    public final Map c(String str, String str2, boolean z) {
        return this.delegate.c(str, str2, z);
    }

    @Override
    public final void d(String str, String str2, Bundle bundle) {
        this.delegate.d(str, str2, bundle);
    }

    @Override
    public final String e() {
        return this.delegate.e();
    }

    @Override
    public final List f(String str, String str2) {
        return this.delegate.f(str, str2);
    }

    @Override
    public final void h(String str) {
        this.delegate.h(str);
    }

    @Override
    public final void i(String str) {
        this.delegate.i(str);
    }

    @Override
    public final long zza() {
        return this.delegate.zza();
    }
}
