/*
 * Gives each instance its own DataSetObservable for registering and notifying observers.
 */
package app.data.observe;

import android.database.DataSetObservable;

public abstract class DataSetHolder {
    public final DataSetObservable observable = new DataSetObservable();
}
