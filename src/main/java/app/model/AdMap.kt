/*
 * Holds ad configurations keyed by string in a read-only map.
 */
package app.model

class AdMap(val ads: Map<String, AdConfig>)
