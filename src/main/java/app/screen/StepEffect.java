/*
 * A disposal handle that detaches a SubscriberSet from a StateSource when run. StepEffectFactory
 * registers the pair and builds this handle, so calling run undoes that registration.
 */
package app.screen;

import app.state2.StateSource;
import app.state2.SubscriberSet;
import app.task.EffectHandle;

public final class StepEffect implements EffectHandle {
    /**
     * Set by StepEffectFactory, which passes values 0 to 11 and 13 to 21. No value changes what
     * run does.
     */
    public final int kind;
    /**
     * The source the set is removed from; it is the same instance the factory added it to.
     */
    public final StateSource navigator;
    /**
     * The subscriber set removed on run. It is paired with navigator at construction and never
     * reassigned.
     */
    public final SubscriberSet intent;

    /**
     * Argument order differs from field order: source, subscriber set, then kind.
     */
    public StepEffect(StateSource dataStore, SubscriberSet subscriberSet, int i) {
        this.kind = i;
        this.navigator = dataStore;
        this.intent = subscriberSet;
    }

    /**
     * Every branch, default included, makes the same removeSubscriber call with the two stored
     * fields, so the effect is identical for any kind.
     */
    @Override // app.task.EffectHandle
    public final void run() {
        // Each call to run issues another removeSubscriber. What happens when the set was already
        // removed is decided by StateSource.
        switch (this.kind) {
            case 0:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 1:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 2:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 3:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 4:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 5:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 6:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 7:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 8:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 9:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 10:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 11:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 12:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 13:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 14:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 15:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 16:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 17:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 18:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 19:
                this.navigator.removeSubscriber(this.intent);
                return;
            case 20:
                this.navigator.removeSubscriber(this.intent);
                return;
            default:
                this.navigator.removeSubscriber(this.intent);
                return;
        }
    }
}
