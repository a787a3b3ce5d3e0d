/*
 * Abstract base that always passes false to the BaseType constructor.
 */
package base;

import common.BaseType;

public abstract class DisposableBase extends BaseType {
    protected DisposableBase() {
        super(false);
    }
}
