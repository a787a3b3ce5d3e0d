/*
 * Empty marker interface that declares no methods.
 */
package com.evbetor.app.widget;

public interface LayoutMarker {
}
