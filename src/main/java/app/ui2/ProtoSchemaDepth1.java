/*
 * When the class initializes, it registers with ProxyRegistry a one-entry map from
 * ProbeTarget.class to a ProtobufImpl with tag 1. handle never returns normally: it throws the
 * exception that SpecialEffectsUtil.classCastException builds from obj.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ProtoSchemaDepth1 implements BiInvoker {
    public static final ProtoSchemaDepth1 INSTANCE = new ProtoSchemaDepth1();

    static {
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class, new ProtobufImpl(1)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
