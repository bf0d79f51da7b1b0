/*
 * Makes the same registration as ProtoSchemaDepth1 when the class initializes: a one-entry map
 * from ProbeTarget.class to ProtobufImpl(1). handle throws the exception built from obj.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ProtoSchemaDepth1Alt implements BiInvoker {
    public static final ProtoSchemaDepth1Alt INSTANCE = new ProtoSchemaDepth1Alt();

    static {
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class, new ProtobufImpl(1)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
