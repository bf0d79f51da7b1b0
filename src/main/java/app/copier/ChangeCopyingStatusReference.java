/*
 * Singleton property accessor for the changeCopyingStatus field of CopierIntents. get casts its
 * argument to CopierIntents and returns that field.
 */
package app.copier;

import properties.PropertyAccessor;

public final class ChangeCopyingStatusReference extends PropertyAccessor {
    public static final ChangeCopyingStatusReference INSTANCE = new ChangeCopyingStatusReference(CopierIntents.class, "changeCopyingStatus", "getChangeCopyingStatus()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // A non-CopierIntents argument throws ClassCastException here, and a null argument throws
        // NullPointerException.
        return ((CopierIntents) obj).changeCopyingStatus;
    }

    public ChangeCopyingStatusReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
