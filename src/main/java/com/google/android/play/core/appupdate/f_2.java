package com.google.android.play.core.appupdate;

/**
 * The app-update component's module: a holds the context (a_3) that the update manager is made
 * from.
 */
public class f_2 {
    public final Module a;

    public f_2(Object context) {
        this.a = new Module(context);
    }

    /** What the module was built with. */
    public static final class Module {
        public final Object a_3;

        public Module(Object context) {
            this.a_3 = context;
        }
    }
}
