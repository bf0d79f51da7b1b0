/*
 * A singleton property reference that returns uploadDocumentsEvent from an UploadDocumentsIntents.
 * UploadDocumentsFeature passes INSTANCE to intentFlow to feed its upload holder.
 */
package app.portfolio2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class UploadDocumentsProperty extends PropertyReference1Impl {

    public final static UploadDocumentsProperty INSTANCE = new UploadDocumentsProperty(UploadDocumentsIntents.class,
            "uploadDocuments", "getUploadDocuments()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public UploadDocumentsProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be an UploadDocumentsIntents; any other object fails the cast.
        return ((UploadDocumentsIntents) obj).uploadDocumentsEvent;
    }

}
