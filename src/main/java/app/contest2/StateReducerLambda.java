/*
 * Implements many unrelated two-argument functions behind one Function2 type: view-state reducers
 * for contest, payment-method, transfer, filter and post screens, key selectors for lists, a
 * form-field check, and composable bodies that draw a close icon, label texts or an empty state.
 * The constructor fixes kind, and invoke switches on it, casting both arguments to the types that
 * branch expects. Callers must therefore pair each kind with matching argument types, or the cast
 * throws ClassCastException.
 */
package app.contest2;

import app.accounttypes.SettingToggle;
import app.chat5.MessageWithActions;
import app.competition.Participant;
import app.createpost.CreatePostViewState;
import app.crypto.PaymentMethodsViewState;
import app.zentetro.ZenteTroViewState;
import app.error.presentation.ErrorStateMapper;
import app.flow6.DrawableResources;
import app.form3.Form;
import app.form3.FormField2;
import app.form3.InputField;
import app.form3.SelectorField;
import app.form5.ViewState;
import app.market3.TextMatcher;
import app.menu.LoadingMarker;
import app.menu.MenuMarker;
import app.menu.SuccessState;
import app.screen3.Icon2;
import app.screen3.TextLabel;
import app.state7.TransferViewState;
import app.task.ComposeContext;
import app.text3.TextStyle2;
import app.tradehistory.FilterViewState;
import app.ui.compose2.DefaultAction;
import app.ui.compose2.ErrorState;
import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;
import app.ui.widgets.StatusComponents;
import glance.GlanceUtils;
import resources.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Groups several two-argument reducers, list keys and composable bodies; kind selects which one runs. */
public final class StateReducerLambda implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own case, and every other value,
     * including negatives, runs the default label branch.
     */
    public final int kind;

    public StateReducerLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object newState, Object newData) {
        switch (this.kind) {
            case 0:
                ContestViewState contestViewState = (ContestViewState) newState;
                Throwable th = (Throwable) newData;
                // Turns the Throwable into an ErrorState titled by ErrorStateMapper. It goes into
                // the same argument position that case 1 fills with DefaultAction.INSTANCE.
                return ContestViewState.copy$default(contestViewState, null,
                        new ErrorState(ErrorStateMapper.getErrorTitle(th)), null, null, null,
                        null, null, null, false, null,
                        null, null, null, 32763);
            case 1:
                ContestViewState contestViewState2 = (ContestViewState) newState;
                ((Boolean) newData).getClass();
                return ContestViewState.copy$default(contestViewState2, null,
                         DefaultAction.INSTANCE, null, null, null,
                        null, null, null, false, null,
                        null, null, null, 32763);
            case 2:
                // Writes the Boolean into the argument position that the other contest cases fill
                // with false.
                return ContestViewState.copy$default((ContestViewState) newState, null,
                        null, null, null, null,
                        null, null, null, (Boolean) newData, null,
                        null, null, null, 32255);
            case 3:
                // Stores the MenuMarker in the first value position of the copy.
                return ContestViewState.copy$default((ContestViewState) newState, (MenuMarker) newData,
                        null, null, null, null,
                        null, null, null, false, null,
                        null, null, null, 32765);
            case 4:
                // Writes the Boolean flag into the third position of the copy.
                return ZenteTroViewState.copy$default((ZenteTroViewState) newState, null,
                        null, (Boolean) newData, 7);
            case 5:
                ((Integer) newState).intValue();
                return ((TextMatcher) newData).id;
            case 6:
                ViewState viewState = (ViewState) newState;
                MenuMarker menuMarker = (MenuMarker) newData;
                // Reads nothing from the old ViewState beyond a null check. The result holds only
                // the new marker, so earlier contents are not carried over.
                viewState.getClass();
                return new ViewState(menuMarker);
            case 7:
                ComposeContext composer = (ComposeContext) newState;
                int changed = (Integer) newData;
                // Draws only when shouldExecute allows, and a false answer skips the group
                // instead. For example, changed = 2 passes 0 as the first argument and false as
                // the second, since 2 & 3 equals 2.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Close icon with the content description "clear icon", tinted with iconColor
                    // from the theme colors read through ThemeTextStyles.localTextStyle.
                    Icon2.render(DrawableResources.painter(com.litefinance.cabinet.R.drawable.ic_close_24, 0, composer), "clear icon",
                            null, ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).iconColor, composer,
                            48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                ComposeContext composer2 = (ComposeContext) newState;
                int changed2 = (Integer) newData;
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    // Same drawing and skip rule as case 7.
                    Icon2.render(DrawableResources.painter(com.litefinance.cabinet.R.drawable.ic_close_24, 0, composer2), "clear icon",
                            null, ((ThemeColors) composer2.consume(ThemeTextStyles.localTextStyle)).iconColor, composer2,
                            48, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                ((Integer) newState).intValue();
                // The key combines the message id with the text "message ".
                return GlanceUtils.concatLong(((MessageWithActions) newData).message.id, "message ");
            case 10:
                PaymentMethodsViewState paymentMethodsViewState = (PaymentMethodsViewState) newState;
                MenuMarker menuMarker2 = (MenuMarker) newData;
                // The loading flag is set exactly when the marker is a LoadingMarker: a
                // LoadingMarker gives true, and any other marker gives false.
                return PaymentMethodsViewState.copy$default(paymentMethodsViewState, null,
                        menuMarker2, null, null, null,
                        false, false, false, false, menuMarker2 instanceof LoadingMarker,
                        null, 14333);
            case 11:
                PaymentMethodsViewState paymentMethodsViewState2 = (PaymentMethodsViewState) newState;
                // true replaces contentLoadState with LoadingMarker.INSTANCE. false keeps the
                // current one, so false alone never ends loading.
                return PaymentMethodsViewState.copy$default(paymentMethodsViewState2, ((Boolean) newData).booleanValue() ? LoadingMarker.INSTANCE : paymentMethodsViewState2.contentLoadState, null, null, null,
                        null, false, false, false, false, false,
                        null, 16382);
            case 12:
                // Marks the content as loaded by putting SuccessState.INSTANCE in the first
                // position.
                return PaymentMethodsViewState.copy$default((PaymentMethodsViewState) newState, SuccessState.INSTANCE, null, null, null,
                        null, false, false, false, false, false,
                        null, 16382);
            case 13:
                Form form = (Form) newState;
                String label = ((FormField2) newData).getLabel();
                boolean matches = false;
                // The hash case only narrows the search, and equals confirms the label, so another
                // string with the same hash falls through with false. A null label throws on
                // hashCode.
                switch (label.hashCode()) {
                    case -1413853096:
                        if (label.equals("amount")) {
                            // amount counts only when the form's amount field is an InputField.
                            matches = form.getField("amount") instanceof InputField;
                        }
                        break;
                    case -1177318867:
                        if (label.equals("account")) {
                            FormField2 field2 = form.getField("account");
                            FormField2 field3 = form.getField("referral");
                            // account and referral both require both fields to be SelectorField. A
                            // missing field is null, fails instanceof and leaves the result false.
                            if ((field2 instanceof SelectorField) && (field3 instanceof SelectorField)) {
                                matches = true;
                            }
                        }
                        break;
                    case -722568291:
                        if (label.equals("referral")) {
                            FormField2 field4 = form.getField("account");
                            FormField2 field5 = form.getField("referral");
                            if ((field4 instanceof SelectorField) && (field5 instanceof SelectorField)) {
                                matches = true;
                            }
                        }
                        break;
                }
                // Labels other than the three give false.
                return matches;
            case 14:
                // Writes the Boolean into the seventh position of the transfer state copy.
                return TransferViewState.copy$default((TransferViewState) newState, null, null, null, null,
                        null, null, (Boolean) newData, 63);
            case 15:
                // Stores the MenuMarker in the first position of the transfer state copy.
                return TransferViewState.copy$default((TransferViewState) newState, (MenuMarker) newData,
                        null, null, null, null,
                        null, false, 126);
            case 16:
                ((Integer) newState).intValue();
                // Settings are keyed by their toggle key, and the index is only unboxed.
                return ((SettingToggle) newData).key;
            case 17:
                ComposeContext composer3 = (ComposeContext) newState;
                ((Integer) newData).getClass();
                // Draws the empty state with no skip check. The Integer argument is only
                // null-checked.
                StatusComponents.showEmptyState(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer3);
                return Unit.INSTANCE;
            case 18:
                ((Integer) newState).intValue();
                // Participants are keyed by accountNumber.
                return ((Participant) newData).accountNumber;
            case 19:
                // Stores the MenuMarker in the first position of the filter state copy.
                return FilterViewState.copy$default((FilterViewState) newState, (MenuMarker) newData, null, null, false,
                        false, 30);
            case 20:
                // Cases 20, 21 and 22 perform the same update, writing the Boolean into the third
                // position of the CreatePostViewState copy.
                return CreatePostViewState.copy$default((CreatePostViewState) newState, null,
                        null, (Boolean) newData, 23);
            case 21:
                return CreatePostViewState.copy$default((CreatePostViewState) newState, null,
                        null, (Boolean) newData, 23);
            case 22:
                return CreatePostViewState.copy$default((CreatePostViewState) newState, null,
                        null, (Boolean) newData, 23);
            case 23:
                ComposeContext composer4 = (ComposeContext) newState;
                int changed4 = (Integer) newData;
                if (composer4.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    // Each label case from 23 onward differs only in its string resource. Each one
                    // uses the label style from the theme typography and the theme textColor.
                    String title4 = StringResources.getString(com.litefinance.cabinet.R.string.traders_copyingMeTab_copierDetails_duration, composer4);
                    TextStyle2 style4 = ((ThemeTypography) composer4.consume(FontFamilies.typography)).label;
                    TextLabel.render(title4,
                            null, ((ThemeColors) composer4.consume(ThemeTextStyles.localTextStyle)).textColor,
                            0L, null, 0L, null,
                            null, 0L, 2, false, 1, 0,
                            style4, composer4,
                            0, 3120, 55290);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                ComposeContext composer5 = (ComposeContext) newState;
                int changed5 = (Integer) newData;
                if (composer5.shouldExecute(changed5 & 1, (changed5 & 3) != 2)) {
                    String title5 = StringResources.getString(com.litefinance.cabinet.R.string.traders_copyingMeTab_copierDetails_amount, composer5);
                    TextStyle2 style5 = ((ThemeTypography) composer5.consume(FontFamilies.typography)).label;
                    TextLabel.render(title5,
                            null, ((ThemeColors) composer5.consume(ThemeTextStyles.localTextStyle)).textColor,
                            0L, null, 0L, null,
                            null, 0L, 2, false, 1, 0,
                            style5, composer5,
                            0, 3120, 55290);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                ComposeContext composer6 = (ComposeContext) newState;
                int changed6 = (Integer) newData;
                if (composer6.shouldExecute(changed6 & 1, (changed6 & 3) != 2)) {
                    String title6 = StringResources.getString(com.litefinance.cabinet.R.string.traders_copyingMeTab_copierDetails_currentChange, composer6);
                    TextStyle2 style6 = ((ThemeTypography) composer6.consume(FontFamilies.typography)).label;
                    TextLabel.render(title6,
                            null, ((ThemeColors) composer6.consume(ThemeTextStyles.localTextStyle)).textColor,
                            0L, null, 0L, null,
                            null, 0L, 2, false, 1, 0,
                            style6, composer6,
                            0, 3120, 55290);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                ComposeContext composer7 = (ComposeContext) newState;
                int changed7 = (Integer) newData;
                if (composer7.shouldExecute(changed7 & 1, (changed7 & 3) != 2)) {
                    String title7 = StringResources.getString(com.litefinance.cabinet.R.string.traders_copyingMeTab_copierDetails_result, composer7);
                    TextStyle2 style7 = ((ThemeTypography) composer7.consume(FontFamilies.typography)).label;
                    TextLabel.render(title7,
                            null, ((ThemeColors) composer7.consume(ThemeTextStyles.localTextStyle)).textColor,
                            0L, null, 0L, null,
                            null, 0L, 2, false, 1, 0,
                            style7, composer7,
                            0, 3120, 55290);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                ComposeContext composer8 = (ComposeContext) newState;
                int changed8 = (Integer) newData;
                if (composer8.shouldExecute(changed8 & 1, (changed8 & 3) != 2)) {
                    String title8 = StringResources.getString(com.litefinance.cabinet.R.string.traders_copyingMeTab_copierDetails_myProfit, composer8);
                    TextStyle2 style8 = ((ThemeTypography) composer8.consume(FontFamilies.typography)).label;
                    TextLabel.render(title8,
                            null, ((ThemeColors) composer8.consume(ThemeTextStyles.localTextStyle)).textColor,
                            0L, null, 0L, null,
                            null, 0L, 2, false, 1, 0,
                            style8, composer8,
                            0, 3120, 55290);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                ComposeContext composer9 = (ComposeContext) newState;
                int changed9 = (Integer) newData;
                if (composer9.shouldExecute(changed9 & 1, (changed9 & 3) != 2)) {
                    // Unlike its neighbours, this case reads the commission string.
                    String title9 = StringResources.getString(com.litefinance.cabinet.R.string.commission, composer9);
                    TextStyle2 style9 = ((ThemeTypography) composer9.consume(FontFamilies.typography)).label;
                    TextLabel.render(title9,
                            null, ((ThemeColors) composer9.consume(ThemeTextStyles.localTextStyle)).textColor,
                            0L, null, 0L, null,
                            null, 0L, 2, false, 1, 0,
                            style9, composer9,
                            0, 3120, 55290);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ComposeContext composer10 = (ComposeContext) newState;
                int changed10 = (Integer) newData;
                if (composer10.shouldExecute(changed10 & 1, (changed10 & 3) != 2)) {
                    // The default label case uses the start-copying string, and it also catches
                    // every kind not listed above.
                    String title10 = StringResources.getString(com.litefinance.cabinet.R.string.traders_copyingMeTab_copierDetails_startCopying, composer10);
                    TextStyle2 style10 = ((ThemeTypography) composer10.consume(FontFamilies.typography)).label;
                    TextLabel.render(title10,
                            null, ((ThemeColors) composer10.consume(ThemeTextStyles.localTextStyle)).textColor,
                            0L, null, 0L, null,
                            null, 0L, 2, false, 1, 0,
                            style10, composer10,
                            0, 3120, 55290);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The byte tag only selects this overload and is not stored, so both constructors give the
     * same behaviour for the same kind.
     */
    public StateReducerLambda(int kind, byte tag) {
        this.kind = kind;
    }
}
