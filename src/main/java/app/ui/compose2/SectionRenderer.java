/*
 * Captures the arguments of one of three composable sections so they can run later as a
 * composer-and-mask function: a labelled value row, a trade amount input, or the copy-type fields.
 * Each constructor fixes the kind and fills the shared slots, and invoke casts them back and
 * forwards them with the modifier, two flags and two ints. Which int carries the changed flags
 * depends on kind. Kinds 0 and 2 OR number with 1 and pass otherNumber as is, while kind 1 ORs
 * otherNumber and passes number as a plain argument.
 */
package app.ui.compose2;

import java.math.BigDecimal;

import app.common.model.ChartData;
import app.copy.config.CopyingConfiguration;
import app.copy.ui.CopyAmountUi;
import app.copy.ui.CopyingConfigurationCallbacks;
import currency2.Money;
import app.task.UiComposer;
import app.text3.TextStyle2;
import app.trading.ui.TradeScreens;
import app.ui.modifier.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionRenderer implements Function2 {
    /**
     * 0 is the value row and 1 the amount input. Any other value, set to 2 by the copy
     * constructor, runs the copy-type fields.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final int number;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final boolean secondFlag;
    public final UiModifier modifier;
    public final int otherNumber;

    /**
     * Fixes kind 1 and stores the chart data, callback, int and both BigDecimal values in call
     * order, so invoke can cast them straight back.
     */
    public SectionRenderer(ChartData first, Function1 second, int number, BigDecimal third, BigDecimal fourth, boolean flag, boolean secondFlag, UiModifier modifier, int otherNumber) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.number = number;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.modifier = modifier;
        this.otherNumber = otherNumber;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                {
                    // Both strings, the callback and the text style come from the slots the kind-0
                    // constructor filled, in that order.
                    String title = (String) this.first;
                    String value = (String) this.second;
                    Function0 onClick = (Function0) this.third;
                    TextStyle2 textStyle = (TextStyle2) this.fourth;
                    ((Number) changed).intValue();
                    ComposeComponentsKt.ValueRow(title, value, onClick, this.modifier, this.flag, this.secondFlag, textStyle, (UiComposer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.otherNumber);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ((Number) changed).intValue();
                    // number is passed here as ordinary data, and otherNumber carries the flags.
                    TradeScreens.AmountInput((ChartData) this.first, (Function1) this.second, this.number, (BigDecimal) this.third, (BigDecimal) this.fourth, this.flag, this.secondFlag, this.modifier, (UiComposer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.otherNumber | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((Number) changed).intValue();
                    // Passes the second and third slots first and the string from the first slot
                    // fourth, mirroring the kind-2 constructor's parameter order.
                    CopyAmountUi.copyTypeFields((CopyingConfiguration) this.second, (CopyingConfigurationCallbacks) this.third, this.modifier, (String) this.first, this.flag, (Money) this.fourth, this.secondFlag, (UiComposer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.otherNumber);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes kind 0 for the value row. number is later ORed with 1 for the flags and otherNumber is
     * forwarded unchanged.
     */
    public SectionRenderer(String first, String second, Function0 third, UiModifier modifier, boolean flag, boolean secondFlag, TextStyle2 fourth, int number, int otherNumber) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.fourth = fourth;
        this.number = number;
        this.otherNumber = otherNumber;
    }

    /**
     * Fixes kind 2. Parameters arrive in the copy-type call's own order and are spread over the
     * slots, with the string in first and the money value in fourth.
     */
    public SectionRenderer(CopyingConfiguration second, CopyingConfigurationCallbacks third, UiModifier modifier, String first, boolean flag, Money fourth, boolean secondFlag, int number, int otherNumber) {
        this.kind = 2;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.first = first;
        this.flag = flag;
        this.fourth = fourth;
        this.secondFlag = secondFlag;
        this.number = number;
        this.otherNumber = otherNumber;
    }
}
