/*
 * Holds one untyped target object, and each method group casts it to the one type that group
 * needs, so only the methods matching how the holder was built can run; the others throw
 * ClassCastException. The y0_2-backed getters read fields of that target, matchesAt asks a Task,
 * visitTypes records types in a Set, n parses JSON through BookDaoImpl, offer fills a Queue, and
 * applyAttributes with computeGradient fill and then derive the fields of a c_2. Subclasses supply
 * the fallback answer, the type-variable and wildcard hooks and the JSON mapping.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;

import com.bumptech.glide.load.engine.bitmap_recycle.Poolable;
import com.facebook.shimmer.c_2;
import com.google.android.gms.internal.ads.id1;
import com.google.android.gms.internal.play_billing.b0_2;
import com.google.android.gms.measurement.internal.c0_2;
import com.google.android.gms.measurement.internal.d0_2;
import com.google.android.gms.measurement.internal.f1_2;
import com.google.android.gms.measurement.internal.k3_2;
import com.google.android.gms.measurement.internal.m0_2;
import com.google.android.gms.measurement.internal.v0_2;
import com.google.android.gms.measurement.internal.y0_2;

import common.ReaderViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.book.dao.BookDaoImpl;
import support.Provider;

public abstract class BaseHolder implements f1_2, com.linecorp.linesdk.internal.nwclient.core.b_2 {
    /**
     * Set once by a constructor and never reassigned; its runtime type decides which methods below
     * work.
     */
    public final Object target;

    public BaseHolder(Object target) {
        this.target = target;
    }

    // 5: shimmer settings, 7: set of visited types, 8: JSON body parser, otherwise a bounded queue
    public BaseHolder(int kind) {
        // Only 5, 7 and 8 are special; every other kind, negative ones included, falls through to
        // the queue branch.
        if (kind == 5) {
            target = new c_2();
        } else if (kind == 7) {
            target = new HashSet<>();
        } else if (kind == 8) {
            target = new BookDaoImpl(27);
        } else {
            // reading the table makes sure ReaderViewModel is initialised first
            char[] chars = ReaderViewModel.CHAR_TABLE;
            // The 20 here is only an initial capacity hint for ArrayDeque; offer is what stops the
            // queue from growing past 20.
            target = new ArrayDeque<>(20);
        }
    }

    public BaseHolder(y0_2 target) {
        // b0_2.m receives the target before it is stored.
        b0_2.m(target);
        this.target = target;
    }

    @Override
    public final Context zza() {
        // This getter and the ones below need a y0_2 target and return its fields directly.
        return ((y0_2) this.target).a;
    }

    @Override
    public final id1 Y() {
        return ((y0_2) this.target).f;
    }

    public final k3_2 getSettings() {
        // Unlike zza and Y, the field is passed through y0_2.c before it is returned; getUserStore
        // does the same, while X, c0 and flushStore use y0_2.e.
        k3_2 settings = ((y0_2) this.target).l;
        y0_2.c(settings);
        return settings;
    }

    public abstract boolean isDefault();

    public final boolean matchesAt(final CharSequence charSequence, final int i) {
		// Rejects a null sequence, a negative index and an index past the end; i equal to the
		// length is allowed.
		if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            throw new IllegalArgumentException();
		}

        Task task = (Task) this.target;
        // With no task the subclass's isDefault decides.
        if (task == null) {
            return isDefault();
        }

        int state = task.check(charSequence, i);
        // Only 0 and 1 are definite answers; any other state from check, such as 2 or -1, falls
        // back to isDefault.
        switch (state) {
            case 0: {
                return true;
            }
            case 1: {
                return false;
            }
            default: {
                return isDefault();
            }
        }
	}

    public final void visitTypes(final Type... typeArr) {
        // Null entries are skipped rather than rejected.
        for (final Type type : typeArr) {
            if (type == null) {
                continue;
            }
            Set<Type> seen = (Set<Type>) this.target;
            // A type already in the set is skipped, so each type is dispatched at most once for as
            // long as it stays recorded.
            if (seen.add(type)) {
                try {
                    // Checks run in a fixed order, with GenericArrayType tried last and any other
                    // Type implementation ending in an AssertionError.
                    if (type instanceof TypeVariable) {
                        visitTypeVariable((TypeVariable<?>) type);
                    } else if (type instanceof WildcardType) {
                        visitWildcard((WildcardType) type);
                    } else if (type instanceof ParameterizedType) {
                        visitParameterized((ParameterizedType) type);
                    } else if (type instanceof Class) {
                        visitClass((Class<?>) type);
                    } else {
                        if (!(type instanceof GenericArrayType)) {
                            String valueOf = String.valueOf(type);
                            // 14 is the length of "Unknown type: ", so the builder is sized
                            // exactly for the message.
                            throw new AssertionError(new StringBuilder(valueOf.length() + 14)
                                    .append("Unknown type: ")
                                    .append(valueOf)
                                    .toString());
                        }
                        visitGenericArray((GenericArrayType) type);
                    }
                } catch (final Throwable th) {
                    // The type is removed before rethrowing so a failed visit does not leave it
                    // marked as seen, and a later call can try it again.
                    seen.remove(type);
                    throw th;
                }
            }
        }
    }

    public void visitClass(final Class<?> cls) {
    }

    public void visitGenericArray(final GenericArrayType genericArrayType) {
    }

    public void visitParameterized(final ParameterizedType parameterizedType) {
    }

    public abstract void visitTypeVariable(TypeVariable<?> typeVariable);

    public abstract void visitWildcard(WildcardType wildcardType);

    @Override
    public final Object n(final InputStream inputStream) throws IOException {
        try {
            // Needs a BookDaoImpl target; a JSONException from the subclass's parseJson is
            // rethrown as IOException, so callers see only IOException.
            return parseJson(((BookDaoImpl) this.target).n(inputStream));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public abstract Object parseJson(JSONObject jSONObject) throws JSONException;

    /**
     * Writes both arrays of the target in place and returns that same object, so the arrays must
     * already hold at least four slots.
     */
    public final c_2 computeGradient() {
        c_2 shimmer = (c_2) this.target;
        int[] iArr = shimmer.b;
        int i = shimmer.f;
        // When f is not 1 the colours come out as [e, d, d, e]; when f is 1 they come out as [d,
        // d, e, e].
        if (i != 1) {
            iArr[0] = shimmer.e;
            iArr[2] = shimmer.d;
            iArr[1] = shimmer.d;
            iArr[3] = shimmer.e;
        } else {
            iArr[0] = shimmer.d;
            iArr[2] = shimmer.e;
            iArr[1] = shimmer.d;
            iArr[3] = shimmer.e;
        }
        c_2 shimmer2 = (c_2) this.target;
        int i2 = shimmer2.f;
        float[] fArr = shimmer2.a;
        // When f is not 1 the stops sit symmetrically around 0.5, for example k=0.5, l=0.5 gives
        // [0, 0.2495, 0.7505, 1]; the 0.001 keeps the inner two stops apart even when k is 1.
        if (i2 != 1) {
            fArr[0] = Math.max(((1.0f - shimmer2.k) - shimmer2.l) / 2.0f, 0.0f);
            fArr[1] = Math.max(((1.0f - shimmer2.k) - 0.001f) / 2.0f, 0.0f);
            fArr[2] = Math.min(((shimmer2.k + 1.0f) + 0.001f) / 2.0f, 1.0f);
            fArr[3] = Math.min(((shimmer2.k + 1.0f) + shimmer2.l) / 2.0f, 1.0f);
        } else {
            fArr[0] = 0.0f;
            fArr[1] = Math.min(shimmer2.k, 1.0f);
            fArr[2] = Math.min(shimmer2.k + shimmer2.l, 1.0f);
            fArr[3] = 1.0f;
        }
        return (c_2) this.target;
    }

    public final void offer(final Poolable key) {
        Queue<Poolable> queue = (Queue<Poolable>) this.target;
        // At 20 entries further keys are dropped silently; nothing is evicted.
        if (queue.size() < 20) {
            queue.offer(key);
        }
    }

    /**
     * Each attribute overrides the current value only when the array actually holds it, so absent
     * attributes keep whatever the target already had.
     */
    public BaseHolder applyAttributes(TypedArray typedArray) {
        int clipToChildren = com.facebook.shimmer.a.ShimmerFrameLayout_shimmer_clip_to_children;
        if (typedArray.hasValue(clipToChildren)) {
            c_2 shimmer = (c_2) this.target;
            shimmer.n = typedArray.getBoolean(clipToChildren, shimmer.n);
        }
        int autoStart = com.facebook.shimmer.a.ShimmerFrameLayout_shimmer_auto_start;
        if (typedArray.hasValue(autoStart)) {
            c_2 shimmer = (c_2) this.target;
            shimmer.o = typedArray.getBoolean(autoStart, shimmer.o);
        }
        int baseAlpha = com.facebook.shimmer.a.ShimmerFrameLayout_shimmer_base_alpha;
        if (typedArray.hasValue(baseAlpha)) {
            c_2 shimmer = (c_2) this.target;
            // The float is clamped to [0, 1], scaled to 0..255 and truncated, then placed in the
            // top byte while the low 24 colour bits are kept; 0.3 gives 76.5, which becomes 76.
            shimmer.e = ((int) (255.0f * Math.min(1.0f, Math.max(0.0f, typedArray.getFloat(baseAlpha, 0.3f))))) << 24 | (shimmer.e & 16777215);
        }
        int highlightAlpha = com.facebook.shimmer.a.ShimmerFrameLayout_shimmer_highlight_alpha;
        if (typedArray.hasValue(highlightAlpha)) {
            c_2 shimmer = (c_2) this.target;
            shimmer.d = ((int) (255.0f * Math.min(1.0f, Math.max(0.0f, typedArray.getFloat(highlightAlpha, 1.0f))))) << 24 | (shimmer.d & 16777215);
        }
        int duration = com.facebook.shimmer.a.ShimmerFrameLayout_shimmer_duration;
        if (typedArray.hasValue(duration)) {
            c_2 shimmer = (c_2) this.target;
            // The current long value is narrowed to int only to serve as the default for getInt.
            long j = (long) typedArray.getInt(duration, (int) shimmer.s);
            // A negative duration throws, and the target keeps its old value.
            if (j < 0) {
                StringBuilder sb = new StringBuilder(39);
                sb.append("Given a negative duration: ");
                sb.append(j);
                throw new IllegalArgumentException(sb.toString());
            }
            shimmer.s = j;
        }
        int repeatCount = com.facebook.shimmer.a.ShimmerFrameLayout_shimmer_repeat_count;
        if (typedArray.hasValue(repeatCount)) {
            c_2 shimmer = (c_2) this.target;
            shimmer.q = typedArray.getInt(repeatCount, shimmer.q);
        }
        int repeatDelay = com.facebook.shimmer.a.ShimmerFrameLayout_shimmer_repeat_delay;
        if (typedArray.hasValue(repeatDelay)) {
            c_2 shimmer = (c_2) this.target;
            long j2 = (long) typedArray.getInt(repeatDelay, (int) shimmer.t);
            if (j2 < 0) {
                StringBuilder sb2 = new StringBuilder(49);
                sb2.append("Given a negative repeat delay: ");
                sb2.append(j2);
                throw new IllegalArgumentException(sb2.toString());
            }
            shimmer.t = j2;
        }
        int repeatMode = com.facebook.shimmer.a.ShimmerFrameLayout_shimmer_repeat_mode;
        if (typedArray.hasValue(repeatMode)) {
            c_2 shimmer = (c_2) this.target;
            shimmer.r = typedArray.getInt(repeatMode, shimmer.r);
        }
        int direction = com.facebook.shimmer.a.ShimmerFrameLayout_shimmer_direction;
        if (typedArray.hasValue(direction)) {
            int i = typedArray.getInt(direction, ((c_2) this.target).c);
            // Only 1, 2 and 3 are kept as given; any other integer becomes 0.
            if (i == 1) {
                ((c_2) this.target).c = 1;
            } else if (i != 2) {
                if (i != 3) {
                    ((c_2) this.target).c = 0;
                } else {
                    ((c_2) this.target).c = 3;
                }
            } else {
                ((c_2) this.target).c = 2;
            }
        }
        int shape = com.facebook.shimmer.a.ShimmerFrameLayout_shimmer_shape;
        if (typedArray.hasValue(shape)) {
            // Any value other than 1 becomes 0, so f only ever holds 0 or 1 after this.
            if (typedArray.getInt(shape, ((c_2) this.target).f) != 1) {
                ((c_2) this.target).f = 0;
            } else {
                ((c_2) this.target).f = 1;
            }
        }
        int dropoff = com.facebook.shimmer.a.ShimmerFrameLayout_shimmer_dropoff;
        // Dropoff, the fixed width and height, intensity and both ratios must not be negative;
        // each check throws before the field is written, so the earlier fields stay applied.
        if (typedArray.hasValue(dropoff)) {
            c_2 shimmer = (c_2) this.target;
            float f2 = typedArray.getFloat(dropoff, shimmer.l);
            if (f2 < 0.0f) {
                StringBuilder sb3 = new StringBuilder(43);
                sb3.append("Given invalid dropoff value: ");
                sb3.append(f2);
                throw new IllegalArgumentException(sb3.toString());
            }
            shimmer.l = f2;
        }
        int fixedWidth = com.facebook.shimmer.a.ShimmerFrameLayout_shimmer_fixed_width;
        if (typedArray.hasValue(fixedWidth)) {
            c_2 shimmer = (c_2) this.target;
            int i2 = typedArray.getDimensionPixelSize(fixedWidth, shimmer.g);
            if (i2 < 0) {
                StringBuilder sb4 = new StringBuilder(35);
                sb4.append("Given invalid width: ");
                sb4.append(i2);
                throw new IllegalArgumentException(sb4.toString());
            }
            shimmer.g = i2;
        }
        int fixedHeight = com.facebook.shimmer.a.ShimmerFrameLayout_shimmer_fixed_height;
        if (typedArray.hasValue(fixedHeight)) {
            c_2 shimmer = (c_2) this.target;
            int i3 = typedArray.getDimensionPixelSize(fixedHeight, shimmer.h);
            if (i3 < 0) {
                StringBuilder sb5 = new StringBuilder(36);
                sb5.append("Given invalid height: ");
                sb5.append(i3);
                throw new IllegalArgumentException(sb5.toString());
            }
            shimmer.h = i3;
        }
        int intensity = com.facebook.shimmer.a.ShimmerFrameLayout_shimmer_intensity;
        if (typedArray.hasValue(intensity)) {
            c_2 shimmer = (c_2) this.target;
            float f3 = typedArray.getFloat(intensity, shimmer.k);
            if (f3 < 0.0f) {
                StringBuilder sb6 = new StringBuilder(46);
                sb6.append("Given invalid intensity value: ");
                sb6.append(f3);
                throw new IllegalArgumentException(sb6.toString());
            }
            shimmer.k = f3;
        }
        int widthRatio = com.facebook.shimmer.a.ShimmerFrameLayout_shimmer_width_ratio;
        if (typedArray.hasValue(widthRatio)) {
            c_2 shimmer = (c_2) this.target;
            float f4 = typedArray.getFloat(widthRatio, shimmer.i);
            if (f4 < 0.0f) {
                StringBuilder sb7 = new StringBuilder(41);
                sb7.append("Given invalid width ratio: ");
                sb7.append(f4);
                throw new IllegalArgumentException(sb7.toString());
            }
            shimmer.i = f4;
        }
        int heightRatio = com.facebook.shimmer.a.ShimmerFrameLayout_shimmer_height_ratio;
        if (typedArray.hasValue(heightRatio)) {
            c_2 shimmer = (c_2) this.target;
            float f5 = typedArray.getFloat(heightRatio, shimmer.j);
            if (f5 < 0.0f) {
                StringBuilder sb8 = new StringBuilder(42);
                sb8.append("Given invalid height ratio: ");
                sb8.append(f5);
                throw new IllegalArgumentException(sb8.toString());
            }
            shimmer.j = f5;
        }
        int tilt = com.facebook.shimmer.a.ShimmerFrameLayout_shimmer_tilt;
        if (typedArray.hasValue(tilt)) {
            c_2 shimmer = (c_2) this.target;
            // Tilt is taken as given, with no range check.
            shimmer.m = typedArray.getFloat(tilt, shimmer.m);
        }
        // The cast succeeds only when this instance is also a com.facebook.shimmer.b_2; otherwise
        // it throws ClassCastException after every field above has been written.
        return (com.facebook.shimmer.b_2) this;
    }

    @Override
    public final d0_2 X() {
        d0_2 store = ((y0_2) this.target).i;
        y0_2.e(store);
        return store;
    }

    public final m0_2 getUserStore() {
        m0_2 store = ((y0_2) this.target).h;
        y0_2.c(store);
        return store;
    }

    @Override
    public final v0_2 c0() {
        v0_2 store = ((y0_2) this.target).j;
        y0_2.e(store);
        return store;
    }

    public final com.google.android.gms.measurement.internal.e_2 getAnalyticsStore() {
        return ((y0_2) this.target).g;
    }

    public final c0_2 getCacheStore() {
        return ((y0_2) this.target).m;
    }

    @Override
    public final Provider d() {
        return ((y0_2) this.target).n;
    }

    /**
     * Looks up the same field as c0, passes it through y0_2.e, then calls t on it.
     */
    public void flushStore() {
        v0_2 store = ((y0_2) this.target).j;
        y0_2.e(store);
        store.t();
    }
}
