package of

/**
 * A book repository as view models hold it; holders cast it back to the repository they need.
 */
interface BookDataSource
