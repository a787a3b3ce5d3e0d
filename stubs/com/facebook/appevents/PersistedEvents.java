// Stand-in for the Facebook SDK's PersistedEvents: app events saved for a later flush (none are sent here).
package com.facebook.appevents;

import java.io.Serializable;

public final class PersistedEvents implements Serializable {
}
