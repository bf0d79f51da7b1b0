/*
 * A singleton property reference that returns navigateBackEvent from an UploadDocumentsIntents.
 * UploadDocumentsFeature passes INSTANCE to intentFlow so that back presses reach its stage 1
 * handler.
 */
package app.portfolio2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class UploadNavigateBackProperty extends PropertyReference1Impl {

    public final static UploadNavigateBackProperty INSTANCE = new UploadNavigateBackProperty(UploadDocumentsIntents.class,
            "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public UploadNavigateBackProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be an UploadDocumentsIntents; other objects fail the cast.
        return ((UploadDocumentsIntents) obj).navigateBackEvent;
    }

}
