/*
 * Stores one composable call's arguments in four untyped slots plus two ints and replays it as a
 * Function2 that Compose invokes with a Composer and an Integer of flags. The constructors place
 * arguments into the slots in different orders per kind, and invoke casts each slot back to the
 * type its composable expects, so a constructor and its case must agree on the layout. Most cases
 * forward at once, ORing 1 into the stored changed flags. Kind 8 instead reads the incoming flags,
 * may skip, and lays out a column of labelled rows with dividers.
 */
package app.ui.compose2;

import app.authorprofile.AboutScreenContent;
import account.Account2;
import app.account.ui.AccountComponents;
import app.attachment.DocumentUploadViewModel;
import app.attachment.UploadDocumentsScreen;
import cabinetui.CabinetComposables;
import cabinetui.IndexedIntLambda;
import cabinetui.IndexedValueLambda;
import cabinetui.OptionalValueLambda;
import content.ComposableContent;
import app.cards.RalvoVoScreensKt;
import currency2.Money;
import app.deposit.TextContentLambda;
import functions.FunctionMarker;
import app.ui.lambda.ComposableLambdaImpl;
import app.menu.MenuMarker;
import androidx.compose.runtime.Composer;
import slots.TwoSlotLayoutKt;
import app.text3.TextStyle2;
import app.trading.ui.TradeScreens;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable call-site lambda; kind selects which composable is invoked with the captured arguments.
public final class SwitchedComposeLambda implements Function2 {
    public final int kind;
    /**
     * For most kinds this is the changed mask forwarded to the target composable. For kind 8 it is
     * a plain integer shown in a row, and for kind 9 it is InfoRow's first argument.
     */
    public final int changed;
    public final Object label;
    public final Object subject;
    public final Object modifier;
    public final Object extra;
    /**
     * Forwarded unchanged as the defaults mask, except in kind 8, where it is the value shown by
     * the dealsTotalLambda row.
     */
    public final int defaults;

    /**
     * Kinds 0, 2, 4 and 7 have no dedicated constructor and are created only through this
     * constructor or the next, both of which take kind last.
     */
    public SwitchedComposeLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2, int kind) {
        this.kind = kind;
        this.subject = obj;
        this.label = obj2;
        this.modifier = obj3;
        this.extra = obj4;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Puts the Function0 in extra and the modifier in modifier, where kinds 4 and 7 read them. The
     * FunctionMarker lands in label, which kind 4 casts to Function1.
     */
    public SwitchedComposeLambda(Object obj, FunctionMarker function, Function0 function0, Modifier modifier, int i, int i2, int kind) {
        this.kind = kind;
        this.subject = obj;
        this.label = function;
        this.extra = function0;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes kind 9, which has no case of its own and is handled by the default branch. Here
     * changed is a value handed to InfoRow, not a flag mask.
     */
    public SwitchedComposeLambda(int changed, String str, String str2, Modifier modifier, Boolean bool, int ignoredFlags, int defaults) {
        this.kind = 9;
        this.changed = changed;
        this.label = str;
        this.subject = str2;
        this.modifier = modifier;
        this.extra = bool;
        this.defaults = defaults;
    }

    public SwitchedComposeLambda(DocumentUploadViewModel viewModel, Modifier modifier, ComposableContent content, ComposableContent content2, int i, int i2) {
        this.kind = 5;
        this.subject = viewModel;
        this.modifier = modifier;
        this.label = content;
        this.extra = content2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Keeps the two ints in changed and defaults as row values and puts the two Money amounts in
     * the modifier and extra slots.
     */
    public SwitchedComposeLambda(Integer num, String str, int i, int i2, Money money, Money money2) {
        this.kind = 8;
        this.subject = num;
        this.label = str;
        this.changed = i;
        this.defaults = i2;
        this.modifier = money;
        this.extra = money2;
    }

    /**
     * The style goes in extra and the Integer in label, and case 6 reads them back from those
     * slots.
     */
    public SwitchedComposeLambda(Money money, TextStyle2 textStyle2, Modifier modifier, Integer num, int i, int i2) {
        this.kind = 6;
        this.subject = money;
        this.extra = textStyle2;
        this.modifier = modifier;
        this.label = num;
        this.changed = i;
        this.defaults = i2;
    }

    public SwitchedComposeLambda(Modifier modifier, Function2 function2, Function2 function22, Function2 function23, int i, int i2) {
        this.kind = 3;
        this.modifier = modifier;
        this.subject = function2;
        this.label = function22;
        this.extra = function23;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * The first string goes to label and the second to subject, and case 1 reads them back in that
     * order.
     */
    public SwitchedComposeLambda(String str, String str2, Modifier modifier, Function2 function2, int i, int i2) {
        this.kind = 1;
        this.label = str;
        this.subject = str2;
        this.modifier = modifier;
        this.extra = function2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public Object invoke(Object composerObject, Object flagsObject) {
        switch (this.kind) {
            // Although listed first, default runs only when no numbered case matches. Kind 9, and
            // any kind outside 0 to 8, lands here and calls InfoRow with flags computed from 1
            // rather than from changed.
            default: {
                Composer composer = (Composer) composerObject;
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                AboutScreenContent.InfoRow(this.changed, (String) this.label, (String) this.subject, (Modifier) this.modifier, (Boolean) this.extra, composer, updated, this.defaults);
                return Unit.INSTANCE;
            }
            case 8: {
                Integer position = (Integer) this.subject;
                String text = (String) this.label;
                Money firstAmount = (Money) this.modifier;
                Money secondAmount = (Money) this.extra;
                Composer composer = (Composer) composerObject;
                int flags = (Integer) flagsObject;
                // Skips the whole column when shouldExecute reports no change, based on the low
                // bits of the incoming flags.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    // A null position omits the first row and its divider, and distinct
                    // replace-group keys keep the two shapes in separate groups.
                    if (position != null) {
                        composer.startReplaceGroup(1882527852);
                        // Each row pairs a label composable from CabinetComposables with a value
                        // lambda remembered under its own fixed key, so the value lambdas keep
                        // their identity across recompositions.
                        RalvoVoScreensKt.LabeledSwitch(CabinetComposables.riskLambda, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-666185844, true, new OptionalValueLambda(0, position), composer, 0)), null, composer, 54);
                        ButtonKt.WeightedItem(androidx.compose.foundation.layout.a_2.q(companion, 16, 0.0f, 0.0f, 0.0f, 14), 0L, (float) 0.5, null, composer, 390, 10);
                    } else {
                        composer.startReplaceGroup(1881284659);
                    }
                    composer.endReplaceGroup();
                    RalvoVoScreensKt.LabeledSwitch(CabinetComposables.countryLambda, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1095538247, true, new TextContentLambda(text, 19), composer, 0)), null, composer, 54);
                    // Every divider uses the same start padding of 16 and 0.5 as the float
                    // argument of WeightedItem.
                    float padding = 16;
                    Modifier dividerModifier = androidx.compose.foundation.layout.a_2.q(companion, padding, 0.0f, 0.0f, 0.0f, 14);
                    float thickness = (float) 0.5;
                    ButtonKt.WeightedItem(dividerModifier, 0L, thickness, null, composer, 390, 10);
                    // changed and defaults are reused as data here. Example: with changed 12 and
                    // defaults 340, the rating-days row gets 12 and the deals-total row gets 340.
                    RalvoVoScreensKt.LabeledSwitch(CabinetComposables.ratingDaysLambda, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(210870320, true, new IndexedIntLambda(this.changed, 0), composer, 0)), null, composer, 54);
                    ButtonKt.WeightedItem(androidx.compose.foundation.layout.a_2.q(companion, padding, 0.0f, 0.0f, 0.0f, 14), 0L, thickness, null, composer, 390, 10);
                    RalvoVoScreensKt.LabeledSwitch(CabinetComposables.dealsTotalLambda, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1505289167, true, new IndexedIntLambda(this.defaults, 1), composer, 0)), null, composer, 54);
                    ButtonKt.WeightedItem(androidx.compose.foundation.layout.a_2.q(companion, padding, 0.0f, 0.0f, 0.0f, 14), 0L, thickness, null, composer, 390, 10);
                    // The two Money values go into IndexedValueLambda with indexes 0 and 1,
                    // feeding the equity and investors-equity rows in that order.
                    RalvoVoScreensKt.LabeledSwitch(CabinetComposables.equityLambda, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1495259282, true, new IndexedValueLambda(firstAmount, 0), composer, 0)), null, composer, 54);
                    ButtonKt.WeightedItem(androidx.compose.foundation.layout.a_2.q(companion, padding, 0.0f, 0.0f, 0.0f, 14), 0L, thickness, null, composer, 390, 10);
                    RalvoVoScreensKt.LabeledSwitch(CabinetComposables.investorsEquityLambda, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-200840435, true, new IndexedValueLambda(secondAmount, 1), composer, 0)), null, composer, 54);
                } else {
                    composer.skipToEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer2 = (Composer) composerObject;
                // Passes changed with 1 ORed in through updateChangedFlags and passes defaults as
                // is, the same pattern cases 0 through 6 follow.
                TwoSlotLayoutKt.TwoSlotLayout((ComposableLambdaImpl) this.subject, (ComposableLambdaImpl) this.label, (Function0) this.extra, (Modifier) this.modifier, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer3 = (Composer) composerObject;
                TradeScreens.StatusText((Money) this.subject, (TextStyle2) this.extra, (Modifier) this.modifier, (Integer) this.label, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer4 = (Composer) composerObject;
                UploadDocumentsScreen.UploadDocumentsContent((DocumentUploadViewModel) this.subject, (Modifier) this.modifier, (ComposableContent) this.label, (ComposableContent) this.extra, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) composerObject;
                AccountComponents.OrderItem((Account2) this.subject, (Function1) this.label, (Function0) this.extra, (Modifier) this.modifier, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer6 = (Composer) composerObject;
                SettingsSectionKt.SettingsColumn((Modifier) this.modifier, (Function2) this.subject, (Function2) this.label, (Function2) this.extra, composer6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer7 = (Composer) composerObject;
                ButtonKt.renderContentState((MenuMarker) this.subject, (Function2) this.label, (ComposableContent) this.modifier, (ComposableLambdaImpl) this.extra, composer7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer8 = (Composer) composerObject;
                ButtonKt.TitleWithSubtitle((String) this.label, (String) this.subject, (Modifier) this.modifier, (Function2) this.extra, composer8, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 0 has no body and drops out of the switch to the call below; every other branch
            // returns earlier, so only kind 0 reaches chipWithLabel.
            case 0:
        }
        Composer composer9 = (Composer) composerObject;
        ButtonKt.chipWithLabel((ViewState) this.subject, (String) this.label, (Modifier) this.modifier, (TextStyle2) this.extra, composer9, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
