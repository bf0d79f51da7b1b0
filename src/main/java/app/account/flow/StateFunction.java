/*
 * Handles the end of an OTP or PIN verification for a FlowController, with source holding the
 * route or flow that started it. Case 0 takes an OTP outcome: it first asks the profile model to
 * refresh, then either opens support, goes back, shows a success message chosen by the key type
 * and operation, or opens a follow-up screen. Any other caseId takes a PinEvent with an AuthFlow
 * source: on success it closes the PIN screen and then either runs the callback or shows the
 * change-PIN message, and on failure, retry or abort it just goes back. An outcome type with no
 * branch throws NoWhenBranchMatchedException.
 */
package app.account.flow;

import app.actions.DashboardFunction1;
import app.auth.keys.AuthKey;
import app.auth.keys.EmailContactKey;
import app.auth.keys.EmailIdKey;
import app.auth.keys.EmailKey;
import app.auth.keys.EmailPlaceholderKey;
import app.auth.keys.EmailSentinelKey;
import app.auth.keys.EmailWithOperation;
import app.auth.keys.FinancialAltAuth;
import app.auth.keys.GoogleAuthenticator;
import app.auth.keys.GoogleAuthenticatorKey;
import app.auth.keys.GoogleAuthenticatorWithOperation;
import app.auth.keys.PhoneKey;
import app.auth.keys.PhoneSentinelKey;
import app.auth.keys.SmsSentinelKey;
import app.auth.keys.SmsWithOperation;
import app.di6.ProfileComponent;
import app.flow3.PinAbort;
import app.flow3.PinEvent;
import app.flow3.PinFailure;
import app.flow3.PinRetry;
import app.flow3.PinSuccess;
import app.ui2.ActionSender;
import app.ui2.StatusFilters;
import auth.events.ChangeCredentials;
import auth.events.FlowScreenProvider;
import auth.events.OtpDismissedFromWithdrawalError;
import auth.events.OtpInputDismissed;
import auth.events.OtpInputSkip;
import auth.events.OtpInputSuccess;
import auth.events.SupportRequested;
import com.litefinance.cabinet.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Handles the outcome of an OTP or PIN flow for the owning controller; behaviour selected by {@code caseId}. */
public final class StateFunction implements Function1 {
    /**
     * Controller whose dependency must be a ProfileComponent for case 0; every navigation call in
     * both branches goes through it.
     */
    public final FlowController host;
    /**
     * Must be an OtpSchemeRoute when caseId is 0 and an AuthFlow otherwise, or the cast in invoke
     * fails.
     */
    public final VerificationResult source;
    public final int caseId;

    public StateFunction(FlowController controller, VerificationResult result, int caseId) {
        this.caseId = caseId;
        this.host = controller;
        this.source = result;
    }

    @Override
    public final Object invoke(Object it) {
        final int id = caseId;

        switch(id) {
            case 0:
                FlowScreenProvider result1 = (FlowScreenProvider) it;
                OtpSchemeRoute data1 = (OtpSchemeRoute) source;
                AuthKey key = data1.scheme;
                FlowController controller1 = host;
                ProfileComponent component = (ProfileComponent) controller1.dependency;
                // Sent for every OTP outcome, including dismissals and errors, before any
                // navigation takes place.
                ActionSender.send(component.provideProfileModel().refreshRequests, null, 3);

                // Support is the only outcome that navigates forward without going back.
                if (result1 instanceof SupportRequested) {
                    controller1.navigateTo(new DashboardFunction1(22));
                } else {
                    // ChangeCredentials falls through to the single back() call at the end of this
                    // branch.
                    if (!(result1 instanceof ChangeCredentials)) {
                        // Dismissal and skip both go back once and return.
                        if (!(result1 instanceof OtpInputDismissed) && !(result1 instanceof OtpInputSkip)) {
                            if (result1 instanceof OtpDismissedFromWithdrawalError) {
                                controller1.back();
                            } else {
                                // Only the six listed outcome types are handled; anything else
                                // throws.
                                if (!(result1 instanceof OtpInputSuccess)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                // After a message branch, or after the three navigateTo branches
                                // below, execution leaves the if-chain and also reaches the back()
                                // call after it.
                                if (key instanceof EmailIdKey) {
                                    controller1.backWithMessage(StatusFilters.singleFilter(R.string.email_verification_success));
                                } else if (key instanceof PhoneKey) {
                                    controller1.backWithMessage(StatusFilters.singleFilter(R.string.phone_verification_success));
                                } else if (key instanceof EmailSentinelKey) {
                                    controller1.backWithMessage(StatusFilters.singleFilter(R.string.changePassword_success));
                                } else if (key instanceof GoogleAuthenticatorWithOperation) {
                                    // Ordinal 0 gives the setup-success message and 1 the disabled
                                    // message; any other ordinal throws. The SMS and email
                                    // branches below follow the same pattern.
                                    switch ((((GoogleAuthenticatorWithOperation) key).operation).ordinal()) {
                                        case 0:
                                            controller1.backWithMessage(StatusFilters.singleFilter(R.string.twoFactorAuth_google_setup_success));
                                            break;
                                        case 1:
                                            controller1.backWithMessage(StatusFilters.singleFilter(R.string.twoFactorAuth_google_disabled));
                                            break;
                                        default:
                                            throw new NoWhenBranchMatchedException();
                                    }
                                } else if (key instanceof SmsWithOperation) {
                                    switch ((((SmsWithOperation) key).operation).ordinal()) {
                                        case 0:
                                            controller1.backWithMessage(StatusFilters.singleFilter(R.string.twoFactorAuth_sms_enabled));
                                            break;
                                        case 1:
                                            controller1.backWithMessage(StatusFilters.singleFilter(R.string.twoFactorAuth_sms_disabled));
                                            break;
                                        default:
                                            throw new NoWhenBranchMatchedException();
                                    }
                                } else if (key instanceof EmailWithOperation) {
                                    switch ((((EmailWithOperation) key).operation).ordinal()) {
                                        case 0:
                                            controller1.backWithMessage(StatusFilters.singleFilter(R.string.twoFactorAuth_email_enabled));
                                            break;
                                        case 1:
                                            controller1.backWithMessage(StatusFilters.singleFilter(R.string.twoFactorAuth_email_disabled));
                                            break;
                                        default:
                                            throw new NoWhenBranchMatchedException();
                                    }
                                } else {
                                    if (key instanceof EmailPlaceholderKey) {
                                        // For this key the success result must be a
                                        // GoogleAuthenticator; its key and QR are handed to the
                                        // next screen, and the early return skips the trailing
                                        // back().
                                        GoogleAuthenticator auth = (GoogleAuthenticator) ((OtpInputSuccess) result1).result;
                                        controller1.navigateTo(new ActionHandler(0, auth.key, auth.qr));
                                        return Unit.INSTANCE;
                                    }
                                    if (key instanceof GoogleAuthenticatorKey) {
                                        controller1.navigateTo(new DashboardFunction1(23));
                                    } else if (key instanceof SmsSentinelKey) {
                                        controller1.navigateTo(new DashboardFunction1(24));
                                    } else if (key instanceof EmailKey) {
                                        controller1.navigateTo(new DashboardFunction1(25));
                                    } else {
                                        if (key instanceof FinancialAltAuth) {
                                            // Sends a second, financial refresh request in
                                            // addition to the profile refresh sent above, then
                                            // goes back and returns.
                                            ActionSender.send(component.provideProfileModel().financialRefreshRequests, null, 3);
                                            controller1.back();
                                            return Unit.INSTANCE;

                                        }
                                        else if (key instanceof EmailContactKey || key instanceof PhoneSentinelKey) {
                                            controller1.back();
                                            return Unit.INSTANCE;
                                        }
                                    }
                                }
                                // Reached after the message branches, the three navigateTo
                                // branches and any key type not listed.
                                controller1.back();
                            }
                        } else {
                            controller1.back();
                        }
                        return Unit.INSTANCE;
                    }
                    controller1.back();
                }
                return Unit.INSTANCE;
            default:
                PinEvent pinEvent = (PinEvent) it;
                AuthFlow aflow = (AuthFlow) source;
                boolean bl =  pinEvent instanceof PinSuccess;
                controller1 = host;
                if (bl) {

                    // In both success paths the first back() runs before the callback or the
                    // message.
                    controller1.back();
                    // When set, the optional callback runs and a second back() follows; otherwise
                    // the screen goes back with the change-PIN success message.
                    if (aflow.closePinSettingsOnSuccess) {
                        Function0 onSuccess = aflow.onSuccess;
                        if (onSuccess != null) {
                            onSuccess.invoke();
                        }
                        controller1.back();
                    } else {
                        var singleFilter = StatusFilters.singleFilter(R.string.changePin_success);
                        controller1.backWithMessage(singleFilter);
                    }
                } else {
                    // Failure, retry and abort all go back once; any other PinEvent throws.
                    if (pinEvent instanceof PinFailure || pinEvent instanceof PinRetry ||
                            pinEvent instanceof PinAbort) {
                        controller1.back();
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
