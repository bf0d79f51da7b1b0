/*
 * Registers a SubscriberSet with a StateSource when invoked and returns a StepEffect that removes
 * it again, giving a subscribe-now, undo-later pair. Invocation receives a ComposeScope, and the
 * returned StepEffect is the handle whose run detaches the same set from the same source. The kind
 * field only selects which number the StepEffect carries; every branch performs the same add and
 * builds the effect from the same two fields. Each invoke call adds once and yields a fresh
 * handle, so balanced add and remove calls depend on each handle being run once.
 */
package app.screen;

import app.state2.StateSource;
import app.state2.SubscriberSet;
import app.task.ComposeScope;

import kotlin.jvm.functions.Function1;

/**
 * All state is the three final fields set in the constructor, so one factory can be invoked
 * repeatedly with the same source and set.
 */
public final class StepEffectFactory implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 19 have their own cases, and anything else,
     * including negatives, takes the default.
     */
    public final int kind;
    /**
     * The source that receives addSubscriber in invoke and is handed to every StepEffect made.
     */
    public final StateSource navigator;
    /**
     * The set registered on navigator and later removed by the matching StepEffect.
     */
    public final SubscriberSet intent;

    /**
     * Parameter order is source, subscriber set, kind, unlike the order the fields are declared
     * in.
     */
    public StepEffectFactory(StateSource dataStore, SubscriberSet subscriberSet, int i) {
        this.kind = i;
        this.navigator = dataStore;
        this.intent = subscriberSet;
    }

    /**
     * Returns a StepEffect whose run must be called to reverse the registration made here; the
     * caller owns that handle.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0 to 11 give StepEffect their own number. From case 12 on, the number is one
        // higher: 12 gives 13, 19 gives 20 and the default gives 21. Since StepEffect.run ignores
        // kind, disposal behaves the same either way.
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException when the argument is not a ComposeScope,
                // before any subscriber is added.
                ComposeScope initializeWithScope = (ComposeScope) obj;
                StateSource source = this.navigator;
                SubscriberSet subscriberSet = this.intent;
                // The add happens before the handle is built. So if addSubscriber throws, no
                // handle is returned, and any returned handle refers to a set whose add completed.
                source.addSubscriber(subscriberSet);
                // Uses the same source and set objects as the add above, so run removes exactly
                // this registration.
                StepEffect effect = new StepEffect(source, subscriberSet, 0);
                // The handle is returned without being run; removal waits until the caller runs
                // it.
                return effect;
            case 1:
                ComposeScope initializeWithScope2 = (ComposeScope) obj;
                StateSource source2 = this.navigator;
                SubscriberSet subscriberSet2 = this.intent;
                // Example: kind 1 adds the set once and returns a StepEffect with kind 1.
                source2.addSubscriber(subscriberSet2);
                StepEffect effect2 = new StepEffect(source2, subscriberSet2, 1);
                return effect2;
            case 2:
                ComposeScope initializeWithScope3 = (ComposeScope) obj;
                StateSource source3 = this.navigator;
                SubscriberSet subscriberSet3 = this.intent;
                source3.addSubscriber(subscriberSet3);
                StepEffect effect3 = new StepEffect(source3, subscriberSet3, 2);
                return effect3;
            case 3:
                ComposeScope initializeWithScope4 = (ComposeScope) obj;
                StateSource source4 = this.navigator;
                SubscriberSet subscriberSet4 = this.intent;
                source4.addSubscriber(subscriberSet4);
                StepEffect effect4 = new StepEffect(source4, subscriberSet4, 3);
                return effect4;
            case 4:
                ComposeScope initializeWithScope5 = (ComposeScope) obj;
                StateSource source5 = this.navigator;
                SubscriberSet subscriberSet5 = this.intent;
                source5.addSubscriber(subscriberSet5);
                StepEffect effect5 = new StepEffect(source5, subscriberSet5, 4);
                return effect5;
            case 5:
                ComposeScope initializeWithScope6 = (ComposeScope) obj;
                StateSource source6 = this.navigator;
                SubscriberSet subscriberSet6 = this.intent;
                source6.addSubscriber(subscriberSet6);
                StepEffect effect6 = new StepEffect(source6, subscriberSet6, 5);
                return effect6;
            case 6:
                ComposeScope initializeWithScope7 = (ComposeScope) obj;
                StateSource source7 = this.navigator;
                SubscriberSet subscriberSet7 = this.intent;
                source7.addSubscriber(subscriberSet7);
                StepEffect effect7 = new StepEffect(source7, subscriberSet7, 6);
                return effect7;
            case 7:
                ComposeScope initializeWithScope8 = (ComposeScope) obj;
                StateSource source8 = this.navigator;
                SubscriberSet subscriberSet8 = this.intent;
                source8.addSubscriber(subscriberSet8);
                StepEffect effect8 = new StepEffect(source8, subscriberSet8, 7);
                return effect8;
            case 8:
                ComposeScope initializeWithScope9 = (ComposeScope) obj;
                StateSource source9 = this.navigator;
                SubscriberSet subscriberSet9 = this.intent;
                source9.addSubscriber(subscriberSet9);
                StepEffect effect9 = new StepEffect(source9, subscriberSet9, 8);
                return effect9;
            case 9:
                ComposeScope initializeWithScope10 = (ComposeScope) obj;
                StateSource source10 = this.navigator;
                SubscriberSet subscriberSet10 = this.intent;
                source10.addSubscriber(subscriberSet10);
                StepEffect effect10 = new StepEffect(source10, subscriberSet10, 9);
                return effect10;
            case 10:
                ComposeScope initializeWithScope11 = (ComposeScope) obj;
                StateSource source11 = this.navigator;
                SubscriberSet subscriberSet11 = this.intent;
                source11.addSubscriber(subscriberSet11);
                StepEffect effect11 = new StepEffect(source11, subscriberSet11, 10);
                return effect11;
            case 11:
                ComposeScope initializeWithScope12 = (ComposeScope) obj;
                StateSource source12 = this.navigator;
                SubscriberSet subscriberSet12 = this.intent;
                source12.addSubscriber(subscriberSet12);
                StepEffect effect12 = new StepEffect(source12, subscriberSet12, 11);
                return effect12;
            case 12:
                ComposeScope initializeWithScope13 = (ComposeScope) obj;
                StateSource source13 = this.navigator;
                SubscriberSet subscriberSet13 = this.intent;
                source13.addSubscriber(subscriberSet13);
                StepEffect effect13 = new StepEffect(source13, subscriberSet13, 13);
                return effect13;
            case 13:
                ComposeScope initializeWithScope14 = (ComposeScope) obj;
                StateSource source14 = this.navigator;
                SubscriberSet subscriberSet14 = this.intent;
                source14.addSubscriber(subscriberSet14);
                StepEffect effect14 = new StepEffect(source14, subscriberSet14, 14);
                return effect14;
            case 14:
                ComposeScope initializeWithScope15 = (ComposeScope) obj;
                StateSource source15 = this.navigator;
                SubscriberSet subscriberSet15 = this.intent;
                source15.addSubscriber(subscriberSet15);
                StepEffect effect15 = new StepEffect(source15, subscriberSet15, 15);
                return effect15;
            case 15:
                ComposeScope initializeWithScope16 = (ComposeScope) obj;
                StateSource source16 = this.navigator;
                SubscriberSet subscriberSet16 = this.intent;
                source16.addSubscriber(subscriberSet16);
                StepEffect effect16 = new StepEffect(source16, subscriberSet16, 16);
                return effect16;
            case 16:
                ComposeScope initializeWithScope17 = (ComposeScope) obj;
                StateSource source17 = this.navigator;
                SubscriberSet subscriberSet17 = this.intent;
                source17.addSubscriber(subscriberSet17);
                StepEffect effect17 = new StepEffect(source17, subscriberSet17, 17);
                return effect17;
            case 17:
                ComposeScope initializeWithScope18 = (ComposeScope) obj;
                StateSource source18 = this.navigator;
                SubscriberSet subscriberSet18 = this.intent;
                source18.addSubscriber(subscriberSet18);
                StepEffect effect18 = new StepEffect(source18, subscriberSet18, 18);
                return effect18;
            case 18:
                ComposeScope initializeWithScope19 = (ComposeScope) obj;
                StateSource source19 = this.navigator;
                SubscriberSet subscriberSet19 = this.intent;
                // Case 18 passes 19 to StepEffect, following the one-higher numbering from case
                // 12.
                source19.addSubscriber(subscriberSet19);
                StepEffect effect19 = new StepEffect(source19, subscriberSet19, 19);
                return effect19;
            case 19:
                ComposeScope initializeWithScope20 = (ComposeScope) obj;
                StateSource source20 = this.navigator;
                SubscriberSet subscriberSet20 = this.intent;
                source20.addSubscriber(subscriberSet20);
                StepEffect effect20 = new StepEffect(source20, subscriberSet20, 20);
                return effect20;
            // Reached for any kind outside 0 to 19, for example 20 or -1. It adds the subscriber
            // like every other branch.
            default:
                ComposeScope initializeWithScope21 = (ComposeScope) obj;
                StateSource source21 = this.navigator;
                SubscriberSet subscriberSet21 = this.intent;
                // Same registration as every case; the handle built next carries kind 21.
                source21.addSubscriber(subscriberSet21);
                StepEffect effect21 = new StepEffect(source21, subscriberSet21, 21);
                return effect21;
        }
    }
}
