/*
 * Builds the Overlay for one dialog or bottom sheet from a bound argument and the MviIntentHolder
 * passed to create. The variant decides which overlay is built and which runtime types the
 * argument and holder must have; a mismatched pair throws ClassCastException at the casts. Confirm
 * dialogs get title, message, cancel and confirm labels plus the action the confirm button runs.
 * Bottom sheets wrap their body in a ComposableLambdaImpl.
 */
package accountfilter;

import account2.ParticipationIntents;

import app.account5.Account2;
import app.animation2.AuthStatusContent;
import app.card.ui.TransferIntents;
import app.cabinet.application.ActionDispatcher;
import app.deposit3.WalletIntents;
import app.deposit4.DepositIntents;
import app.dispatch.ThunkAction;
import app.feedback2.BottomSheetContent;
import app.feedback2.ConfirmContent;
import app.finance.HoldInformation;
import app.finance.model.Wallet;
import app.flow.transform.Overlay;
import app.flow.transform.OverlayFactory;
import app.form.state.ComposeSlotLambda;
import app.form3.InputField;
import app.otp.OtpActionLambda;
import app.otp.OtpIntents;
import app.session.model.UserSession;
import app.sessions.SessionDetailsModel;
import app.ui.content.ScreenContentLambda;
import app.ui.filter.ComposeLambda;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui2.StatusFilters;
import app.wallet.intents.RemoveWalletIntents;

import cache.model.AccountId;

import currency2.Money;

import modifier.ModifierCompanion;

import mvi.MviIntentHolder;

import navigation.back.NavigationIntents;

import resource2.StrRes;

import com.litefinance.cabinet.R;

import j$.time.LocalDateTime;

import kotlin.jvm.functions.Function0;

public final class DialogFactory implements OverlayFactory {
    public final Object argument;
    public final int variant;

    public DialogFactory(int i, Object obj) {
        this.variant = i;
        this.argument = obj;
    }

    @Override
    public final Overlay create(MviIntentHolder mviIntentHolder) {
        int i = this.variant;
        Object obj = this.argument;
        switch (i) {
            // Statistics-reset confirmation. Confirming runs a ThunkAction that holds the filter
            // intents and the account id.
            case 0:
                AccountId accountId = (AccountId) obj;
                AccountFilterIntents accountFilterIntents = (AccountFilterIntents) mviIntentHolder;
                return new ConfirmContent(StatusFilters.singleFilter(R.string.statistics_reset_alert_title), StatusFilters.singleFilter(R.string.statistics_reset_alert_subtitle), StatusFilters.singleFilter(R.string.cancel_verb), StatusFilters.singleFilter(R.string.confirm), new ThunkAction(5, accountFilterIntents, accountId), 140);
            // Account-deletion confirmation whose confirm label is the delete string. Its
            // ThunkAction carries the whole Account2 rather than an id.
            case 1:
                Account2 account2 = (Account2) obj;
                AccountFilterIntents accountFilterIntents2 = (AccountFilterIntents) mviIntentHolder;
                return new ConfirmContent(StatusFilters.singleFilter(R.string.accountActions_deleteAccount_alert_title), StatusFilters.singleFilter(R.string.accountActions_deleteAccount_alert_description), StatusFilters.singleFilter(R.string.cancel_verb), StatusFilters.singleFilter(R.string.delete), new ThunkAction(4, accountFilterIntents2, account2), 136);
            // Device-disconnect confirmation. The message is the session's device name wrapped in
            // StrRes instead of a resource string, so it shows whatever name the session holds.
            case 2:
                UserSession userSession = (UserSession) obj;
                SessionDetailsModel sessionDetailsModel = (SessionDetailsModel) mviIntentHolder;
                return new ConfirmContent(StatusFilters.singleFilter(R.string.deviceDetails_disconnectDevice_alertTitle), new StrRes(userSession.deviceName), StatusFilters.singleFilter(R.string.cancel), StatusFilters.singleFilter(R.string.finish_confirmation), new ThunkAction(14, sessionDetailsModel, userSession), 140);
            // Wallet-removal bottom sheet whose body receives both the wallet and the removal
            // intents.
            case 3:
                Wallet wallet = (Wallet) obj;
                RemoveWalletIntents removeWalletIntents = (RemoveWalletIntents) mviIntentHolder;
                ComposableLambdaImpl composableLambdaImpl = new ComposableLambdaImpl(new ComposeSlotLambda(6, wallet, removeWalletIntents), true, 1497131345);
                return new BottomSheetContent(true, composableLambdaImpl);
            // Hold-information bottom sheet whose body is built from the HoldInformation alone.
            case 4:
                HoldInformation holdInformation = (HoldInformation) obj;
                WalletIntents walletIntents = (WalletIntents) mviIntentHolder;
                ComposableLambdaImpl composableLambdaImpl2 = new ComposableLambdaImpl(new ScreenContentLambda(25, holdInformation), true, 624561070);
                return new BottomSheetContent(true, composableLambdaImpl2);
            // Variants 5 to 7 show the same interrupt-login alert. They differ only in the type of
            // the confirm action, which is passed straight through: an OtpActionLambda here, a
            // plain Function0 in variant 6 and an ActionDispatcher in variant 7.
            case 5:
                OtpActionLambda otpActionLambda = (OtpActionLambda) obj;
                OtpIntents otpIntents = (OtpIntents) mviIntentHolder;
                return new ConfirmContent(StatusFilters.singleFilter(R.string.interruptFlow_login_alert_title), StatusFilters.singleFilter(R.string.interruptFlow_login_alert_message), StatusFilters.singleFilter(R.string.cancel_verb), StatusFilters.singleFilter(R.string.interruptFlow_login_alert_negativeAction), otpActionLambda, 140);
            case 6:
                Function0 function0 = (Function0) obj;
                OtpIntents otpIntents2 = (OtpIntents) mviIntentHolder;
                return new ConfirmContent(StatusFilters.singleFilter(R.string.interruptFlow_login_alert_title), StatusFilters.singleFilter(R.string.interruptFlow_login_alert_message), StatusFilters.singleFilter(R.string.cancel_verb), StatusFilters.singleFilter(R.string.interruptFlow_login_alert_negativeAction), function0, 140);
            case 7:
                ActionDispatcher actionDispatcher = (ActionDispatcher) obj;
                NavigationIntents navigationIntents = (NavigationIntents) mviIntentHolder;
                return new ConfirmContent(StatusFilters.singleFilter(R.string.interruptFlow_login_alert_title), StatusFilters.singleFilter(R.string.interruptFlow_login_alert_message), StatusFilters.singleFilter(R.string.cancel_verb), StatusFilters.singleFilter(R.string.interruptFlow_login_alert_negativeAction), actionDispatcher, 140);
            // Not a dialog. Returns AuthStatusContent built from the date and from the openMore
            // and openAccountDetails factories of the participation intents.
            case 8:
                LocalDateTime localDateTime = (LocalDateTime) obj;
                ParticipationIntents participationIntents = (ParticipationIntents) mviIntentHolder;
                return new AuthStatusContent(participationIntents.openMore, ModifierCompanion.INSTANCE, localDateTime, participationIntents.openAccountDetails, 1);
            // Transfer bottom sheet whose body receives the input field and the transfer intents.
            case 9:
                InputField inputField = (InputField) obj;
                TransferIntents transferIntents = (TransferIntents) mviIntentHolder;
                ComposableLambdaImpl composableLambdaImpl3 = new ComposableLambdaImpl(new ComposeLambda(20, inputField, transferIntents), true, 1094946679);
                return new BottomSheetContent(true, composableLambdaImpl3);
            // Catch-all: any variant outside 0 to 9 builds the deposit bottom sheet. An unexpected
            // variant therefore fails only when the argument is not Money or the holder is not
            // DepositIntents.
            default:
                Money money = (Money) obj;
                DepositIntents depositIntents = (DepositIntents) mviIntentHolder;
                ComposableLambdaImpl composableLambdaImpl4 = new ComposableLambdaImpl(new ComposeLambda(24, depositIntents, money), true, -417218788);
                return new BottomSheetContent(true, composableLambdaImpl4);
        }
    }
}
