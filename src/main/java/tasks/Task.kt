package tasks

/** Work that an ad component schedules. */
interface Task
