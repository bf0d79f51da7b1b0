/*
 * Singleton property accessor for the openCopierDetails field of CopierIntents. get casts its
 * argument and returns that field, and the constructor forwards owner, name, signature and flags
 * to PropertyAccessor.
 */
package app.copier;

import properties.PropertyAccessor;

public final class OpenCopierDetailsReference extends PropertyAccessor {
    public static final OpenCopierDetailsReference INSTANCE = new OpenCopierDetailsReference(CopierIntents.class, "openCopierDetails", "getOpenCopierDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((CopierIntents) obj).openCopierDetails;
    }

    public OpenCopierDetailsReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
