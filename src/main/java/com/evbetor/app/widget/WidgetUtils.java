/*
 * Empty final class that declares no fields or methods.
 */
package com.evbetor.app.widget;

public final class WidgetUtils {
}
