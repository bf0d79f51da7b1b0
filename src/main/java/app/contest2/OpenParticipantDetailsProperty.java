/*
 * Read-only reflective property reference to ContestActions.openParticipantDetails, whose getter
 * signature names a one-argument intent factory. The shared instance supplies that metadata, and
 * get casts its receiver and returns the field directly.
 */
package app.contest2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenParticipantDetailsProperty extends PropertyReference1Impl {
    public static final OpenParticipantDetailsProperty instance = new OpenParticipantDetailsProperty(ContestActions.class, "openParticipantDetails", "getOpenParticipantDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public OpenParticipantDetailsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        return ((ContestActions) receiver).openParticipantDetails;
    }
}
