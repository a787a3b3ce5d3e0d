/*
 * Adapts a Function1 to the Consumer2 and Predicate interfaces that the reader view model's stream
 * needs. test casts to Boolean the result of f0_2.o given the function and the argument, while
 * apply chooses its path by kind.
 */
package group.deny.app.reader.viewmodel;

import androidx.work.impl.f0_2;

import functions.Consumer2;
import functions.Predicate;

import kotlin.jvm.functions.Function1;

import sources.SingleSource;

public final class FunctionAdapter implements Consumer2, Predicate {
    public final int kind;
    public final Function1 function;

    public FunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        return (Boolean) f0_2.o(this.function, "$tmp0", obj, "p0", obj);
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Function1 tmp0 = this.function;
        // Kind 1 goes to applyFunction; any other kind, including the 2 and 3 that
        // TimeReportingViewModel passes, casts the f0_2.o result to SingleSource.
        switch (i) {
            case 1:
                return TimeReportingViewModel$actionReport$disposable$2.applyFunction(tmp0, obj);
            default:
                return (SingleSource) f0_2.o(tmp0, "$tmp0", obj, "p0", obj);
        }
    }
}
