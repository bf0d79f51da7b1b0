/*
 * Abstract DialogEvent base that makes transitionTarget and transitionSpec final, each built by
 * TransitionDefaults from null and 3, so subclasses cannot override them.
 */
package app.feedback2;

import app.animation.TransitionDefaults;
import app.animation.TransitionSpec;
import app.animation.TransitionTarget;
import app.flow.transform.DialogEvent;

public abstract class ComposableBase implements DialogEvent {
    @Override
    public final TransitionTarget transitionTarget() {
        return TransitionDefaults.targetOf(null, 3);
    }

    @Override
    public final TransitionSpec transitionSpec() {
        return TransitionDefaults.specOf(null, 3);
    }
}
