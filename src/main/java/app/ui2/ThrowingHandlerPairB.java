/*
 * Shared BiInvoker whose invoke always throws the exception MapHelpers.classCastException returns
 * for the first argument.
 */
package app.ui2;

import app.helpers.MapHelpers;

public final class ThrowingHandlerPairB implements descriptors.BiInvoker {
    public static final ThrowingHandlerPairB INSTANCE = new ThrowingHandlerPairB();

    @Override
    public final void invoke(Object first, Object second) {
        throw MapHelpers.classCastException(first);
    }

    static {
        // Loading the class registers with ProxyRegistry three nested ProbeTarget.class maps,
        // wrapped by createScopeFromMap with 2 and then 3.
        app.util3.ProxyRegistry.register(MapHelpers.singletonMap(ProbeTarget.class, MapHelpers.createScopeFromMap(MapHelpers.singletonMap(ProbeTarget.class, MapHelpers.createScopeFromMap(MapHelpers.singletonMap(ProbeTarget.class, new app.ui2.ProtobufImpl(1)), 2)), 3)));
    }

}
