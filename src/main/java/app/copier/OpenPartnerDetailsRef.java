package app.copier;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to {@link CopierIntents#openPartnerDetails}.
 */
public final class OpenPartnerDetailsRef extends PropertyReference1Impl {

    /**
     * A single shared instance. CopierFeature passes it to intentFlow to obtain the flow of
     * openPartnerDetails intents.
     */
    public static final OpenPartnerDetailsRef INSTANCE = new OpenPartnerDetailsRef(CopierIntents.class,
            "openPartnerDetails", "getOpenPartnerDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    /**
     * The arguments only describe the property, and the value itself is read in get.
     */
    public OpenPartnerDetailsRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    /**
     * Retrieves the value of the {@code openPartnerDetails} property from the given instance.
     *
     * @param instance The instance of CopierIntents from which to get the property value.
     * @return The value of the {@code openPartnerDetails} property.
     */
    @Override
    public Object get(Object instance) {
        // Any receiver other than CopierIntents throws ClassCastException.
        CopierIntents copierIntents = (CopierIntents) instance;
        return copierIntents.openPartnerDetails;
    }
}
