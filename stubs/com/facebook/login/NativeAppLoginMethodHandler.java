// Stand-in for the Facebook SDK's native-app login handler (no Facebook app here).
package com.facebook.login;

public abstract class NativeAppLoginMethodHandler extends LoginMethodHandler {
}
