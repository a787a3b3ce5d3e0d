package domain

/** What the sign-in screens reach the auth repository through; AuthDataRepository implements it. */
interface AuthContract
