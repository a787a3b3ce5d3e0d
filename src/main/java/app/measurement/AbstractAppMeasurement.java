/*
 * Abstract base with no members of its own that implements y1_2 for its subclasses.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.y1_2;

public abstract class AbstractAppMeasurement implements y1_2 {
}
