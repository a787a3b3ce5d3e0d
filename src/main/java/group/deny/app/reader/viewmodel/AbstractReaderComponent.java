/*
 * Abstract base for reader components that passes 0 to the DisposableContainer constructor.
 */
package group.deny.app.reader.viewmodel;

import com.dalnetec.ts.app.ui.DisposableContainer;

public abstract class AbstractReaderComponent extends DisposableContainer {
    protected AbstractReaderComponent() {
        super(0);
    }
}
