package app.client

/** A client of a remote service; a TypedAdapter of kind 24 holds it. */
interface ServiceClient
