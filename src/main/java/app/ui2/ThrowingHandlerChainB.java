/*
 * Shared BiInvoker whose invoke always throws the exception MapHelpers.classCastException builds
 * from the first argument.
 */
package app.ui2;

import app.helpers.MapHelpers;

public final class ThrowingHandlerChainB implements descriptors.BiInvoker {
    public static final ThrowingHandlerChainB INSTANCE = new ThrowingHandlerChainB();

    static {
        // Runs after INSTANCE is assigned, as static initializers run in textual order; it
        // registers four nested ProbeTarget.class maps wrapped with 2, 3 and 4.
        app.util3.ProxyRegistry.register(MapHelpers.singletonMap(ProbeTarget.class, MapHelpers.createScopeFromMap(MapHelpers.singletonMap(ProbeTarget.class, MapHelpers.createScopeFromMap(MapHelpers.singletonMap(ProbeTarget.class, MapHelpers.createScopeFromMap(MapHelpers.singletonMap(ProbeTarget.class, new app.ui2.ProtobufImpl(1)), 2)), 3)), 4)));
    }

    @Override
    public final void invoke(Object first, Object second) {
        throw MapHelpers.classCastException(first);
    }

}
