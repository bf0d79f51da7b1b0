/*
 * Builds the dialog or sheet content for a screen from its intent holder, with variant choosing
 * the screen and dialog. Each case casts the MviIntentHolder to the one holder type it expects.
 * Confirmation cases pair fixed title, message, cancel and confirm texts with one of that holder's
 * intents. Variants 0 to 14 are explicit and every other value falls to the default case. Passing
 * a holder of the wrong type fails with ClassCastException.
 */
package app.sessions;

import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import app.ralvovo.StatisticsIntentFactories;

import app.otp.OtpIntents;

import app.questionnaire2.QuestionnaireUiIntents;

import app.chat5.ChatRoomIntents;

import app.card.ui.PaymentEmptyStates;
import app.card.ui.TransferIntents;

import app.auth.pincode.PinStore;

import app.pinreset.PinResetIntents;

import app.login.PinIntents;

import app.pin.PinIntentStore;

import app.wallet.intents.RemoveWalletIntents;
import app.wallet.intents.WalletPageContent;

import app.cabinet.ui2.NotificationsIntents;

import app.trading.intent.AccountEvents;

import app.feedback2.ActionContent;
import app.feedback2.BottomSheetContent;
import app.feedback2.ConfirmContent;

import notification.ScreenIntents;

import app.flow.transform.ContentFactory;
import app.flow.transform.ScreenContent;

import app.mvi.MviIntentHolder;

public final class DialogFactory implements ContentFactory {

    // Selects which dialog this factory builds.
    public final int variant;

    /**
     * The variant is fixed at construction, so one instance always builds the same kind of dialog.
     */
    public DialogFactory(int i) {
        variant = i;
    }

    @Override // app.flow.transform.ContentFactory
    public final ScreenContent createDialog(MviIntentHolder wrapper) {
        PinResetIntents pinResetIntents;
        PinIntentStore pinIntentStore;
        switch (variant) {
            case 0:
                SessionDetailsModel sessionDetailsModel = (SessionDetailsModel) wrapper;
                // Arguments run title, message, dismiss label, confirm label, the holder's intent,
                // then a number. Cases 3, 4, 7, 8 and 9 pass 136; cases 0, 5, 6, 12, 13 and 14
                // pass 140; case 2 passes 142.
                return new ConfirmContent(StatusFilters.textSource(R.string.deviceList_disconnectAllDevices_alertTitle), StatusFilters.textSource(R.string.deviceList_disconnectAllDevices_alertDescription), StatusFilters.textSource(R.string.cancel), StatusFilters.textSource(R.string.finish_confirmation), sessionDetailsModel.confirmAllSessionsDeletion, 140);
            case 1:
                RemoveWalletIntents removeWalletIntents = (RemoveWalletIntents) wrapper;
                // Delegates to WalletPageContent variant 0 with the holder instead of building a
                // dialog here; the default case uses variant 5 of the same class.
                return new WalletPageContent(0, removeWalletIntents);
            case 2:
                NotificationsIntents notificationsIntents = (NotificationsIntents) wrapper;
                // Passes null where the other confirmation dialogs pass a message.
                return new ConfirmContent(StatusFilters.textSource(R.string.notificationsPermissionDenied_alert_title), null, StatusFilters.textSource(R.string.cancel_verb), StatusFilters.textSource(R.string.settings), notificationsIntents.openPermissionSettings, 142);
            case 3:
                AccountEvents accountEvents = (AccountEvents) wrapper;
                return new ConfirmContent(StatusFilters.textSource(R.string.deactivate_trader_alert_title), StatusFilters.textSource(R.string.deactivate_trader_alert_subtitle), StatusFilters.textSource(R.string.close), StatusFilters.textSource(R.string.deactivate), accountEvents.deactivateTrading, 136);
            case 4:
                StatisticsIntentFactories statisticsIntentFactories = (StatisticsIntentFactories) wrapper;
                return new ConfirmContent(StatusFilters.textSource(R.string.traders_analitycsTab_dialogTitle_resetingStatistics), StatusFilters.textSource(R.string.traders_analitycsTab_dialog_description), StatusFilters.textSource(R.string.cancel), StatusFilters.textSource(R.string.traders_analitycsTab_dialogButton_resetStatistic), statisticsIntentFactories.confirmResetStatisticsIntent, 136);
            case 5:
                OtpIntents otpIntents = (OtpIntents) wrapper;
                return new ConfirmContent(StatusFilters.textSource(R.string.attention), StatusFilters.textSource(R.string.interruptFlow_sumsub_message), StatusFilters.textSource(R.string.cancel_verb), StatusFilters.textSource(R.string.skip), otpIntents.skipFullRegistration, 140);
            case 6:
                QuestionnaireUiIntents questionnaireUiIntents = (QuestionnaireUiIntents) wrapper;
                return new ConfirmContent(StatusFilters.textSource(R.string.traders_profileSettings_alertDialog_title), StatusFilters.textSource(R.string.traders_profileSettings_alertDialog_description), StatusFilters.textSource(R.string.cancel), StatusFilters.textSource(R.string.confirm), questionnaireUiIntents.confirmTurnOffTraderModeIntent, 140);
            case 7:
                ChatRoomIntents chatRoomIntents = (ChatRoomIntents) wrapper;
                // Variants 7, 8 and 9 all take ChatRoomIntents; 7 and 9 share the confirmLeaveRoom
                // intent and the leave label but differ in title and message.
                return new ConfirmContent(StatusFilters.textSource(R.string.chatRoom_roomAction_leaveChannel), StatusFilters.textSource(R.string.chatRoom_leaveChannelAlert_description), StatusFilters.textSource(R.string.cancel), StatusFilters.textSource(R.string.leave), chatRoomIntents.confirmLeaveRoom, 136);
            case 8:
                ChatRoomIntents chatRoomIntents2 = (ChatRoomIntents) wrapper;
                return new ConfirmContent(StatusFilters.textSource(R.string.chatRoom_userBlockAlert_title), StatusFilters.textSource(R.string.chatRoom_userBlockAlert_description), StatusFilters.textSource(R.string.cancel), StatusFilters.textSource(R.string.chatRoom_roomAction_blockUser), chatRoomIntents2.confirmBlockUser, 136);
            case 9:
                ChatRoomIntents chatRoomIntents3 = (ChatRoomIntents) wrapper;
                return new ConfirmContent(StatusFilters.textSource(R.string.chatRoom_roomAction_leaveGroup), StatusFilters.textSource(R.string.chatRoom_leaveGroupAlert_description), StatusFilters.textSource(R.string.cancel), StatusFilters.textSource(R.string.leave), chatRoomIntents3.confirmLeaveRoom, 136);
            case 10:
                ScreenIntents screenIntents = (ScreenIntents) wrapper;
                // Unlike the confirmations, this takes an empty message, a single ok label and the
                // intents from createIntents.
                return new ActionContent(StatusFilters.textSource(R.string.login_error_noAttemptsLeft), StatusFilters.emptyText(), StatusFilters.textSource(R.string.ok), screenIntents.createIntents());
            case 11:
                TransferIntents transferIntents = (TransferIntents) wrapper;
                // Builds a BottomSheetContent from a static section in PaymentEmptyStates; the
                // cast still rejects a holder of another type.
                return new BottomSheetContent(true, PaymentEmptyStates.sectionLambda2);
            case 12:
                PinStore pinStore = (PinStore) wrapper;
                // Variants 12, 13 and 14 show the same reset-PIN texts from three different holder
                // types; only 14 uses cancel_verb instead of cancel.
                return new ConfirmContent(StatusFilters.textSource(R.string.enterPin_resetPin_title), StatusFilters.textSource(R.string.enterPin_resetPin_message), StatusFilters.textSource(R.string.cancel), StatusFilters.textSource(R.string.reset), pinStore.confirmLogoutAction, 140);
            case 13:
                pinResetIntents = (PinResetIntents) wrapper;
                return new ConfirmContent(StatusFilters.textSource(R.string.enterPin_resetPin_title), StatusFilters.textSource(R.string.enterPin_resetPin_message), StatusFilters.textSource(R.string.cancel), StatusFilters.textSource(R.string.reset), pinResetIntents.confirmLogoutIntent, 140);
            case 14:
                PinIntents pinIntents = (PinIntents) wrapper;
                return new ConfirmContent(StatusFilters.textSource(R.string.enterPin_resetPin_title), StatusFilters.textSource(R.string.enterPin_resetPin_message), StatusFilters.textSource(R.string.cancel_verb), StatusFilters.textSource(R.string.reset), pinIntents.confirmLogout, 140);
            default:
                // Any variant outside 0 to 14 lands here.
                pinIntentStore = (PinIntentStore) wrapper;
                return new WalletPageContent(5, pinIntentStore);
        }
    }
}
