/*
 * Declares an empty listener interface with no methods.
 */
package com.dalnetec.ts.app.ui.account.email.view;

public interface EmailViewListener {
}
