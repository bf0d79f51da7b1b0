/*
 * Kotlin property reference for EditorIntents.submit; get casts the receiver to EditorIntents and
 * returns that field, so it can be passed as a value.
 */
package app.createpost;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SubmitRef extends PropertyReference1Impl {
    public static final SubmitRef INSTANCE = new SubmitRef(EditorIntents.class, "submit", "getSubmit()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((EditorIntents) obj).submit;
    }

    public SubmitRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
