package rollout

/** The variant of a feature rollout that this install gets. */
class RolloutVariant(@JvmField val rolloutId: String, @JvmField val variantId: String)
