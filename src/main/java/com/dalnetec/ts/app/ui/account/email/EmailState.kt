/*
 * Lists the two email-flow stages, INPUT_EMAIL and VERIFY_CODE.
 */
package com.dalnetec.ts.app.ui.account.email

enum class EmailState {
    INPUT_EMAIL, VERIFY_CODE
}
