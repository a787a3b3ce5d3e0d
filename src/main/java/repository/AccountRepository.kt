package repository

/** The account's history lists (subscriptions, spending, top-ups, rewards, premium). */
interface AccountRepository
