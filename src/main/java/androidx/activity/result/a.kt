package androidx.activity.result

/** Receives an activity's result (the callback of a registered result launcher). */
interface a {
    fun b(o: Any?)
}
