/*
 * Reflective property reference to CopierIntents.changeCopyingStatus. CopierViewModel passes the
 * shared instance to intentFlow.
 */
package app.copier2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeCopyingStatusProperty extends PropertyReference1Impl {
    /**
     * The signature string names the getter and its UiIntentFactory0 return type for Kotlin
     * reflection.
     */
    public static final ChangeCopyingStatusProperty changeCopyingStatusProperty = new ChangeCopyingStatusProperty(CopierIntents.class, "changeCopyingStatus", "getChangeCopyingStatus()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ChangeCopyingStatusProperty(Class clazz, String name, String signature, int i) {
        super(clazz, name, signature, i);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a CopierIntents throws ClassCastException.
        return ((CopierIntents) receiver).changeCopyingStatus;
    }
}
