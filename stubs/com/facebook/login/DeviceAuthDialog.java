// Stand-in for the Facebook SDK's device-code login dialog (no device login runs here).
package com.facebook.login;

import androidx.fragment.app.DialogFragment;

public class DeviceAuthDialog extends DialogFragment {
}
