// Stand-in for the Facebook SDK's CallbackManager: passes activity results to the login flow that asked for them.
package com.facebook;

import android.content.Intent;
import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {}

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
