// Stand-in for Firebase datatransport's Priority of an event to send (none is sent here).
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
