/*
 * Singleton BiInvoker whose rethrow always throws the exception built by
 * DescriptorUtils.unsupportedType for the given value. When the class loads, it registers with
 * Registry a descriptor nesting ProbeTarget types around ProtobufImpl(1) with indices 2 and 3.
 */
package app.ui2;

import descriptors.DescriptorUtils;
import descriptors.BiInvoker;
import helpers.Registry;

public final class ExceptionThrower implements BiInvoker {
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    static {
        Class<ProbeTarget> targetClass = ProbeTarget.class;
        Class<ProbeTarget> targetClass2 = ProbeTarget.class;
        Registry.register(DescriptorUtils.withType(ProbeTarget.class, DescriptorUtils.withIndex(DescriptorUtils.withType(targetClass2, DescriptorUtils.withIndex(DescriptorUtils.withType(targetClass, new ProtobufImpl(1)), 2)), 3)));
    }

    @Override
    public final void rethrow(Object value, Object context) {
        throw DescriptorUtils.unsupportedType(value);
    }
}
