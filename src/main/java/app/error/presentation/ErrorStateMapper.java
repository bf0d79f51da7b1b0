/*
 * Turns a Throwable into user-facing text and a full UiError. It is keyed mostly on ApiError
 * subtypes and on CacheError. toErrorState first lets a caller-supplied function claim the error.
 * Otherwise it builds a UiMessage from getErrorTitle, resource strings or server-provided text,
 * optionally with a retry action from retryAction and a support or registration item. Anything
 * that is neither CacheError nor ApiError gets a generic load-data message with retry and support.
 */
package app.error.presentation;

import app.menu.AuthResult;
import app.menu.GenericAction;
import app.menu.RegistrationMenuItem;
import app.menu.SupportMenuItem;
import app.menu.UiError;
import app.menu.UiMessage;

import cache.model.CacheError;
import cache.model.ConnectionFailed;
import cache.model.SslFailure;
import cache.model.TimeOut;

import com.garmetor.core.domain.entity.ApiError;
import com.litefinance.cabinet.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import resource2.Res;
import resource2.StrRes;
import resource2.UiText;

import text.ErrorFactoryKt;

public abstract class ErrorStateMapper {
    /**
     * Wraps the caller's callback as an action labelled with the retry string. Each call creates a
     * new GenericAction.
     */
    public static final GenericAction retryAction(Function0 function0) {
        return new GenericAction(ErrorFactoryKt.resource(R.string.retry), function0);
    }

    /**
     * The checks run in order. CacheError, UnexpectedResponseCode and RequestLimitExceeded get
     * fixed resources. Any other non-Generic error gets the support message. For Generic errors,
     * server text is used.
     */
    public static final UiText getErrorMessage(Throwable th) {
        if (th instanceof CacheError) {
            return ErrorFactoryKt.resource(R.string.error_noInternet_title);
        }
        if (th instanceof ApiError.UnexpectedResponseCode) {
            return ErrorFactoryKt.resource(R.string.error_loadData_support_message);
        }
        if (th instanceof ApiError.RequestLimitExceeded) {
            return ErrorFactoryKt.resource(R.string.error_uploadFile_message);
        }
        if (!(th instanceof ApiError.Generic)) {
            return ErrorFactoryKt.resource(R.string.error_loadData_support_message);
        }
        ApiError.Generic generic = (ApiError.Generic) th;
        // errorTitle wins over errorDescription. A Generic error with both null falls back to the
        // same resource as RequestLimitExceeded.
        String str = generic.errorTitle;
        if (str != null) {
            // Strips anything between angle brackets. For example, "<b>Limit</b> reached" becomes
            // "Limit reached".
            StrRes strRes = new StrRes(new Regex("<[^>]*>").replace(str, ""));
            if (strRes != null) {
                return strRes;
            }
        }
        String str2 = generic.errorDescription;
        if (str2 != null) {
            StrRes strRes2 = new StrRes(new Regex("<[^>]*>").replace(str2, ""));
            if (strRes2 != null) {
                return strRes2;
            }
        }
        return ErrorFactoryKt.resource(R.string.error_uploadFile_message);
    }

    /**
     * Fixed resource titles cover most subtypes. For Generic errors, errorTitle and then
     * errorDescription are used as they are, with no tag removal. Anything else gets the load-data
     * title.
     */
    public static final UiText getErrorTitle(Throwable th) {
        if (th instanceof ApiError.SessionTimeOut) {
            return ErrorFactoryKt.resource(R.string.error_noInternet_title);
        }
        if (th instanceof ApiError.WithdrawalBlock) {
            return ErrorFactoryKt.resource(R.string.finance_withdrawal_is_blocked_error);
        }
        if (th instanceof CacheError) {
            return ErrorFactoryKt.resource(R.string.error_noInternet_title);
        }
        if (th instanceof ApiError.SessionExpired) {
            return ErrorFactoryKt.resource(R.string.error_authSessionTimeOut_alert_title);
        }
        if (th instanceof ApiError.InternalTransferBlock) {
            return ErrorFactoryKt.resource(R.string.error_accessDenied_title);
        }
        if (th instanceof ApiError.AccessDenied) {
            return ErrorFactoryKt.resource(R.string.error_forbiddenAccess_title);
        }
        if (th instanceof ApiError.UnexpectedResponseCode) {
            return ErrorFactoryKt.resource(R.string.error_loadData_title);
        }
        if (th instanceof ApiError.RequestLimitExceeded) {
            return ErrorFactoryKt.resource(R.string.error_loadData_title);
        }
        if (th instanceof ApiError.UsernameAlreadyFilled) {
            return ErrorFactoryKt.resource(R.string.setNickname_nicknameSetError_title);
        }
        if (th instanceof ApiError.SumsubUnavailable) {
            return ErrorFactoryKt.resource(R.string.sumsub_unavailable_title);
        }
        if (th instanceof ApiError.AffiliateTransferUnavailable) {
            return ErrorFactoryKt.resource(R.string.affiliateTransfer_unavailable_title);
        }
        if (!(th instanceof ApiError.Generic)) {
            return ErrorFactoryKt.resource(R.string.error_loadData_title);
        }
        String str = ((ApiError.Generic) th).errorTitle;
        if (str != null) {
            StrRes strRes = new StrRes(str);
            if (strRes != null) {
                return strRes;
            }
        }
        String str2 = ((ApiError.Generic) th).errorDescription;
        if (str2 != null) {
            StrRes strRes2 = new StrRes(str2);
            if (strRes2 != null) {
                return strRes2;
            }
        }
        return ErrorFactoryKt.resource(R.string.error_loadData_title);
    }

    public static final UiError toErrorState(Throwable th, Function0 function0, Function1 function1) {
        // The caller's function gets the first say. A non-null UiError from it is returned
        // unchanged. ErrorToNullMapper.instance always yields null, so it leaves every error to
        // the mapping below.
        UiError uiError = (UiError) function1.invoke(th);
        if (uiError != null) {
            return uiError;
        }
        if (th instanceof CacheError) {
            CacheError cacheError = (CacheError) th;
            GenericAction genericAction = retryAction(function0);
            // Only ConnectionFailed, SslFailure and TimeOut are accepted. Any other CacheError
            // subtype reaching this point throws NoWhenBranchMatchedException.
            if (!(cacheError instanceof ConnectionFailed) && !(cacheError instanceof SslFailure) && !(cacheError instanceof TimeOut)) {
                throw new NoWhenBranchMatchedException();
            }
            Res title = ErrorFactoryKt.resource(R.string.error_noInternet_title);
            Res message = ErrorFactoryKt.resource(R.string.error_noInternet_message);
            UiMessage uiMessage = new UiMessage(title, message, genericAction, AuthResult.UnexpectedError, 8);
            return new UiError(uiMessage, cacheError, null, 4);
        }
        if (th instanceof ApiError) {
            ApiError apiError = (ApiError) th;
            UiMessage uiMessage;
            if (apiError instanceof ApiError.SessionExpired) {
                // A session expiry offers no retry action, only the title and a description.
                uiMessage = new UiMessage(getErrorTitle(apiError), ErrorFactoryKt.resource(R.string.error_authSessionTimeOut_authorized_screenDescription), null, AuthResult.UnexpectedError, 8);
            } else if (apiError instanceof ApiError.AccessDenied) {
                uiMessage = new UiMessage(getErrorTitle(apiError), ErrorFactoryKt.resource(R.string.error_accessDenied_description), retryAction(function0), SupportMenuItem.INSTANCE, AuthResult.AccessDenied);
            } else if (apiError instanceof ApiError.OnboardingAccessRestriction) {
                // This is the only branch that ignores getErrorTitle. It uses fixed registration
                // texts and a registration menu item.
                uiMessage = new UiMessage(ErrorFactoryKt.resource(R.string.completeRegistration_title), ErrorFactoryKt.resource(R.string.completeRegistration_description), RegistrationMenuItem.INSTANCE, AuthResult.CompleteRegistration, 8);
            } else if (apiError instanceof ApiError.UnexpectedResponseCode) {
                uiMessage = new UiMessage(getErrorTitle(apiError), ErrorFactoryKt.resource(R.string.error_loadData_support_message), retryAction(function0), SupportMenuItem.INSTANCE, AuthResult.UnexpectedError);
            } else if (apiError instanceof ApiError.RequestLimitExceeded) {
                uiMessage = new UiMessage(getErrorTitle(apiError), ErrorFactoryKt.resource(R.string.error_loadData_support_message), retryAction(function0), AuthResult.UnexpectedError, 8);
            } else if (apiError instanceof ApiError.SessionTimeOut) {
                UiText errorTitle = getErrorTitle(apiError);
                String str = ((ApiError.SessionTimeOut) apiError).errorDescription;
                // Server-provided description if present, otherwise the no-internet message.
                UiText message = str != null ? new StrRes(str) : ErrorFactoryKt.resource(R.string.error_noInternet_message);
                uiMessage = new UiMessage(errorTitle, message, retryAction(function0), AuthResult.UnexpectedError, 8);
            } else if (apiError instanceof ApiError.BadPaymentMethod) {
                Res title = ErrorFactoryKt.resource(R.string.payment_emptyState_paymentUnavailable_title);
                Res message = ErrorFactoryKt.resource(R.string.payment_emptyState_paymentUnavailable_subtitle);
                uiMessage = new UiMessage(title, message, retryAction(function0), AuthResult.UnexpectedError, 8);
            } else if (apiError instanceof ApiError.SumsubUnavailable) {
                uiMessage = new UiMessage(getErrorTitle(apiError), ErrorFactoryKt.resource(R.string.sumsub_unavailable_description), SupportMenuItem.INSTANCE, AuthResult.UnexpectedError, 8);
            } else if (apiError instanceof ApiError.AffiliateTransferUnavailable) {
                uiMessage = new UiMessage(getErrorTitle(apiError), ErrorFactoryKt.resource(R.string.affiliateTransfer_unavailable_description), SupportMenuItem.INSTANCE, AuthResult.UnexpectedError, 8);
            } else if (apiError instanceof ApiError.UsernameAlreadyFilled) {
                uiMessage = new UiMessage(getErrorTitle(apiError), ErrorFactoryKt.resource(R.string.setNickname_nicknameSetError_description), SupportMenuItem.INSTANCE, AuthResult.UsernameAlreadySet, 8);
            } else if (apiError instanceof ApiError.WithdrawalBlock) {
                UiText errorTitle = getErrorTitle(apiError);
                String str = ((ApiError.WithdrawalBlock) apiError).errorDescription;
                // Message can be null here, and no retry is offered; the support item is the only
                // action.
                StrRes message = str != null ? new StrRes(str) : null;
                uiMessage = new UiMessage(errorTitle, message, SupportMenuItem.INSTANCE, null, 8);
            } else if (apiError instanceof ApiError.InternalTransferBlock) {
                UiText errorTitle = getErrorTitle(apiError);
                String str = ((ApiError.InternalTransferBlock) apiError).errorDescription;
                StrRes message = str != null ? new StrRes(str) : null;
                uiMessage = new UiMessage(errorTitle, message, SupportMenuItem.INSTANCE, null, 8);
            } else if (apiError instanceof ApiError.LoginCooldown) {
                UiText errorTitle = getErrorTitle(apiError);
                String str = ((ApiError.LoginCooldown) apiError).errorDescription;
                StrRes message = str != null ? new StrRes(str) : null;
                // Unlike the two block cases above, a login cooldown does offer retry alongside
                // support.
                uiMessage = new UiMessage(errorTitle, message, retryAction(function0), SupportMenuItem.INSTANCE, AuthResult.LoginCooldown);
            } else {
                if (!(apiError instanceof ApiError.Generic)) {
                    // Every ApiError subtype must be listed above. An unlisted one throws instead
                    // of falling to a default.
                    throw new NoWhenBranchMatchedException();
                }
                UiText errorTitle = getErrorTitle(apiError);
                ApiError.Generic generic = (ApiError.Generic) apiError;
                String errorCode = generic.errorCode;
                String title = generic.errorTitle;
                String description = generic.errorDescription;
                // Trace for a Generic error: a description is used as is. Otherwise, with no title
                // and an empty code, the user gets the plain load-data message. With no title and
                // code "E12", the user gets the support message. With a title, the message is
                // null, since the title already carries the server text.
                UiText message = description != null ? new StrRes(description)
                        : title == null && errorCode.length() == 0 ? ErrorFactoryKt.resource(R.string.error_loadData_message)
                        : title == null ? ErrorFactoryKt.resource(R.string.error_loadData_support_message) : null;
                GenericAction genericAction = retryAction(function0);
                // Support is offered only when both a title and a non-empty code exist. In the
                // "E12" case above there is no title, so no support item appears.
                SupportMenuItem supportMenuItem = title != null && errorCode.length() > 0 ? SupportMenuItem.INSTANCE : null;
                uiMessage = new UiMessage(errorTitle, message, genericAction, supportMenuItem, AuthResult.UnexpectedError);
            }
            return new UiError(uiMessage, apiError, null, 4);
        }
        // Fallback for any other Throwable: load-data title, support message, retry and support.
        GenericAction genericAction = retryAction(function0);
        Res title = ErrorFactoryKt.resource(R.string.error_loadData_title);
        Res message = ErrorFactoryKt.resource(R.string.error_loadData_support_message);
        UiMessage uiMessage = new UiMessage(title, message, genericAction, SupportMenuItem.INSTANCE, AuthResult.UnexpectedError);
        return new UiError(uiMessage, th, null, 4);
    }
}
