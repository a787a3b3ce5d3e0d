package androidx.recyclerview.widget

import android.content.Context

/** The app's name for a divider between the rows of a vertical list. */
class y_2(context: Context) : DividerItemDecoration(context, VERTICAL)
