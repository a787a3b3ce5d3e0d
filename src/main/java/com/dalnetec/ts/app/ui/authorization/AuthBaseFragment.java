/*
 * An abstract base for authorization fragments that passes 0 to the DisposableContainer
 * constructor.
 */
package com.dalnetec.ts.app.ui.authorization;

public abstract class AuthBaseFragment extends com.dalnetec.ts.app.ui.DisposableContainer {
  protected AuthBaseFragment() {
    super(0);
  }
}
