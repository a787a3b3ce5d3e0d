/*
 * Declares an empty final class with no fields or methods.
 */
package com.dalnetec.ts.app.ui.account.email.view;

public final class EmailViewPlaceholder {
}
