/*
 * Property reference to DeleteAccountIntents.sendDeletionRequest that the presenter uses to obtain
 * the send intent's flow. get casts its argument, so any other type throws ClassCastException.
 */
package app.accountdeletion;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SendDeletionRequestProperty extends PropertyReference1Impl {
    public static final SendDeletionRequestProperty INSTANCE = new SendDeletionRequestProperty(DeleteAccountIntents.class,
            "sendDeletionRequest", "getSendDeletionRequest()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public SendDeletionRequestProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((DeleteAccountIntents) obj).sendDeletionRequest;
    }
}
