/*
 * Runnable that routes many unrelated callbacks through one class. kind selects a branch of run,
 * and owner and payload carry that branch's inputs. Each branch casts them to the types it
 * expects, so a kind paired with the wrong objects throws ClassCastException. Kinds 0 to 6 serve
 * the task classes: continuations from TaskDispatcher and ForwardingListener, listener delivery,
 * and running a Callable into a TaskImpl. Later kinds deliver future, stream, event and coroutine
 * callbacks. payload is not final because kind 14 reassigns it.
 */
package tasks;

import android.util.SparseArray;

import com.google.android.gms.internal.play_billing.b0_2;
import com.google.android.gms.measurement.internal.d0_2;
import com.google.android.gms.measurement.internal.m1_2;
import com.google.android.gms.measurement.internal.zzmu;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.common.base.x_2;
import com.google.common.reflect.w_2;
import com.google.common.util.concurrent.e0_2;
import com.google.common.util.concurrent.m0_2;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.v_2;

import app.book.dao.ModelMappers;
import events.Event;
import events.EventHandler;
import events.EventSink;
import futures.FailureAccess;
import text.ToStringBuilder;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public Object payload;

    /**
     * Stores the same three fields as the other overload. The position of the int argument selects
     * the overload.
     */
    public TaskRunnable(Object payload, Object owner, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    public TaskRunnable(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Counts passes through kind 14's loop; other kinds ignore it.
        int iterations = 0;
        switch (this.kind) {
            case 0:
                // A canceled antecedent cancels the target without running the continuation.
                if (((Task) this.payload).isCanceled()) {
                    ((TaskImpl) ((TaskDispatcher) this.owner).listener).setCanceled();
                    return;
                }
                Object result;
                try {
                    // owner is a kind-0 TaskDispatcher. Its lock field holds the Continuation and
                    // its listener field holds the TaskImpl to settle.
                    result = ((Continuation) ((TaskDispatcher) this.owner).lock).then((Task) this.payload);
                } catch (RuntimeExecutionException e) {
                    // When the cause is an Exception it is unwrapped, so the target fails with the
                    // original exception. When the cause is an Error, another Throwable or null,
                    // the wrapper itself is stored.
                    if (e.getCause() instanceof Exception) {
                        ((TaskImpl) ((TaskDispatcher) this.owner).listener).setException((Exception) e.getCause());
                        return;
                    } else {
                        ((TaskImpl) ((TaskDispatcher) this.owner).listener).setException(e);
                        return;
                    }
                } catch (Exception e2) {
                    ((TaskImpl) ((TaskDispatcher) this.owner).listener).setException(e2);
                    return;
                }
                ((TaskImpl) ((TaskDispatcher) this.owner).listener).setResult(result);
                return;
            // ForwardingListener of kind 0, whose Continuation must return a Task. There is no
            // CancellationException branch here, so a thrown cancellation becomes a failure. The
            // input task's state is not checked before then runs.
            case 1:
                Task then;
                try {
                    then = (Task) ((Continuation) ((ForwardingListener) this.owner).target).then((Task) this.payload);
                } catch (RuntimeExecutionException e3) {
                    if (e3.getCause() instanceof Exception) {
                        ((ForwardingListener) this.owner).completionSource.setException((Exception) e3.getCause());
                        return;
                    } else {
                        ((ForwardingListener) this.owner).completionSource.setException(e3);
                        return;
                    }
                } catch (Exception e4) {
                    ((ForwardingListener) this.owner).completionSource.setException(e4);
                    return;
                }
                // A null Task fails the target with NullPointerException, so completionSource is
                // still settled.
                if (then == null) {
                    ((ForwardingListener) this.owner).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                } else {
                    // Registering the ForwardingListener for all three outcomes copies the
                    // returned task's final state into completionSource. The callbacks run on
                    // backgroundExecutor.
                    then.addOnSuccessListener(TaskExecutors.backgroundExecutor, (ForwardingListener) this.owner);
                    then.addOnFailureListener(TaskExecutors.backgroundExecutor, (ForwardingListener) this.owner);
                    then.addOnCanceledListener(TaskExecutors.backgroundExecutor, (ForwardingListener) this.owner);
                    return;
                }
            case 2:
                // Delivery holds the dispatcher's lock, so callbacks of one dispatcher never
                // overlap.
                synchronized (((TaskDispatcher) this.owner).lock) {
                    if (((TaskDispatcher) this.owner).listener != null) {
                        ((OnCompleteListener) ((TaskDispatcher) this.owner).listener).onComplete((Task) this.payload);
                    }
                }
                return;
            case 3:
                synchronized (((TaskDispatcher) this.owner).lock) {
                    if (((TaskDispatcher) this.owner).listener != null) {
                        BatchLogEvent failureListener = (BatchLogEvent) ((TaskDispatcher) this.owner).listener;
                        // Dispatch posts kind 3 only for tasks that are neither successful nor
                        // canceled. The exception still passes through b0_2.m before onFailure.
                        Exception failure = ((Task) this.payload).getException();
                        b0_2.m(failure);
                        failureListener.onFailure(failure);
                    }
                }
                return;
            case 4:
                synchronized (((TaskDispatcher) this.owner).lock) {
                    if (((TaskDispatcher) this.owner).listener != null) {
                        ((OnSuccessListener) ((TaskDispatcher) this.owner).listener).onSuccess(((Task) this.payload).getResult());
                    }
                }
                return;
            case 5:
                Task then2;
                try {
                    then2 = ((SuccessContinuation) ((ForwardingListener) this.owner).target).then(((Task) this.payload).getResult());
                } catch (RuntimeExecutionException e5) {
                    if (e5.getCause() instanceof Exception) {
                        ((ForwardingListener) this.owner).onFailure((Exception) e5.getCause());
                        return;
                    } else {
                        ((ForwardingListener) this.owner).onFailure(e5);
                        return;
                    }
                } catch (CancellationException e6) {
                    ((ForwardingListener) this.owner).onCanceled();
                    return;
                } catch (Exception e7) {
                    ((ForwardingListener) this.owner).onFailure(e7);
                    return;
                }
                if (then2 == null) {
                    ((ForwardingListener) this.owner).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                } else {
                    then2.addOnSuccessListener(TaskExecutors.backgroundExecutor, (ForwardingListener) this.owner);
                    then2.addOnFailureListener(TaskExecutors.backgroundExecutor, (ForwardingListener) this.owner);
                    then2.addOnCanceledListener(TaskExecutors.backgroundExecutor, (ForwardingListener) this.owner);
                    return;
                }
            case 6:
                // owner is a Callable whose value settles the TaskImpl in payload. An Exception is
                // stored as is. Any other Throwable, such as an Error, is wrapped in
                // RuntimeException so that setException can take it.
                try {
                    ((TaskImpl) this.payload).setResult(((Callable) this.owner).call());
                    return;
                } catch (Exception e8) {
                    ((TaskImpl) this.payload).setException(e8);
                    return;
                } catch (Throwable e9) {
                    ((TaskImpl) this.payload).setException(new RuntimeException(e9));
                    return;
                }
            case 7:
                Future future = (Future) this.payload;
                // payload is a Future and owner a callback. A FailureAccess that is also a g_2
                // whose state a_3 is a b_2 yields that b_2's field a. If that is non-null, it goes
                // to the callback's g at once, before the done check.
                if (future instanceof FailureAccess) {
                    com.google.common.util.concurrent.l_2 abstractFuture = (com.google.common.util.concurrent.l_2) ((FailureAccess) future);
                    Throwable earlyFailure;
                    Object state;
                    if (abstractFuture instanceof com.google.common.util.concurrent.g_2
                            && (state = abstractFuture.a_3) instanceof com.google.common.util.concurrent.b_2) {
                        earlyFailure = ((com.google.common.util.concurrent.b_2) state).a;
                    } else {
                        earlyFailure = null;
                    }
                    if (earlyFailure != null) {
                        ((androidx.work.impl.model.l_2) ((e0_2) this.owner)).g(earlyFailure);
                        return;
                    }
                }
                // Otherwise the future must be done. If reading it raises an ExecutionException,
                // its cause goes to g; a RuntimeException or an Error goes to g as is. In each
                // case the method returns.
                try {
                    Future future2 = (Future) this.payload;
                    x_2.t(future2.isDone(), "Future was expected to be done: %s", future2);
                    m0_2.g(future2);
                } catch (ExecutionException e10) {
                    ((androidx.work.impl.model.l_2) ((e0_2) this.owner)).g(e10.getCause());
                    return;
                } catch (RuntimeException e11) {
                    ((androidx.work.impl.model.l_2) ((e0_2) this.owner)).g(e11);
                    return;
                } catch (Error e12) {
                    ((androidx.work.impl.model.l_2) ((e0_2) this.owner)).g(e12);
                    return;
                }
                androidx.work.impl.model.l_2 callback = (androidx.work.impl.model.l_2) ((e0_2) this.owner);
                ((m1_2) callback.b).t();
                // When F(null, q_2.F0) is true, the trigger's c to b entry is added to the sparse
                // array read from r().E() and written back through r().x. j is then set to 1 and
                // the success message is logged with the trigger's a. Both branches clear i and
                // call Z, but they log different messages.
                if (((m1_2) callback.b).p().F(null, com.google.android.gms.measurement.internal.q_2.F0)) {
                    SparseArray sparseArray = ((m1_2) callback.b).r().E();
                    zzmu trigger = (zzmu) callback.a_3;
                    sparseArray.put(trigger.c, trigger.b);
                    ((m1_2) callback.b).r().x(sparseArray);
                    m1_2 service = (m1_2) callback.b;
                    service.i = false;
                    service.j = 1;
                    d0_2 logger = service.X();
                    String uri = ((zzmu) callback.a_3).a;
                    logger.m.b(uri, "Successfully registered trigger URI");
                    ((m1_2) callback.b).Z();
                    return;
                }
                ((m1_2) callback.b).i = false;
                ((m1_2) callback.b).Z();
                d0_2 logger2 = ((m1_2) callback.b).X();
                String uri2 = ((zzmu) callback.a_3).a;
                logger2.m.b(uri2, "registerTriggerAsync ran. uri");
                return;
            case 8:
                // Passes owner and payload to the static a.
                com.google.firebase.crashlytics.internal.common.o_2.a((com.google.firebase.crashlytics.internal.common.o_2) this.owner,
                        (com.google.firebase.crashlytics.internal.settings.c_2) this.payload);
                return;
            case 9:
                try {
                    ((io.reactivex.internal.operators.flowable.j_2) this.owner).a.onError((Throwable) this.payload);
                    return;
                } finally {
                    ((io.reactivex.internal.operators.flowable.j_2) this.owner).d.dispose();
                }
            case 10:
                ((io.reactivex.internal.operators.flowable.j_2) this.owner).a.onNext(this.payload);
                return;
            case 11:
                EventSink sink = (EventSink) this.owner;
                Event event = (Event) this.payload;
                ((EventHandler) sink).handle(event);
                return;
            case 12:
                ((kotlinx.coroutines.g_2) this.owner).l((v_2) this.payload, Unit.a);
                return;
            case 13:
                ((kotlinx.coroutines.g_2) this.payload).l((kotlinx.coroutines.android.d_2) this.owner, Unit.a);
                return;
            case 14:
                // Drains queued Runnables inside this one runnable. A throwing task is reported to
                // handleCoroutineException and the loop continues. A null from v() ends the loop.
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th) {
                        ModelMappers.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th);
                    }
                    kotlinx.coroutines.internal.h_2 dispatched = (kotlinx.coroutines.internal.h_2) this.owner;
                    AtomicIntegerFieldUpdater updater = kotlinx.coroutines.internal.h_2.h;
                    Runnable next = dispatched.v();
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                    // iterations is never reset, so once it reaches 16 every later pass offers the
                    // hand-back again until u accepts.
                    iterations++;
                    // after 16 runs, hand this runnable back to the dispatcher when it accepts
                    if (iterations >= 16 && dispatched.c.u(dispatched)) {
                        dispatched.c.r(dispatched, this);
                        return;
                    }
                }
            case 15:
                ((kotlinx.coroutines.selects.f_2) this.payload).d((kotlinx.coroutines.selects.a) this.owner, Unit.a);
                return;
            default:
                // Handles every other kind, including negative values. payload is a continuation,
                // intercepted through a.b. It is then resumed with the Result that kotlin.g_2.a
                // builds from the Throwable in owner.
                kotlin.coroutines.c_2 intercepted = kotlin.coroutines.intrinsics.a.b((kotlin.coroutines.c_2) this.payload);
                Result.a companion = Result.Companion;
                intercepted.resumeWith(Result.constructor_impl(kotlin.g_2.a((Throwable) this.owner)));
                return;
        }
    }

    @Override
    public final String toString() {
        // Only kind 7 customizes the text. It links a new w_2 holding the callback onto the
        // builder's tail, so that holder is the last link in the builder's chain. Other kinds keep
        // Object.toString.
        switch (this.kind) {
            case 7:
                ToStringBuilder helper = x_2.E(this);
                e0_2 callback = (e0_2) this.owner;
                w_2 holder = new w_2();
                ((w_2) helper.tail).d = holder;
                helper.tail = holder;
                holder.b = callback;
                return helper.toString();
            default:
                return super.toString();
        }
    }
}
