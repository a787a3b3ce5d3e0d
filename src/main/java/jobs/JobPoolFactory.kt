package jobs

/** What a pool of load jobs is made from: the disk cache source and the pool of spare jobs. */
class JobPoolFactory(@JvmField val cacheSource: Any?, @JvmField val pool: Any?)
