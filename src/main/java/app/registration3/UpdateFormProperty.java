/*
 * Kotlin property reference to RegistrationModel.updateForm, which RegistrationViewModel passes to
 * stateFlowOf to attach its refresh handler.
 */
package app.registration3;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class UpdateFormProperty extends PropertyReference1Impl {
    public static final UpdateFormProperty updateFormProperty = new UpdateFormProperty(
            RegistrationModel.class,
            "updateForm",
            "getUpdateForm()Lru/evlarex/mvi/UiIntentFactory0;",
            0
    );

    public UpdateFormProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a RegistrationModel, or the cast throws.
        return ((RegistrationModel) receiver).updateForm;
    }
}
