/*
 * Property reference for PartnerIntents.resend; get reads the field directly, and PartnerViewModel
 * hands this singleton to intentFlow for the resend holder.
 */
package app.partner2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResendProperty extends PropertyReference1Impl {
    public static final ResendProperty resendProperty = new ResendProperty(PartnerIntents.class, "resend", "getResend()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ResendProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((PartnerIntents) obj).resend;
    }
}
