package com.google.android.gms.internal.measurement;

import com.elritix.common.transform.SingleErrorTransform;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import kotlin.jvm.internal.Intrinsics;

/** The app's own helpers for its API calls and generated JSON adapters. */
public final class m0_2 {

    private m0_2() {
    }

    /** source with its errors turned into the app's resolved errors (SingleErrorTransform). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> Single<T> k(SingleSource<T> source) {
        return (Single<T>) Single.wrap(source).compose((SingleTransformer) new SingleErrorTransform());
    }

    /** Opens the JSON object of reader (named name in a failed check); returns initial. */
    public static int f(JsonReader reader, String name, int initial) throws IOException {
        Intrinsics.checkNotNullParameter(reader, name);
        reader.beginObject();
        return initial;
    }

    /** Writes value with adapter, then the name of the next property. */
    public static void n(Integer value, JsonAdapter<Integer> adapter, JsonWriter writer, String nextName)
            throws IOException {
        adapter.toJson(writer, value);
        writer.name(nextName);
    }

    /** Writes the last value with adapter and closes the object. */
    public static void m(Integer value, JsonAdapter<Integer> adapter, JsonWriter writer) throws IOException {
        adapter.toJson(writer, value);
        writer.endObject();
    }

    /** text built in a buffer of the given capacity; expression names it in a failed check. */
    public static String g(int capacity, String text, String expression) {
        String built = new StringBuilder(capacity).append(text).toString();
        Intrinsics.checkNotNullExpressionValue(built, expression);
        return built;
    }

    /** Where a value went to a callback this build does not hold; nothing is done with it. */
    public static void u(Object value) {
    }
}
