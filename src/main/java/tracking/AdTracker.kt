package tracking

/** Tracks what ad components do. */
interface AdTracker
