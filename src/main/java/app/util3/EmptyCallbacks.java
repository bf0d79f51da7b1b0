/*
 * Callback base whose onError and onEvent do nothing, so subclasses override only the hooks they
 * use; createAdapter turns a StateHolder into an InstanceFactory through
 * ConcurrencyUtils.createFactory.
 */
package app.util3;

import app.ui2.ConcurrencyUtils;
import events.CallbackEvent;
import factory.InstanceFactory;
import state.StateHolder;

public abstract class EmptyCallbacks {
    public EmptyCallbacks() {
    }

    public void onError(int errorCode, CharSequence message) {
    }

    public void onEvent(CallbackEvent event) {
    }

    public static InstanceFactory createAdapter(StateHolder stateHolder) {
        return ConcurrencyUtils.createFactory(new com.ixrevan.sns.internal.features.presentation.prooface.i_2(24, stateHolder));
    }
}
