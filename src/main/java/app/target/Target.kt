package app.target

/** Something an adapter of kind 8 acts on, held only weakly. */
interface Target
