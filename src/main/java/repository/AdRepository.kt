package repository

/**
 * The app's own ads repository (AdDataRepository): its users take it by this type and reach its
 * core store, where the splash operation and the ad-convert report flag are kept.
 */
interface AdRepository
