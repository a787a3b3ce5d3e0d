package com.google.android.play.core.appupdate

/** The app-update service binding that the update manager's provider supplies. */
class e_2
