package com.google.firebase.crashlytics.internal.settings

/** The crash reporter's settings source; it holds the settings task the reporter waits on. */
class c_2
