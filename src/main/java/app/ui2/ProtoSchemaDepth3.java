/*
 * When the class initializes, it registers with ProxyRegistry two createScopeFromMap levels,
 * numbered 2 and then 3, wrapped around a map holding ProtobufImpl(1), all keyed by
 * ProbeTarget.class. handle throws the exception that SpecialEffectsUtil.classCastException builds
 * from obj.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ProtoSchemaDepth3 implements BiInvoker {
    public static final ProtoSchemaDepth3 INSTANCE = new ProtoSchemaDepth3();

    static {
        Class<ProbeTarget> cls = ProbeTarget.class;
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(cls, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(cls, new ProtobufImpl(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
