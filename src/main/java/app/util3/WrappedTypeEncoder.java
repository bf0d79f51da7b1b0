/*
 * Singleton whose invoke always throws the exception built by
 * SpecialEffectsUtil.classCastException for the value; loading the class registers one BaseOption
 * descriptor.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;

import descriptors.BiInvoker;

public final class WrappedTypeEncoder implements BiInvoker {
    public static final WrappedTypeEncoder INSTANCE = new WrappedTypeEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw SpecialEffectsUtil.classCastException(value);
    }

    static {
        // Two FieldTag annotations around AboutModelCompanion(1), with one wrap at level 2 between
        // them.
        BaseOption.register(BaseOption.annotate(FieldTag.class, BaseOption.wrap(BaseOption.annotate(FieldTag.class, new AboutModelCompanion(1)), 2)));
    }
}
