package com.google.android.gms.common.api;

/** The options an API client is built with; the kinds of options implement it. */
public interface b_2 {
}
