package com.google.android.gms.internal.measurement;

import com.google.firebase.messaging.r_2;

/** A step of the event rules: applied with a value, it gives the scope the rules go on in. */
public interface c0_2 {
    r_2 b(n_2 value);
}
