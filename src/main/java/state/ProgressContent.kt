package state

import resource.ComponentResource

/** A screen step's progress: a component resource in any state, with the data it carries. */
typealias ProgressContent = ComponentResource<*>
