/*
 * Declares an empty abstract base class, extended by SubscribeRecordSingleton.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe;

public abstract class SubscribeRecordBase {
}
