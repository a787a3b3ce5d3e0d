package transport

import android.content.Context
import app.support.BatchLogLoadedEvent

/** Creates event transports for a backend, stamping events with the clock it is given. */
class TransportCreator(
    @JvmField val context: Context,
    @JvmField val clock: BatchLogLoadedEvent,
    @JvmField val component: TransportComponent,
)
