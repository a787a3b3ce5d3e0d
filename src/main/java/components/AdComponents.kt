package components

import sources.AdSource
import tasks.BookDetailViewModel
import tasks.Task
import tracking.AdTracker

/** The parts an ad component is built from, as its providers handed them out. */
class AdComponents(
    val firstSource: AdSource,
    val secondSource: AdSource,
    val tracker: AdTracker,
    val task: Task,
    val viewModel: BookDetailViewModel,
)
