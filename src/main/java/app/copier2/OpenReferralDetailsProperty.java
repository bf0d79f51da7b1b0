package app.copier2;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to CopierIntents.openReferralDetails, used to pick that intent's flow; get
 * reads the field directly.
 */
public final class OpenReferralDetailsProperty extends PropertyReference1Impl {
    public static final OpenReferralDetailsProperty openReferralDetailsProperty = new OpenReferralDetailsProperty(CopierIntents.class, "openReferralDetails", "getOpenReferralDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public OpenReferralDetailsProperty(Class clazz, String name, String signature, int i) {
        super(clazz, name, signature, i);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CopierIntents) receiver).openReferralDetails;
    }
}
