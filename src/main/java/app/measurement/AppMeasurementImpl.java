/*
 * Implements the y1_2 operations by calling into objects reached from the y0_2 given at
 * construction, mostly its m1_2 field p, which is cached as measurement. Event and property calls
 * pass a current time, taken from System.currentTimeMillis() or SystemClock.elapsedRealtime(). The
 * two property queries refuse to run when either of two thread checks holds. Otherwise they hand a
 * task to the worker in y0_2.j, read the result through an AtomicReference and treat a null result
 * as a timeout.
 */
package app.measurement;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.id1;
import com.google.android.gms.internal.ads.oc1;
import com.google.android.gms.internal.play_billing.b0_2;
import com.google.android.gms.measurement.internal.a2_2;
import com.google.android.gms.measurement.internal.c2_2;
import com.google.android.gms.measurement.internal.d0_2;
import com.google.android.gms.measurement.internal.d2_2;
import com.google.android.gms.measurement.internal.k3_2;
import com.google.android.gms.measurement.internal.m1_2;
import com.google.android.gms.measurement.internal.v0_2;
import com.google.android.gms.measurement.internal.y0_2;
import com.google.android.gms.measurement.internal.zzno;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class AppMeasurementImpl extends AbstractAppMeasurement {
    public final y0_2 service;
    public final m1_2 measurement;

    /**
     * b0_2.m(service) runs before any field is set, and y0_2.b(p) is applied to service.p before
     * it is cached, so later methods read measurement without repeating that step.
     */
    public AppMeasurementImpl(y0_2 service) {
        b0_2.m(service);
        this.service = service;
        m1_2 p = service.p;
        y0_2.b(p);
        this.measurement = p;
    }

    @Override
    public final void P(Bundle bundle) {
        m1_2 p = this.measurement;
        ((clock.SystemTimeSource) p.d()).getClass();
        // The cast of p.d() on the line above only checks the type and its result is discarded: it
        // throws ClassCastException unless p.d() is a clock.SystemTimeSource. The time passed to
        // b0 comes straight from System.currentTimeMillis().
        p.b0(bundle, System.currentTimeMillis());
    }

    @Override
    public final String U() {
        // Reads measurement.g and casts it to String; W returns the same value by the same
        // expression.
        return (String) this.measurement.g.get();
    }

    @Override
    public final String V() {
        // Reads field o of the y0_2 reached through measurement.a_3; the cast throws
        // ClassCastException if a_3 is some other type.
        c2_2 source = ((y0_2) this.measurement.a_3).o;
        y0_2.b(source);
        d2_2 info = source.c;
        // With no d2_2 in source.c the result is null; otherwise it is field a, while e returns
        // field b of the same object.
        if (info != null) {
            return info.a;
        }
        return null;
    }

    @Override
    public final String W() {
        return (String) this.measurement.g.get();
    }

    @Override
    public final int a(String str) {
        b0_2.i(str);
        // The result is the constant 25 for every str that b0_2.i lets through; the string affects
        // only that call.
        return 25;
    }

    @Override
    public final void b(String str, String str2, Bundle bundle) {
        // Reads service.p again instead of the cached measurement field, applies y0_2.b to it,
        // then forwards all three arguments to N unchanged.
        m1_2 p = this.service.p;
        y0_2.b(p);
        p.N(str, str2, bundle);
    }

    @Override
    public final Map c(String str, String str2, boolean z) {
        Map map;
        m1_2 p = this.measurement;
        // Both refusals log through X().f and return an empty map without starting the task; the
        // logged messages name this branch the analytics worker thread and the next one the main
        // thread.
        if (p.c0().E()) {
            p.X().f.c("Cannot get user properties from analytics worker thread");
            map = Collections.emptyMap();
        } else if (id1.k()) {
            p.X().f.c("Cannot get user properties from main thread");
            map = Collections.emptyMap();
        } else {
            AtomicReference atomicReference = new AtomicReference();
            v0_2 worker = ((y0_2) p.a_3).j;
            y0_2.e(worker);
            // The oc1 task gets the reference to fill. A reference still null after y returns is
            // logged as a timeout, with z as the logged value.
            worker.y(atomicReference, 5000L, "get user properties", new oc1(p, atomicReference, str, str2, z));
            List<zzno> list = (List) atomicReference.get();
            if (list == null) {
                d0_2 log = p.X();
                log.f.b(Boolean.valueOf(z), "Timed out waiting for handle get user properties, includeInternal");
                map = Collections.emptyMap();
            } else {
                // The map is sized to the list, but properties whose zza() is null are skipped, so
                // it can hold fewer entries; by the Map contract a repeated name b keeps the last
                // non-null value.
                collection.CompactMap result = new collection.CompactMap(list.size());
                for (zzno property : list) {
                    Object value = property.zza();
                    if (value != null) {
                        result.put(property.b, value);
                    }
                }
                map = result;
            }
        }
        return map;
    }

    @Override
    public final void d(String str, String str2, Bundle bundle) {
        m1_2 p = this.measurement;
        ((clock.SystemTimeSource) p.d()).getClass();
        // As in P, the discarded cast only checks the type of p.d(); O gets the three arguments
        // unchanged, two true flags and the wall-clock time.
        p.O(str, str2, bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final String e() {
        c2_2 source = ((y0_2) this.measurement.a_3).o;
        y0_2.b(source);
        d2_2 info = source.c;
        if (info != null) {
            return info.b;
        }
        return null;
    }

    @Override
    public final List f(String str, String str2) {
        ArrayList arrayList;
        m1_2 p = this.measurement;
        if (p.c0().E()) {
            p.X().f.c("Cannot get conditional user properties from analytics worker thread");
            arrayList = new ArrayList(0);
        } else if (id1.k()) {
            p.X().f.c("Cannot get conditional user properties from main thread");
            arrayList = new ArrayList(0);
        } else {
            AtomicReference atomicReference = new AtomicReference();
            v0_2 worker = ((y0_2) p.a_3).j;
            y0_2.e(worker);
            worker.y(atomicReference, 5000L, "get conditional user properties", new a2_2(p, atomicReference, str, str2));
            List list = (List) atomicReference.get();
            if (list == null) {
                // Unlike c, the timeout path returns a fresh list directly; a non-null result is
                // converted by k3_2.r0.
                p.X().f.b(null, "Timed out waiting for get conditional user properties");
                return new ArrayList();
            }
            arrayList = k3_2.r0(list);
        }
        return arrayList;
    }

    @Override
    public final void h(String str) {
        y0_2 owner = this.service;
        com.google.android.gms.measurement.internal.b_2 component = owner.i();
        // owner.n.getClass() keeps only a null check on n. The time passed to F is milliseconds
        // since boot from SystemClock.elapsedRealtime(), not wall-clock time.
        owner.n.getClass();
        component.F(SystemClock.elapsedRealtime(), str);
    }

    @Override
    public final void i(String str) {
        y0_2 owner = this.service;
        com.google.android.gms.measurement.internal.b_2 component = owner.i();
        // Works as h does, but forwards the elapsed-realtime stamp and str to C instead of F.
        owner.n.getClass();
        component.C(SystemClock.elapsedRealtime(), str);
    }

    @Override
    public final long zza() {
        k3_2 utils = this.service.l;
        // y0_2.c is applied to service.l before H0 is read from it.
        y0_2.c(utils);
        return utils.H0();
    }
}
