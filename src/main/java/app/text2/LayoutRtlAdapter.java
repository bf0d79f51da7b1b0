package app.text2;

import android.text.TextUtils;

import reflection.FunctionReferenceBase;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Adapts isLayoutRtl to Function1 so that LocalizedNumberFormatter can keep it in rtlCheck. invoke
 * expects a Locale and returns a boxed Boolean.
 */
public final class LayoutRtlAdapter extends FunctionReferenceBase implements Function1 {

    /**
     * Function reference to isLayoutRtl, telling whether a locale lays text out right to left.
     */
    public static final LayoutRtlAdapter IS_LAYOUT_RTL =
            new LayoutRtlAdapter(1, TensorOpsKt.class, "isLayoutRtl", "isLayoutRtl(Ljava/util/Locale;)Z", 1);

    public LayoutRtlAdapter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // 1 is the right-to-left layout direction
        return TextUtils.getLayoutDirectionFromLocale((Locale) obj) == 1;
    }
}
