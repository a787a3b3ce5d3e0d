package rg;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The app's name for RxJava's standard schedulers: single, computation, io, trampoline, new thread. */
public final class e_2 {
    public static final Scheduler a = Schedulers.single();
    public static final Scheduler b = Schedulers.computation();
    public static final Scheduler c = Schedulers.io();
    public static final Scheduler d = Schedulers.trampoline();
    public static final Scheduler e = Schedulers.newThread();

    private e_2() {
    }
}
