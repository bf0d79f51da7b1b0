package app.copier;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to {@link CopierIntents#closeCopierDetails}.
 */
public final class CloseCopierDetailsRef extends PropertyReference1Impl {

    /**
     * A shared instance that CopierFeature uses for the closeCopierDetails flow. The
     * UiIntentFactory0 in the signature marks an intent that takes no argument.
     */
    public static final CloseCopierDetailsRef INSTANCE = new CloseCopierDetailsRef(CopierIntents.class,
            "closeCopierDetails", "getCloseCopierDetails()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public CloseCopierDetailsRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    /**
     * Retrieves the value of the {@code closeCopierDetails} property.
     *
     * @param receiver The instance of {@code CopierIntents} from which to get the property value.
     * @return The value of the {@code closeCopierDetails} property.
     */
    @Override
    public Object get(Object receiver) {
        return ((CopierIntents) receiver).closeCopierDetails;
    }
}
