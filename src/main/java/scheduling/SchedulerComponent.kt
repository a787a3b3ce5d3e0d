package scheduling

/** Schedules the event uploads of the transport. */
interface SchedulerComponent
