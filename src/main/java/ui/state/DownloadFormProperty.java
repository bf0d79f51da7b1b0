/*
 * Reference to the downloadForm intent of FormIntents, shared through INSTANCE. get casts its
 * receiver to FormIntents, so any other receiver throws ClassCastException.
 */
package ui.state;

import app.reflect.PropertyReference;

public final class DownloadFormProperty extends PropertyReference {
    public static final DownloadFormProperty INSTANCE = new DownloadFormProperty(
            FormIntents.class, "downloadForm",
            "getDownloadForm()Lru/evlarex/mvi/UiIntentFactory0;", 0
    );

    @Override
    public final Object get(Object $this$p1) {
        return ((FormIntents) $this$p1).downloadForm;
    }

    public DownloadFormProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
