/*
 * Starts a coroutine, either from a two-argument function with a receiver or from an existing
 * continuation. It derives a continuation and resumes it with a successful Unit result. Both
 * methods share the same failure path: the completion receives a Result built from the throwable,
 * and the throwable is then rethrown.
 */
package coroutines;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.g_2;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineStarter {
    public static void startCoroutineWithReceiver(Function2 $this$startCoroutineWithReceiver, Object receiver, Continuation completion) {
        try {
            // The receiver and completion are bound into the function's continuation before it is
            // resumed, so a failure while binding also takes the catch path.
            Continuation continuation = kotlin.coroutines.intrinsics.a.b(kotlin.coroutines.intrinsics.a.a($this$startCoroutineWithReceiver, receiver, completion));
            Result.Companion companion = Result.Companion;
            kotlinx.coroutines.internal.a.e(null, Result.constructor_impl(Unit.INSTANCE), continuation);
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            completion.resumeWith(Result.constructor_impl(g_2.a(e)));
            // Because the throwable is rethrown after the completion is resumed, both the
            // completion and the caller observe the failure.
            throw e;
        }
    }

    public static final void startCoroutine(Continuation $this$startCoroutine, Continuation completion) {
        try {
            Continuation continuation = kotlin.coroutines.intrinsics.a.b($this$startCoroutine);
            Result.Companion companion = Result.Companion;
            kotlinx.coroutines.internal.a.e(null, Result.constructor_impl(Unit.INSTANCE), continuation);
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            completion.resumeWith(Result.constructor_impl(g_2.a(e)));
            throw e;
        }
    }
}
