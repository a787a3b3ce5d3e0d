package adapters

import androidx.recyclerview.widget.RecyclerView

/** The list adapter whose positions an adapter state follows. */
typealias ItemAdapter = RecyclerView.Adapter<*>
