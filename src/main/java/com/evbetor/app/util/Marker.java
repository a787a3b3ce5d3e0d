/*
 * Declares no members, so implementing it adds no behaviour to a type.
 */
package com.evbetor.app.util;

public interface Marker {
}
