// Stand-in for the Facebook SDK's LoginMethodHandler: one way of logging in (none runs here).
package com.facebook.login;

public abstract class LoginMethodHandler {
}
