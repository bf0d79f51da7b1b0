/*
 * Three-argument callback whose branch is picked by variant, using the stored value and flag
 * together with the composer passed as the second argument. Variant 0 calls
 * ButtonContent.actionButton with a Function0 click callback. Variant 1 calls
 * IndicatorContent.indicator inside a box scope. Variant 2 chooses a SideIcons icon from flag and
 * OrderSide. Any other variant emits three spacers and then a label. Branches 0–2 pass bits of the
 * third argument to composer.T and call W instead when it returns false, while the default branch
 * always runs its calls.
 */
package accountfilter;

import app.chart.model.OrderSide;
import app.ui.theme.ThemeTypography;
import app.ui.widgets.ServiceLocator;
import app.ui.widgets.WidgetDefaults;
import app.ui.widgets.WidgetSlot;
import app.ui.widgets.WidgetTheme;
import buttons.ButtonContent;
import designsystem.IndicatorContent;
import designsystem.IndicatorModel;
import designsystem.SideIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeLambda implements kotlin.jvm.functions.Function3 {
    public final int variant;
    public final Object value;
    public final boolean flag;

    /**
     * This constructor and the one at the bottom differ only in parameter order; both fill the
     * same three fields.
     */
    public ComposeLambda(Object obj, boolean z, int i) {
        this.variant = i;
        this.value = obj;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                Function0 onClick = (Function0) this.value;
                c2.n_2 composer = (c2.n_2) obj2;
                int intValue = (Integer) obj3;
                // The second argument to T is true unless bits 0x11 are exactly 16. For example,
                // intValue 0 gives 0 != 16, so true, and intValue 16 gives false.
                if (composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    ButtonContent.actionButton(0, composer, onClick, null, this.flag);
                } else {
                    composer.W();
                }
                return Unit.a;
            }
            case 1: {
                IndicatorModel model = (IndicatorModel) this.value;
                i1.t_2 boxScope = (i1.t_2) obj;
                c2.n_2 composer = (c2.n_2) obj2;
                int intValue = (Integer) obj3;
                // When neither bit of mask 6 is set, 4 or 2 is ORed in depending on
                // composer.g(boxScope). With intValue 0 and g true this gives 4, and 4 & 0x13 = 0,
                // which is not 18, so T sees true.
                if ((intValue & 6) == 0) {
                    intValue |= composer.g(boxScope) ? 4 : 2;
                }
                if (composer.T(intValue & 1, (intValue & 0x13) != 18)) {
                    o2.p_2 modifier = boxScope.b(o2.m_2.a, o2.c_2.b);
                    IndicatorContent.indicator(model, this.flag, modifier, 0.0F, 0.0F, 0L, composer, 0, 56);
                } else {
                    composer.W();
                }
                return Unit.a;
            }
            case 2: {
                OrderSide side = (OrderSide) this.value;
                i1.t_2 boxScope = (i1.t_2) obj;
                c2.n_2 composer = (c2.n_2) obj2;
                int intValue = (Integer) obj3;
                SideIcons icons = SideIcons.INSTANCE;
                if ((intValue & 6) == 0) {
                    intValue |= composer.g(boxScope) ? 4 : 2;
                }
                if (composer.T(intValue & 1, (intValue & 0x13) != 18)) {
                    // flag wins over side: when it is set, activeIcon is used for any side. A side
                    // that is neither Buying nor Selling calls only d0 and q(false), with no icon.
                    if (this.flag) {
                        composer.d0(1694881357);
                        // Only bits 1–3 (mask 0xe) are passed on, which include the 2 or 4 that
                        // was ORed in above.
                        icons.activeIcon(boxScope, 0L, composer, intValue & 0xe);
                        composer.q(false);
                    } else if (side == OrderSide.Buying) {
                        composer.d0(1694884268);
                        icons.buyIcon(boxScope, 0L, composer, intValue & 0xe);
                        composer.q(false);
                    } else if (side == OrderSide.Selling) {
                        composer.d0(1694887181);
                        icons.sellIcon(boxScope, 0L, composer, intValue & 0xe);
                        composer.q(false);
                    } else {
                        composer.d0(1694888382);
                        composer.q(false);
                    }
                } else {
                    composer.W();
                }
                return Unit.a;
            }
            default: {
                String text = (String) this.value;
                c2.n_2 composer = (c2.n_2) obj2;
                // The three spacers at START, MIDDLE and END, each with value 6, are emitted
                // before the label without any check of the third argument.
                ServiceLocator.spacer(WidgetSlot.START, 6, composer, null);
                ServiceLocator.spacer(WidgetSlot.MIDDLE, 6, composer, null);
                ServiceLocator.spacer(WidgetSlot.END, 6, composer, null);
                ThemeTypography typography = WidgetTheme.typography;
                y3.o0_2 body = typography.body;
                // Flagged text is drawn in the accent color
                y3.o0_2 style = this.flag ? y3.o0_2.a(body, 0L, typography.colors.content.accent, null, null, 0L, 0L, null, 16777213) : body;
                ServiceLocator.label(text, null, style, WidgetDefaults.labelStyle, new w6.c_2(3), 0, composer, 0, 34);
                return Unit.a;
            }
        }
    }

    public ComposeLambda(boolean z, Object obj, int i) {
        this.variant = i;
        this.flag = z;
        this.value = obj;
    }
}
