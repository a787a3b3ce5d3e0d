package sources

/** A source that ad components read from. */
interface AdSource
