/*
 * Turns OTP server responses for registration, e-mail and phone verification, login, password
 * recovery and validation into OtpCredentials, each pairing a receiver text, a timer and an
 * AuthKey. Each mapper pulls the contact shown to the user out of a free-text response field with
 * extractContact and uses an empty string when nothing is found. The two login mappers build the
 * key themselves from the trigger and channel enums, using the tables in OtpSwitchMapping.
 * mapLoginOtpResponse either returns a finished Login or throws MultipleOtpRequiredError carrying
 * the next OTP step.
 */
package app.auth.otp;

import com.garmetor.common.feature.otp.data.entity.AuthModel;
import com.garmetor.common.feature.otp.data.entity.EmailVerificationResponse;
import com.garmetor.common.feature.otp.data.entity.LoginOtpResponse;
import com.garmetor.common.feature.otp.data.entity.LoginOtpResult;
import com.garmetor.common.feature.otp.data.entity.OtpLoginSchemeResponse;
import com.garmetor.common.feature.otp.data.entity.OtpPasswordRecoverySchemeResponse;
import com.garmetor.common.feature.otp.data.entity.OtpRegistrationSchemeResponse;
import com.garmetor.common.feature.otp.data.entity.OtpRequestResult;
import com.garmetor.common.feature.otp.data.entity.OtpValidationResponse;
import com.garmetor.common.feature.otp.data.entity.PhoneVerificationResponse;
import com.garmetor.common.feature.otp.domain.entity.MultipleOtpRequiredError;

import app.auth.keys.AuthKey;
import app.auth.keys.EmailUserKey;
import app.auth.keys.EmailVerificationKey;
import app.auth.keys.FinancialAltAuth;
import app.auth.keys.GoogleUserKey;
import app.auth.keys.Login;
import app.auth.keys.MaskedReceiver;
import app.auth.keys.Message2;
import app.auth.keys.OtpCredentials;
import app.auth.keys.Recipient;
import app.auth.keys.SmsUserKey;
import app.auth.keys.UserIdKey;
import app.cabinet.ui.PaymentActionDispatcher;
import app.serialization2.AuthFlowType;
import app.serialization2.ChannelType;

import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Regex;
import kotlin.text.h_2;
import kotlin.text.s_2;
import kotlin.text.t_2;
import kotlin.text.v_2;

import kotlinx.serialization.MissingFieldException;

/**
 * Maps OTP API responses to domain models. A missing or non-positive timer falls back to 60 seconds.
 */
public abstract class OtpResponseMapper {
    /**
     * The caller's key is passed through untouched; only the message and timer come from the
     * response. A null message, or one with no recognisable contact, gives an empty receiver
     * rather than null.
     */
    public static final OtpCredentials toRegistrationModel(OtpRegistrationSchemeResponse otpRegistrationSchemeResponse, AuthKey key) {
        String message = otpRegistrationSchemeResponse.getMessage();
        int timer = otpRegistrationSchemeResponse.getTimer();
        String contact = message != null ? extractContact(message) : null;
        // A server timer of 0 or -5 takes the 60 branch, so only positive values are passed on as
        // given.
        return new OtpCredentials(new MaskedReceiver(contact != null ? contact : ""), timer > 0 ? kotlin.time.b_2.e(timer, ab0.b_2.SECONDS) : kotlin.time.b_2.e(60, ab0.b_2.SECONDS), key);
    }

    public static final OtpCredentials toEmailVerificationModel(EmailVerificationResponse emailVerificationResponse, AuthKey key) {
        String message;
        // Only UserIdKey callers get the extracted address run through maskEmail, and an empty
        // string is passed to it as well when no contact is found; other keys show the contact as
        // the server wrote it.
        if (key instanceof UserIdKey) {
            String result = emailVerificationResponse.getResult();
            String extractContact = result != null ? extractContact(result) : null;
            message = maskEmail(extractContact != null ? extractContact : "");
        } else {
            String result2 = emailVerificationResponse.getResult();
            String str = result2 != null ? extractContact(result2) : null;
            message = str != null ? str : "";
        }
        MaskedReceiver maskedReceiver = new MaskedReceiver(message);
        int timer = emailVerificationResponse.getTimer();
        return new OtpCredentials(maskedReceiver, timer > 0 ? kotlin.time.b_2.e(timer, ab0.b_2.SECONDS) : kotlin.time.b_2.e(60, ab0.b_2.SECONDS), key);
    }

    /**
     * Same extract-or-empty rule as the other mappers, applied to the result field instead of a
     * message.
     */
    public static final OtpCredentials toPhoneVerificationModel(PhoneVerificationResponse phoneVerificationResponse, AuthKey key) {
        String result = phoneVerificationResponse.getResult();
        int timer = phoneVerificationResponse.getTimer();
        if (result != null) {
            result = extractContact(result);
        }
        if (result == null) {
            result = "";
        }
        return new OtpCredentials(new MaskedReceiver(result), timer > 0 ? kotlin.time.b_2.e(timer, ab0.b_2.SECONDS) : kotlin.time.b_2.e(60, ab0.b_2.SECONDS), key);
    }

    /**
     * Unlike the mappers above, the key is built here from the response and the given id instead
     * of being passed in.
     */
    public static final OtpCredentials toLoginOtpModel(OtpLoginSchemeResponse otpLoginSchemeResponse, long id) {
        long duration;
        OtpRequestResult result = otpLoginSchemeResponse.getResult();
        String userContact = result.getUserContact();
        // Receiver fallbacks in order: the server's userContact, a contact found in the message,
        // the whole message text, then an empty string when the message is null too.
        if (userContact == null) {
            String message = result.getMessage();
            String contact = message != null ? extractContact(message) : null;
            if (contact == null) {
                String message2 = result.getMessage();
                contact = message2 != null ? message2 : "";
            }
            userContact = contact;
        }
        MaskedReceiver maskedReceiver = new MaskedReceiver(userContact);
        // The timer is a nullable Integer here, so null is handled like a non-positive value and
        // yields 60.
        Integer timer = result.getTimer();
        if (timer != null) {
            int intValue = timer.intValue();
            if (intValue > 0) {
                duration = kotlin.time.b_2.e(intValue, ab0.b_2.SECONDS);
            } else {
                duration = kotlin.time.b_2.e(60, ab0.b_2.SECONDS);
            }
        } else {
            duration = kotlin.time.b_2.e(60, ab0.b_2.SECONDS);
        }
        AuthFlowType trigger = result.getTrigger();
        // A null trigger becomes -1 and is handled like case 2; an ordinal whose table entry is 0
        // reaches the NoWhenBranchMatchedException below.
        int triggerCase = trigger == null ? -1 : OtpSwitchMapping.authFlowTypeCases[trigger.ordinal()];
        AuthKey associate;
        if (triggerCase == 1) {
            associate = new EmailVerificationKey(id);
        } else if (triggerCase != -1 && triggerCase != 2) {
            throw new NoWhenBranchMatchedException();
        } else {
            // Switches on the raw channel ordinal, with 0, 1 and 2 giving e-mail, SMS and Google
            // keys in the same order channelTypeCases assigns in mapLoginOtpResponse.
            int ordinal = result.getModel().ordinal();
            if (ordinal == 0) {
                associate = new EmailUserKey(id);
            } else if (ordinal == 1) {
                associate = new SmsUserKey(id);
            } else if (ordinal == 2) {
                associate = new GoogleUserKey(id);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        return new OtpCredentials(maskedReceiver, duration, associate);
    }

    public static final OtpCredentials toPasswordRecoveryModel(OtpPasswordRecoverySchemeResponse otpPasswordRecoverySchemeResponse, AuthKey key) {
        String message = otpPasswordRecoverySchemeResponse.getMessage();
        int timer = otpPasswordRecoverySchemeResponse.getTimer();
        String contact = message != null ? extractContact(message) : null;
        return new OtpCredentials(new MaskedReceiver(contact != null ? contact : ""), timer > 0 ? kotlin.time.b_2.e(timer, ab0.b_2.SECONDS) : kotlin.time.b_2.e(60, ab0.b_2.SECONDS), key);
    }

    public static final OtpCredentials toValidationModel(OtpValidationResponse otpValidationResponse, AuthKey key) {
        String message;
        Recipient messageReceiver;
        // FinancialAltAuth keeps the whole message with its contacts rewritten by maskContacts,
        // wrapped as Message2; other keys reduce the message to the first contact found, wrapped
        // as MaskedReceiver.
        if (key instanceof FinancialAltAuth) {
            String message2 = otpValidationResponse.getMessage();
            message = message2 != null ? maskContacts(message2) : null;
            messageReceiver = new Message2(message != null ? message : "");
        } else {
            String message3 = otpValidationResponse.getMessage();
            message = message3 != null ? extractContact(message3) : null;
            messageReceiver = new MaskedReceiver(message != null ? message : "");
        }
        int timer = otpValidationResponse.getTimer();
        return new OtpCredentials(messageReceiver, timer > 0 ? kotlin.time.b_2.e(timer, ab0.b_2.SECONDS) : kotlin.time.b_2.e(60, ab0.b_2.SECONDS), key);
    }

    public static final Login mapLoginOtpResponse(LoginOtpResponse loginOtpResponse, long id) {
        long duration;
        LoginOtpResult result = loginOtpResponse.getResult();
        AuthModel auth = result.getAuth();
        // An auth block means login is complete, so no receiver, timer or key is built and the
        // trigger is never checked.
        if (auth != null) {
            return new Login(auth.getId(), auth.getToken(), auth.getExpires(), auth.getSecret(), result.getOpenGoogle2f());
        }
        String userContact = result.getUserContact();
        if (userContact == null) {
            String message = result.getMessage();
            String contact = message != null ? extractContact(message) : null;
            if (contact == null) {
                String message2 = result.getMessage();
                contact = message2 != null ? message2 : "";
            }
            userContact = contact;
        }
        MaskedReceiver maskedReceiver2 = new MaskedReceiver(userContact);
        Integer timer = result.getTimer();
        if (timer != null) {
            int intValue = timer.intValue();
            if (intValue > 0) {
                duration = kotlin.time.b_2.e(intValue, ab0.b_2.SECONDS);
            } else {
                duration = kotlin.time.b_2.e(60, ab0.b_2.SECONDS);
            }
        } else {
            duration = kotlin.time.b_2.e(60, ab0.b_2.SECONDS);
        }
        AuthFlowType trigger = result.getTrigger();
        int triggerCase = trigger == null ? -1 : OtpSwitchMapping.authFlowTypeCases[trigger.ordinal()];
        // Unlike toLoginOtpModel, a missing trigger is an error here, reported as a missing
        // result.trigger field of LoginOtpResponse.
        if (triggerCase == -1) {
            List list = Collections.singletonList("result.trigger");
            throw new MissingFieldException(list, "LoginOtpResponse");
        }
        AuthKey key;
        if (triggerCase == 1) {
            key = new EmailVerificationKey(id);
        } else if (triggerCase == 2) {
            ChannelType model = result.getModel();
            // Channel ordinals 0, 1 and 2 become cases 1, 2 and 3 through the table; a null model
            // is reported as a missing result.model field.
            int modelCase = model == null ? -1 : OtpSwitchMapping.channelTypeCases[model.ordinal()];
            if (modelCase == -1) {
                List list = Collections.singletonList("result.model");
                throw new MissingFieldException(list, "LoginOtpResponse");
            }
            if (modelCase == 1) {
                key = new EmailUserKey(id);
            } else if (modelCase == 2) {
                key = new SmsUserKey(id);
            } else if (modelCase == 3) {
                key = new GoogleUserKey(id);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        OtpCredentials otpCredentials = new OtpCredentials(maskedReceiver2, duration, key);
        // On this path the method never returns normally: the credentials for the further OTP step
        // reach the caller only inside this exception.
        throw new MultipleOtpRequiredError(otpCredentials);
    }

    /**
     * Returns the first e-mail address in the text, otherwise the first phone number, or null.
     */
    public static final String extractContact(String str) {
        h_2 emailMatch = Regex.a(new Regex("[a-zA-Z0-9*\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9*][a-zA-Z0-9*\\-]{0,64}(\\.[a-zA-Z0-9*][a-zA-Z0-9*\\-]{0,25})+"), str);
        String group = emailMatch != null ? emailMatch.a.group() : null;
        if (group != null) {
            return group;
        }
        // Tried only when no e-mail matched. The last group needs three or more characters that
        // start and end with a digit or '*', so '+7 (999) ***-**-12' matches whole with its
        // optional '+7 ' and '(999) ' prefixes, while a lone '12' does not.
        h_2 phoneMatch = Regex.a(new Regex("(\\+[0-9*]+[\\- \\.]*)?(\\([0-9*]+\\)[\\- \\.]*)?([0-9*][0-9*\\- \\.]+[0-9*])"), str);
        if (phoneMatch != null) {
            return phoneMatch.a.group();
        }
        return null;
    }

    /**
     * Masks the local part of an e-mail address unless it is already masked.
     */
    public static final String maskEmail(String str) {
        if (t_2.p(str, '*')) {
            return str;
        }
        // Anything other than exactly two parts around '@' is returned as is.
        List parts = t_2.N(str, new String[]{"@"}, 0, 6);
        if (parts.size() != 2) {
            return str;
        }
        String localPart = (String) parts.get(0);
        String domain = (String) parts.get(1);
        // The local part's length picks the branch: up to 3 uses only the star call with the full
        // length, exactly 4 appends three literal stars, 5 to 7 use argument 1 with a star count
        // of length minus 2, and 8 or more use argument 3 with length minus 6, so a 10-character
        // local part gets a count of 4.
        return (!(localPart.length() <= 3) ? localPart.length() == 4 ? v_2.f0(1, localPart) + "***" : localPart.length() < 8 ? v_2.f0(1, localPart) + s_2.m(localPart.length() - 2, "*") + v_2.g0(1, localPart) : v_2.f0(3, localPart) + s_2.m(localPart.length() - 6, "*") + v_2.g0(3, localPart) : s_2.m(localPart.length(), "*")) + "@" + domain;
    }

    /**
     * Rewrites every e-mail address and phone number in the text.
     */
    public static final String maskContacts(String str) {
        // The e-mail pattern is applied first and the phone pattern then runs over that output, so
        // the second pass sees text already rewritten by the first; each pass gets its own
        // PaymentActionDispatcher, built with 3 and 4.
        return new Regex("(\\+[0-9*]+[\\- \\.]*)?(\\([0-9*]+\\)[\\- \\.]*)?([0-9*][0-9*\\- \\.]+[0-9*])").d(new Regex("[a-zA-Z0-9*\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9*][a-zA-Z0-9*\\-]{0,64}(\\.[a-zA-Z0-9*][a-zA-Z0-9*\\-]{0,25})+").d(str, new PaymentActionDispatcher(3)), new PaymentActionDispatcher(4));
    }
}
