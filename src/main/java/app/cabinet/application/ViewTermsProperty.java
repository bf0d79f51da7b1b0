/*
 * A property reference whose get returns the one-argument viewTermsAndConditions factory of a
 * DocumentsIntents. The flow it yields through intentFlow feeds the terms handler in buildMachine.
 */
package app.cabinet.application;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ViewTermsProperty extends PropertyReference1Impl {
    public static final ViewTermsProperty INSTANCE = new ViewTermsProperty(DocumentsIntents.class, "viewTermsAndConditions", "getViewTermsAndConditions()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ViewTermsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((DocumentsIntents)receiver).viewTermsAndConditions;
    }
}
