package app.client;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.ads.vr0;

import auth.Messages;

/**
 * Message codes: 1 carries a Pair of a callback and the result it gets, 2 carries a
 * BasePendingResult. Any other code is logged.
 */
public final class ResultHandler extends vr0 {
  @Override
  public final void handleMessage(Message msg) {
    int i = msg.what;
    if (i != 1) {
      if (i != 2) {
        // An unknown code is logged with a new Exception for the stack trace and is not thrown.
        Log.wtf("BasePendingResult", Messages.append("Don't know how to handle message: ", i), new Exception());
        return;
      }
      Object obj = msg.obj;
      ((BasePendingResult) obj).j0(Status.h);
      return;
    }
    Pair pair = (Pair) msg.obj;
    com.google.android.gms.common.api.ResultCallback callback = (com.google.android.gms.common.api.ResultCallback) pair.first;
    com.google.android.gms.common.api.k_2 result = (com.google.android.gms.common.api.k_2) pair.second;
    try {
      // The callback gets the result; if it throws, the result goes to n0 and the exception
      // leaves handleMessage.
      callback.onResult(result);
    } catch (RuntimeException e) {
      BasePendingResult.n0(result);
      throw e;
    }
  }

  public ResultHandler(Looper looper, int i) {
    super(looper, i);
  }
}
