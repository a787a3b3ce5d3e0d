package tasks

/** The state an ad component keeps for the screen it serves. */
interface BookDetailViewModel
