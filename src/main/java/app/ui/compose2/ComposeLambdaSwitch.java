/*
 * Replays one of four composable calls: ButtonComposables.buttonLayout,
 * ButtonComposables.DialogContent, SettingsSectionKt.SettingsItem, or
 * CabinetComposables.showInfoField as the default. The call is rebuilt from up to five stored
 * Object arguments and two int words. classId picks the branch in invoke; constructors either fix
 * it or take it from the caller. Each branch casts the slots to its own callee's types, so the
 * order in which slots are filled has to match that branch.
 */
package app.ui.compose2;

import app.cabinet.ui3.CabinetComposables;
import app.task.UiComposer;
import app.ui.composable.ComposableContent;
import app.ui.lambda.ComposableBlock;
import app.ui.modifier.UiModifier;
import app.ui.slots.SlotLambda;
import currency2.Money;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Several composable lambdas merged into one class; {@code classId} selects the content that is invoked. */
public final class ComposeLambdaSwitch implements Function2 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int defaults;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Sets classId 3, which has no case of its own and so reaches the showInfoField default.
     * There, changed and defaults are passed as ordinary arguments, and the composer flags are a
     * fixed 1.
     */
    public ComposeLambdaSwitch(Integer value, String text, int changed, int defaults, Money third, Money fourth, UiModifier modifier, int flags) {
        classId = 3;
        this.first = value;
        this.second = text;
        this.changed = changed;
        this.defaults = defaults;
        this.third = third;
        this.fourth = fourth;
        fifth = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        switch (classId) {
            case 0:
                // In cases 0 to 2, changed gets bit 0 set before updateChangedFlags, and defaults
                // is forwarded unchanged as the last argument.
                ButtonComposables.buttonLayout((Function0) this.first, (ComposableBlock) this.second, (ComposableContent) this.third, (ComposableContent) this.fourth, (ComposableContent) this.fifth, (UiComposer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
                return Unit.INSTANCE;
            case 1:
                // third holds the content argument but is passed after the modifier taken from
                // fifth.
                ButtonComposables.DialogContent((Function2) this.first, (String) this.second, (String) this.fourth, (UiModifier) this.fifth, (ComposableContent) this.third, (UiComposer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
                return Unit.INSTANCE;
            case 2:
                SettingsSectionKt.SettingsItem((String) this.first, (UiModifier) this.second, (String) this.third, (Function2) this.fourth, (Function2) this.fifth, (UiComposer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
                return Unit.INSTANCE;
            default:
                CabinetComposables.showInfoField((Integer) this.first, (String) this.second, this.changed, defaults, (Money) this.third, (Money) this.fourth, (UiModifier) this.fifth, (UiComposer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * fourth and fifth are typed SlotLambda here and are only cast when invoke runs. A value that
     * doesn't fit the chosen case therefore fails with ClassCastException at invoke time, not at
     * construction.
     */
    public ComposeLambdaSwitch(Object first, Object second, Object third, SlotLambda fourth, SlotLambda fifth, int changed, int defaults, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeLambdaSwitch(Function2 first, String second, String fourth, UiModifier modifier, ComposableContent third, int changed, int defaults) {
        classId = 1;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        fifth = modifier;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }
}
