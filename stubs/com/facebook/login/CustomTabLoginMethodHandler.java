// Stand-in for the Facebook SDK's custom-tab login handler (no browser login runs here).
package com.facebook.login;

public class CustomTabLoginMethodHandler extends LoginMethodHandler {
}
