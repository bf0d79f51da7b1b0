/*
 * Singleton whose invoke always throws the exception built by
 * SpecialEffectsUtil.classCastException for the value; loading the class registers one nested
 * BaseOption descriptor.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;

import descriptors.BiInvoker;

public final class DoubleWrappedTypeEncoder implements BiInvoker {
    public static final DoubleWrappedTypeEncoder INSTANCE = new DoubleWrappedTypeEncoder();

    @Override
    public final void invoke(Object value, Object context) {
        throw SpecialEffectsUtil.classCastException(value);
    }

    static {
        // Same inside-out chain as its siblings, but only through wrap 3, giving three FieldTag
        // annotations.
        BaseOption.register(BaseOption.annotate(FieldTag.class, BaseOption.wrap(BaseOption.annotate(FieldTag.class, BaseOption.wrap(BaseOption.annotate(FieldTag.class, new AboutModelCompanion(1)), 2)), 3)));
    }
}
