// Stand-in for androidx.lifecycle.LifecycleRegistry (AndroidX lifecycle-runtime): a Lifecycle whose state its owner moves, telling each observer every event on the way.
package androidx.lifecycle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final Map<LifecycleObserver, ObserverWithState> mObservers = new LinkedHashMap<>();
    private final WeakReference<LifecycleOwner> mOwner;
    private State mState = State.INITIALIZED;
    private boolean mSyncing;
    private boolean mNewEventOccurred;

    public LifecycleRegistry(LifecycleOwner provider) {
        mOwner = new WeakReference<>(provider);
    }

    @Deprecated
    public void markState(State state) {
        setCurrentState(state);
    }

    public void setCurrentState(State state) {
        moveToState(state);
    }

    public void handleLifecycleEvent(Event event) {
        moveToState(event.getTargetState());
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (mObservers.containsKey(observer)) {
            return;
        }
        State initial = mState == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        mObservers.put(observer, new ObserverWithState(observer, initial));
        sync();
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        mObservers.remove(observer);
    }

    public int getObserverCount() {
        return mObservers.size();
    }

    private void moveToState(State next) {
        if (mState == next) {
            return;
        }
        if (mState == State.INITIALIZED && next == State.DESTROYED) {
            throw new IllegalStateException("no event down from " + mState + " in component " + mOwner.get());
        }
        mState = next;
        sync();
        if (mState == State.DESTROYED) {
            mObservers.clear();
        }
    }

    private void sync() {
        if (mSyncing) {
            mNewEventOccurred = true;
            return;
        }
        LifecycleOwner owner = mOwner.get();
        // An owner that is gone makes sync do nothing, unlike AndroidX, which throws
        // IllegalStateException because the owner was garbage collected.
        if (owner == null) {
            return;
        }
        mSyncing = true;
        do {
            mNewEventOccurred = false;
            // Events going down also reach observers in insertion order, unlike AndroidX, which
            // tells the newest observer first when moving down.
            for (Map.Entry<LifecycleObserver, ObserverWithState> entry : new ArrayList<>(mObservers.entrySet())) {
                ObserverWithState observer = entry.getValue();
                while (observer.mState.compareTo(mState) < 0 && mObservers.get(entry.getKey()) == observer) {
                    Event event = Event.upFrom(observer.mState);
                    if (event == null) {
                        break;
                    }
                    observer.dispatchEvent(owner, event);
                }
                while (observer.mState.compareTo(mState) > 0 && mObservers.get(entry.getKey()) == observer) {
                    Event event = Event.downFrom(observer.mState);
                    if (event == null) {
                        break;
                    }
                    observer.dispatchEvent(owner, event);
                }
            }
        } while (mNewEventOccurred);
        mSyncing = false;
    }

    static class ObserverWithState {
        State mState;
        final LifecycleEventObserver mLifecycleObserver;

        ObserverWithState(LifecycleObserver observer, State initialState) {
            mLifecycleObserver = Lifecycling.lifecycleEventObserver(observer);
            mState = initialState;
        }

        void dispatchEvent(LifecycleOwner owner, Event event) {
            State newState = event.getTargetState();
            mLifecycleObserver.onStateChanged(owner, event);
            mState = newState;
        }
    }
}
