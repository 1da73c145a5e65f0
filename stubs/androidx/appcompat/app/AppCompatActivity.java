// Stand-in for androidx.appcompat.app.AppCompatActivity: a framework Activity that is a
// LifecycleOwner, whose Lifecycle follows the activity's own callbacks.
package androidx.appcompat.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The library class extends FragmentActivity; this stub extends the framework Activity directly,
 * so fragments and the AppCompat delegate are absent.
 */
public class AppCompatActivity extends Activity implements LifecycleOwner {

    private final Registry mLifecycle = new Registry();

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycle.handle(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycle.handle(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycle.handle(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        mLifecycle.handle(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mLifecycle.handle(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mLifecycle.handle(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /** Minimal LifecycleRegistry: keeps the state and tells each observer every event it missed. */
    private final class Registry extends Lifecycle {
        private final Map<LifecycleObserver, State> mObservers = new LinkedHashMap<>();
        private State mState = State.INITIALIZED;

        void handle(Event event) {
            mState = event.getTargetState();
            for (LifecycleObserver observer : mObservers.keySet().toArray(new LifecycleObserver[0])) {
                sync(observer);
            }
        }

        private void sync(LifecycleObserver observer) {
            LifecycleEventObserver target = Lifecycling.lifecycleEventObserver(observer);
            State state = mObservers.get(observer);
            while (state != null && state != mState) {
                Event event = state.compareTo(mState) < 0 ? Event.upFrom(state) : Event.downFrom(state);
                state = event.getTargetState();
                mObservers.put(observer, state);
                target.onStateChanged(AppCompatActivity.this, event);
                state = mObservers.get(observer);
            }
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            if (mObservers.containsKey(observer)) return;
            mObservers.put(observer, mState == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
            sync(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            mObservers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return mState;
        }
    }
}
