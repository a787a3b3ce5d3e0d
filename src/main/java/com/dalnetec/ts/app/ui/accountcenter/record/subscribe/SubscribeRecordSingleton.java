/*
 * Holds one shared instance of an empty SubscribeRecordBase subclass.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe;

public final class SubscribeRecordSingleton extends SubscribeRecordBase {

  public static final SubscribeRecordSingleton INSTANCE = new SubscribeRecordSingleton();
}
