/*
 * Eleven branches sit behind one Function2, chosen by classId, and all share one MutableState2.
 * Case 0 receives two bounds and writes into the state the fractional position, within the second
 * bounds, of the center of their overlap. Cases 1, 4 and 7 compose a focused search text field
 * that reads the state. Cases 2, 5 and 8 compose a clear button, and cases 3, 6 and 9 a search
 * chip, each with a remembered action bound to the state. The default branch draws an information
 * icon tinted by a Boolean in the state.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import app.common.model.ChartData;
import app.common.util.NumericFieldKt;
import app.crypto.FieldSelector;
import app.density.AppContainer;
import app.flow6.DrawableResources;
import app.focus.FocusRequester;
import app.globalsearch.NavigatorSuspendLambda;
import app.graphics.Painter;
import app.graphics.paint.Offset;
import app.graphics.paint.OffsetUtils;
import app.lambda.ActionHandler;
import app.resources.StringResources;
import app.screen3.Icon2;
import androidx.compose.runtime.Composer;
import app.task.ComposeUtils;
import app.task.MutableState2;
import androidx.compose.ui.Modifier;
import app.ui.content.StateSetter;
import app.ui.content.StateToggleAction;
import app.ui.state2.StateAction;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import com.litefinance.cabinet.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldContent implements Function2 {

    /**
     * Selects the branch of invoke: values 0 to 9 have their own cases, and any other value runs
     * the information-icon branch.
     */
    public final int classId;
    /**
     * Case 0 writes an Offset here, cases 1, 4 and 7 read it as ChartData, and the default branch
     * reads it as Boolean; a value of another type makes the cast in that branch throw
     * ClassCastException.
     */
    public final MutableState2 queryState;

    public SearchFieldContent(MutableState2 mutableState, int classId) {
        this.classId = classId;
        this.queryState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj and obj2 differ by branch: case 0 gets two AppContainer bounds, and every other
        // branch gets a Composer and its Integer changed flags.
        switch (this.classId) {
            case 0:
                // intBound (obj) is the reference bounds, and intBound2 (obj2) is the target whose
                // size the result is measured in.
                AppContainer intBound = (AppContainer) obj;
                AppContainer intBound2 = (AppContainer) obj2;
                int left = intBound2.left;
                int bottom = intBound2.bottom;
                int right = intBound2.right;
                int top = intBound2.top;
                int otherRight = intBound.right;
                int otherTop = intBound.top;
                int otherBottom = intBound.bottom;
                int otherLeft = intBound.left;
                float height = 1.0f;
                float width;
                // Fraction of the target's size at which the overlap's center lies
                if (left < otherRight) {
                    if (right <= otherLeft) {
                        width = 1.0f;
                    } else if (intBound2.width() != 0) {
                        // The overlap spans max of the lefts to min of the rights, and its
                        // midpoint uses integer division before the float cast, so an odd sum
                        // drops its half. Example: reference 0..100 and target 50..150 with
                        // width() 100 give (100 + 50) / 2 = 75, minus 50 is 25, so 0.25.
                        width = (float) ((Math.min(intBound.right, right) + Math.max(otherLeft, left)) / 2 - left) / (float) intBound2.width();
                    } else {
                        // A zero-width target would divide by zero, so it yields 0 instead.
                        width = 0.0f;
                    }
                } else {
                    width = 0.0f;
                }
                // The vertical fraction follows the same rules with tops and bottoms. Its 1.0 case
                // comes from the initial value of height, which is kept when the target ends at or
                // above the reference's top.
                if (top < otherBottom) {
                    if (bottom > otherTop) {
                        if (intBound2.height() != 0) {
                            // Example: reference 0..100 and target 20..60 with height() 40 give
                            // (60 + 20) / 2 = 40, minus 20 is 20, so 0.5; together with the
                            // horizontal example the stored offset is (0.25, 0.5).
                            height = (float) ((Math.min(otherBottom, bottom) + Math.max(otherTop, top)) / 2 - top) / (float) intBound2.height();
                        } else {
                            height = 0.0f;
                        }
                    }
                } else {
                    height = 0.0f;
                }
                // Both fractions are packed into one long and wrapped as an Offset, which then
                // replaces the state's value.
                long packOffset = OffsetUtils.pack(width, height);
                Offset offset = new Offset(packOffset);
                queryState.setValue(offset);
                return Unit.INSTANCE;

            case 1:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the changed flags equal 2 and
                // shouldExecute returns false. In that case skipToGroupEnd lets the composer pass
                // over this group's content.
                if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Each rememberedValue call reads the next slot in order, so the remember
                    // blocks below must keep the same count and order on every composition. The
                    // empty sentinel marks a slot not yet filled, and only then is a new object
                    // created and stored.
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (rememberedValue == empty) {
                        // The FocusRequester is created once and then reused across
                        // recompositions.
                        rememberedValue = new FocusRequester();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    final FocusRequester focusRequester = (FocusRequester) rememberedValue;
                    Unit unit = Unit.INSTANCE;
                    Object effect = composer.rememberedValue();
                    if (effect == empty) {
                        // The suspend block captures the remembered requester and is itself
                        // remembered, so later recompositions pass the same instance.
                        effect = new NavigatorSuspendLambda(focusRequester, null, 1);
                        composer.updateRememberedValue(effect);
                    }
                    // The key is the constant Unit, so it never changes between recompositions.
                    ComposeUtils.launchedEffect(composer, unit, (Function2) effect);
                    // Attaches the remembered requester to the field's modifier, so the requester
                    // captured by the effect refers to this field.
                    Modifier modifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.ui.Modifier.Companion.Companion, focusRequester);
                    // A state value that is not a ChartData makes this cast throw
                    // ClassCastException.
                    final ChartData value = (ChartData) this.queryState.getValue();
                    String searchHint = StringResources.stringResource(R.string.search, composer);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == empty) {
                        // It is remembered without a key, so the setter keeps the queryState of
                        // the first composition even if a later instance at this position carries
                        // another state.
                        rememberedValue3 = new StateSetter(queryState, 5);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    final Function1 function1 = (Function1) rememberedValue3;
                    Object rememberedValue4 = composer.rememberedValue();
                    if (rememberedValue4 == empty) {
                        rememberedValue4 = new ActionHandler(9);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    final Function1 handler = (Function1) rememberedValue4;
                    // Passes the current value, the setter as change callback, the handler, the
                    // focus-linked modifier and the localized search hint; the remaining arguments
                    // are constants.
                    NumericFieldKt.NumericTextField(value, function1, handler, modifier, searchHint, 0L, 0f, false, composer, 432, 976);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 2:
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    CabinetComposables composables = CabinetComposables.INSTANCE;
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion.Companion;
                    Modifier paddedModifier = PaddingKt.padding(modifierCompanion, 0.0f, 0.0f, 6, 0.0f, 11);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The toggle action bound to queryState is created once and used as the
                        // close button's callback.
                        rememberedValue2 = new StateToggleAction(this.queryState, 18);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    final String str = "clear field icon";
                    final Function0 function0 = (Function0) rememberedValue2;
                    composables.CloseButton(function0, paddedModifier, str, 0L, composer2, 438, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 3:
                Composer composer3 = (Composer) obj;
                if (composer3.shouldExecute((3 & ((Integer) obj2).intValue()) != 2, ((Integer) obj2).intValue() & 1)) {
                    CabinetComposables composablesSearch = CabinetComposables.INSTANCE;
                    Modifier modifierSearch = PaddingKt.padding(androidx.compose.ui.Modifier.Companion.Companion, 0.0f, 0.0f, 6, 0.0f, 11);
                    // The tint is taken from the ThemeColors provided through
                    // ThemeTextStyles.localTextStyle at this point of the tree, so it follows the
                    // surrounding provider.
                    long color4 = ((ThemeColors) composer3.consume(ThemeTextStyles.localTextStyle)).tint;
                    Object rememberedValue6 = composer3.rememberedValue();
                    if (rememberedValue6 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The chip's action is remembered once and bound to queryState.
                        rememberedValue6 = new StateToggleAction(queryState, 19);
                        composer3.updateRememberedValue(rememberedValue6);
                    }
                    composablesSearch.TextChip(R.drawable.ic_search_24, "search icon", (Function0) rememberedValue6, modifierSearch, false, color4, composer3, 3504, 16);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 4:
                Composer composer4 = (Composer) obj;
                // Same structure as case 1. Only the id given to NavigatorSuspendLambda, the
                // StateSetter id, and FieldSelector(10) as the third callback differ.
                if (composer4.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Object rememberedValue8 = composer4.rememberedValue();
                    Object empty2 = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (rememberedValue8 == empty2) {
                        rememberedValue8 = new FocusRequester();
                        composer4.updateRememberedValue(rememberedValue8);
                    }
                    final FocusRequester focusRequester2 = (FocusRequester) rememberedValue8;
                    Unit unit2 = Unit.INSTANCE;
                    Object effect2 = composer4.rememberedValue();
                    if (effect2 == empty2) {
                        // A different id from case 1, and still remembered in the second slot of
                        // this group.
                        effect2 = new NavigatorSuspendLambda(focusRequester2, null, 2);
                        composer4.updateRememberedValue(effect2);
                    }
                    ComposeUtils.launchedEffect(composer4, unit2, (Function2) effect2);
                    Modifier modifier2 = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.ui.Modifier.Companion.Companion, focusRequester2);
                    final ChartData value2 = (ChartData) this.queryState.getValue();
                    String searchHint2 = StringResources.stringResource(R.string.search, composer4);
                    Object rememberedValue10 = composer4.rememberedValue();
                    if (rememberedValue10 == empty2) {
                        rememberedValue10 = new StateSetter(queryState, 16);
                        composer4.updateRememberedValue(rememberedValue10);
                    }
                    final Function1 function3 = (Function1) rememberedValue10;
                    Object rememberedValue11 = composer4.rememberedValue();
                    if (rememberedValue11 == empty2) {
                        rememberedValue11 = new FieldSelector(10);
                        composer4.updateRememberedValue(rememberedValue11);
                    }
                    final Function1 function4 = (Function1) rememberedValue11;
                    // The field receives the same arguments as in case 1, apart from the
                    // remembered callbacks.
                    NumericFieldKt.NumericTextField(value2, function3, function4, modifier2, searchHint2, 0L, 0f, false, composer4, 432, 976);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 5:
                Composer composer5 = (Composer) obj;
                if (composer5.shouldExecute((3 & ((Integer) obj2).intValue()) != 2, ((Integer) obj2).intValue() & 1)) {
                    CabinetComposables composablesClear = CabinetComposables.INSTANCE;
                    Modifier modifierClear = PaddingKt.padding(androidx.compose.ui.Modifier.Companion.Companion, 0.0f, 0.0f, 6, 0.0f, 11);
                    Object rememberedValue14 = composer5.rememberedValue();
                    if (rememberedValue14 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Same as case 2, except that the button's callback is a StateAction
                        // instead of a StateToggleAction.
                        rememberedValue14 = new StateAction(queryState, 3);
                        composer5.updateRememberedValue(rememberedValue14);
                    }
                    final String str2 = "clear field icon";
                    composablesClear.CloseButton((Function0) rememberedValue14, modifierClear, str2, 0L, composer5, 438, 8);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 6:
                Composer composer6 = (Composer) obj;
                if (composer6.shouldExecute((3 & ((Integer) obj2).intValue()) != 2, ((Integer) obj2).intValue() & 1)) {
                    CabinetComposables composablesSearch2 = CabinetComposables.INSTANCE;
                    Modifier modifierSearch2 = PaddingKt.padding(androidx.compose.ui.Modifier.Companion.Companion, 0.0f, 0.0f, 6, 0.0f, 11);
                    long color = ((ThemeColors) composer6.consume(ThemeTextStyles.localTextStyle)).tint;
                    Object rememberedValue16 = composer6.rememberedValue();
                    if (rememberedValue16 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Same as case 3, with a StateAction as the chip's action.
                        rememberedValue16 = new StateAction(queryState, 4);
                        composer6.updateRememberedValue(rememberedValue16);
                    }
                    composablesSearch2.TextChip(R.drawable.ic_search_24, "search icon", (Function0) rememberedValue16, modifierSearch2, false, color, composer6, 3504, 16);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 7:
                Composer composer7 = (Composer) obj;
                // Same as case 4, using ids 3, 17 and 11 for the effect, the setter and the
                // FieldSelector.
                if (composer7.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Object rememberedValue18 = composer7.rememberedValue();
                    Object empty3 = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (rememberedValue18 == empty3) {
                        rememberedValue18 = new FocusRequester();
                        composer7.updateRememberedValue(rememberedValue18);
                    }
                    final FocusRequester focusRequester3 = (FocusRequester) rememberedValue18;
                    Unit unit3 = Unit.INSTANCE;
                    Object effect3 = composer7.rememberedValue();
                    if (effect3 == empty3) {
                        effect3 = new NavigatorSuspendLambda(focusRequester3, null, 3);
                        composer7.updateRememberedValue(effect3);
                    }
                    ComposeUtils.launchedEffect(composer7, unit3, (Function2) effect3);
                    Modifier modifier3 = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.ui.Modifier.Companion.Companion, focusRequester3);
                    final ChartData value3 = (ChartData) this.queryState.getValue();
                    String searchHint3 = StringResources.stringResource(R.string.search, composer7);
                    Object rememberedValue20 = composer7.rememberedValue();
                    if (rememberedValue20 == empty3) {
                        rememberedValue20 = new StateSetter(queryState, 17);
                        composer7.updateRememberedValue(rememberedValue20);
                    }
                    final Function1 function7 = (Function1) rememberedValue20;
                    Object rememberedValue21 = composer7.rememberedValue();
                    if (rememberedValue21 == empty3) {
                        rememberedValue21 = new FieldSelector(11);
                        composer7.updateRememberedValue(rememberedValue21);
                    }
                    final Function1 function8 = (Function1) rememberedValue21;
                    NumericFieldKt.NumericTextField(value3, function7, function8, modifier3, searchHint3, 0L, 0f, false, composer7, 432, 976);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 8:
                Composer composer8 = (Composer) obj;
                if (composer8.shouldExecute((3 & ((Integer) obj2).intValue()) != 2, ((Integer) obj2).intValue() & 1)) {
                    CabinetComposables composablesClear2 = CabinetComposables.INSTANCE;
                    Modifier modifierClear2 = PaddingKt.padding(androidx.compose.ui.Modifier.Companion.Companion, 0.0f, 0.0f, 6, 0.0f, 11);
                    Object rememberedValue22 = composer8.rememberedValue();
                    if (rememberedValue22 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Same as case 5, with action id 5.
                        rememberedValue22 = new StateAction(queryState, 5);
                        composer8.updateRememberedValue(rememberedValue22);
                    }
                    final String str3 = "clear field icon";
                    composablesClear2.CloseButton((Function0) rememberedValue22, modifierClear2, str3, 0L, composer8, 438, 8);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 9:
                Composer composer9 = (Composer) obj;
                if (composer9.shouldExecute((3 & ((Integer) obj2).intValue()) != 2, ((Integer) obj2).intValue() & 1)) {
                    CabinetComposables composablesSearch3 = CabinetComposables.INSTANCE;
                    Modifier modifierSearch3 = PaddingKt.padding(androidx.compose.ui.Modifier.Companion.Companion, 0.0f, 0.0f, 6, 0.0f, 11);
                    long color3 = ((ThemeColors) composer9.consume(ThemeTextStyles.localTextStyle)).tint;
                    Object rememberedValue24 = composer9.rememberedValue();
                    if (rememberedValue24 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Same as case 6, with action id 6.
                        rememberedValue24 = new StateAction(queryState, 6);
                        composer9.updateRememberedValue(rememberedValue24);
                    }
                    composablesSearch3.TextChip(R.drawable.ic_search_24, "search icon", (Function0) rememberedValue24, modifierSearch3, false, color3, composer9, 3504, 16);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            default:
                Composer composer10 = (Composer) obj;
                if (composer10.shouldExecute((3 & ((Integer) obj2).intValue()) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Any classId outside 0 to 9 lands here and draws a 20 dp information icon.
                    Modifier modifierInfoIcon = SizeKt.size(androidx.compose.ui.Modifier.Companion.Companion, 20.0f);
                    Painter painterResource = DrawableResources.painterResource(R.drawable.ic_information_24, 0, composer10);
                    long color6;
                    // queryState must hold a non-null Boolean here: null throws on unboxing, and
                    // another type throws on the cast.
                    if ((Boolean) this.queryState.getValue()) {
                        // Each branch opens a replaceable group with its own key, so flipping the
                        // Boolean replaces the group instead of reusing the other branch's slots.
                        // Both branches close it at the shared endReplaceableGroup call below.
                        composer10.startReplaceableGroup(-1280085255);
                        color6 = ((ThemeColors) composer10.consume(ThemeTextStyles.localTextStyle)).activeTint;
                    } else {
                        composer10.startReplaceableGroup(-1280084009);
                        color6 = ((ThemeColors) composer10.consume(ThemeTextStyles.localTextStyle)).inactiveTint;
                    }
                    composer10.endReplaceableGroup(false);
                    // The icon gets the painter, the description string, the sized modifier and
                    // the tint chosen above.
                    Icon2.icon(painterResource, "ticket information", modifierInfoIcon, color6, composer10, 432, 0);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
