/*
 * Reflective property reference to CopierIntents.onCloseCopierDetails. CopierViewModel passes the
 * shared instance to intentFlow.
 */
package app.copier2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CloseCopierDetailsProperty extends PropertyReference1Impl {
    /**
     * The signature string names the getter and its UiIntentFactory0 return type for Kotlin
     * reflection.
     */
    public static final CloseCopierDetailsProperty closeCopierDetailsProperty = new CloseCopierDetailsProperty(CopierIntents.class, "onCloseCopierDetails", "getOnCloseCopierDetails()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public CloseCopierDetailsProperty(Class clazz, String name, String signature, int i) {
        super(clazz, name, signature, i);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a CopierIntents throws ClassCastException.
        return ((CopierIntents) receiver).onCloseCopierDetails;
    }
}
