/*
 * One-shot forwarding callback: on each event it first removes itself from the tracker under
 * eventName, then passes the same arguments to next, so the removal holds even if next throws.
 */
package event.callback;

import analytics.BaseComponent;

public final class ChainedCallback implements ArgsCallback {
    public final BaseComponent tracker;
    public final String eventName;
    public final ArgsCallback next;

    public ChainedCallback(BaseComponent tracker, String eventName, ArgsCallback next) {
        this.tracker = tracker;
        this.eventName = eventName;
        this.next = next;
    }

    @Override
    public final void onEvent(Object... objArr) {
        this.tracker.removeListener(this.eventName, this);
        this.next.onEvent(objArr);
    }
}
