package androidx.work.impl;

import java.util.Arrays;

import com.bumptech.glide.request.RequestOptions;

import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** The app's own small helpers: subjects, checked calls, strings and hashes. */
public final class f0_2 {

    private f0_2() {
    }

    /** A new publish subject; expression names the call in a failed check. */
    public static <T> PublishSubject<T> n(String expression) {
        PublishSubject<T> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, expression);
        return subject;
    }

    /** A new behavior subject; expression names the call in a failed check. */
    public static <T> io.reactivex.subjects.BehaviorSubject<T> m(String expression) {
        io.reactivex.subjects.BehaviorSubject<T> subject = io.reactivex.subjects.BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, expression);
        return subject;
    }

    /** Image request options showing the drawable resId while loading. */
    public static RequestOptions f(int resId) {
        return RequestOptions.placeholderOf(resId);
    }

    /** value, which must not be null; expression names it in the failure. */
    public static <T> T l(T value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }

    /** function(argument), after checking that both are set. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object o(Object function, String functionName, Object argument, String argumentName,
                           Object checked) {
        Intrinsics.checkNotNullParameter(function, functionName);
        Intrinsics.checkNotNullParameter(checked, argumentName);
        return ((Function1) function).invoke(argument);
    }

    /** Throws if value is null. */
    public static void z(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** prefix followed by suffix. */
    public static String r(String prefix, Object suffix) {
        return prefix + suffix;
    }

    /** One step of a hash: (hash + value's hash) times multiplier. */
    public static int b(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** format filled with the first count of args. */
    public static String t(Object[] args, int count, String format, String expression) {
        String text = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(text, expression);
        return text;
    }

    /** builder with the error's message appended, as a string. */
    public static String q(Throwable error, StringBuilder builder) {
        builder.append(error.getMessage());
        return builder.toString();
    }

    /** Reads the next message record from reader into records and returns index advanced by step. */
    public static int c(com.qiyukf.nimlib.push.packet.codec.PacketReader reader,
            java.util.List<com.qiyukf.nimlib.push.packet.model.MessageRecord> records, int index, int step) {
        records.add(com.qiyukf.nimlib.push.packet.codec.PacketDecoder.readRecord(reader));
        return index + step;
    }
}
