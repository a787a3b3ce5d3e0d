package animation

/** The gesture listener names the vertical page animator from this package. */
typealias ScrollPage = animator.ScrollPage
