/*
 * Passes two strings, a Modifier and an int to one of nine row composables, chosen by kind. Kinds
 * 0 and 2 through 7, plus the default, share one call shape: text, subText, options, the composer,
 * and then copyValue OR 1 run through updateChangedFlags. Only kind 1 reorders the arguments and
 * uses fixed flags. The fields are final, so one instance replays the same row each time.
 */
package app.deposit;

import app.trade.TradePanelKt;
import app.contest3.ContestCardsKt;
import app.ui.compose7.WidgetContentKt;
import app.instrument.detail.DetailScreensKt;
import app.profile2.TraderDetailsSections;
import app.copy.ui.CopyingSetupSections;
import components.ActionRowLayouts;
import ui.friends.FriendsScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Recomposition callback for two-text rows; kind selects the composable. */
public final class ParamActionInvoker implements Function2 {
    /**
     * Values 0 to 7 pick a case; 8 or any other value reaches the default keyValueRow branch.
     */
    public final int kind;
    public final androidx.compose.ui.Modifier options;
    public final String text;
    /**
     * The flag base for most kinds; for example, copyValue 48 gives 48 | 1 = 49 before
     * updateChangedFlags. Kind 1 instead passes it unchanged as the leading argument.
     */
    public final int copyValue;
    public final String subText;

    /**
     * Fixes kind at 1, the TitledCaption branch; the trailing int is not stored.
     */
    public ParamActionInvoker(int copyValue, String text, String subText, androidx.compose.ui.Modifier options, int unused) {
        this.kind = 1;
        this.copyValue = copyValue;
        this.text = text;
        this.subText = subText;
        this.options = options;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        switch (this.kind) {
            case 0: {
                // changed must be an Integer or this cast throws. Its value is not read, because
                // the flags come from copyValue.
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                DepositScreens.LabelValueRow(this.text, this.subText, this.options, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.copyValue | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                // The flags are the fixed androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49) here. copyValue is passed as the leading
                // argument instead.
                ActionRowLayouts.TitledCaption(this.copyValue, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49), composer, this.text, this.subText, this.options);
                return Unit.INSTANCE;
            }
            case 2: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                TradePanelKt.PriceInfoRow(this.text, this.subText, this.options, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.copyValue | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                FriendsScreens.cellDataItem(this.text, this.subText, this.options, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.copyValue | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                ContestCardsKt.InfoPair(this.text, this.subText, this.options, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.copyValue | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                WidgetContentKt.LabeledValue(this.text, this.subText, this.options, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.copyValue | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                DetailScreensKt.showInfoRow(this.text, this.subText, this.options, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.copyValue | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                TraderDetailsSections.labeledValueRow(this.text, this.subText, this.options, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.copyValue | 1));
                return Unit.INSTANCE;
            }
            default: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                CopyingSetupSections.keyValueRow(this.text, this.subText, this.options, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.copyValue | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor: stores the values as given, with no check that kind is in range.
     */
    public ParamActionInvoker(String text, String subText, androidx.compose.ui.Modifier options, int copyValue, int kind) {
        this.kind = kind;
        this.text = text;
        this.subText = subText;
        this.options = options;
        this.copyValue = copyValue;
    }
}
