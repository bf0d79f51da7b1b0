/*
 * Reference to the openSubmissionForm intent of FormIntents, shared through INSTANCE. get casts
 * its receiver to FormIntents, so passing any other receiver throws ClassCastException.
 */
package ui.state;

import app.reflect.PropertyReference;

public final class OpenSubmissionFormProperty extends PropertyReference {
    public static final OpenSubmissionFormProperty INSTANCE = new OpenSubmissionFormProperty(
            FormIntents.class, "openSubmissionForm",
            "getOpenSubmissionForm()Lru/evlarex/mvi/UiIntentFactory0;", 0
    );

    @Override
    public final Object get(Object $this$p1) {
        return ((FormIntents) $this$p1).openSubmissionForm;
    }

    public OpenSubmissionFormProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
