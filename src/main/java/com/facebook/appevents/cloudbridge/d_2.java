package com.facebook.appevents.cloudbridge;

import android.content.Context;
import android.content.Intent;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/** The app's own small helpers: database builders and null-safe equality. */
public final class d_2 {

    private d_2() {
    }

    /** A builder for the database of type in the file name. */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> d(Context context, String name, Class<T> type) {
        return Room.databaseBuilder(context, type, name);
    }

    /** Whether a and b are both null or equal. */
    public static boolean g(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The Google sign-in client for options. */
    public static googlesignin.SignInClientFacade j(Context context, com.google.android.gms.auth.api.signin.GoogleSignInOptions options) {
        return new googlesignin.SignInClientFacade(context, options);
    }

    /** The signed-in account a Google sign-in screen's result carries, as a finished task. */
    public static com.google.android.gms.tasks.Task<com.google.android.gms.auth.api.signin.GoogleSignInAccount> k(Intent data) {
        return com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(data);
    }

    /** Each pull to refresh of layout, while observed (RxBinding's refreshes()). */
    public static io.reactivex.Observable<kotlin.Unit> q(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        return com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout.refreshes(layout);
    }
}
