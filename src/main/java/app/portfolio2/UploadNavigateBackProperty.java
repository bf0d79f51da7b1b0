package app.portfolio2;

import f80.a0_2;

/**
 * Property reference to UploadDocumentsIntents.navigateBackEvent, used with intentFlow to
 * subscribe to the back intent.
 */
public final class UploadNavigateBackProperty extends a0_2 {

    public final static UploadNavigateBackProperty INSTANCE = new UploadNavigateBackProperty(UploadDocumentsIntents.class,
            "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public UploadNavigateBackProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((UploadDocumentsIntents) obj).navigateBackEvent;
    }

}
