/*
 * Exposes one shared instance through INSTANCE and adds nothing else.
 */
package fh;

public final class InstantTaskExecutor extends com.google.android.play.core.appupdate.c_2 {
    public static final InstantTaskExecutor INSTANCE = new InstantTaskExecutor();
}
