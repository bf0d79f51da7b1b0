/*
 * Turns HTTP responses into thrown ApiError values. intercept sends the request first, then reads
 * a cloned copy of the body, so decoding never uses up the original buffer. A successful response
 * passes through unless its body decodes with status Error. Otherwise the body is decoded as an
 * ErrorResponse, and an ApiError subtype is chosen by HTTP code (401, 403, 200 or anything else);
 * for 200 the code string in the body also counts. For a 403, account flags read through the
 * SessionHolder decide whether an onboarding restriction applies. The chosen error is emitted on
 * the shared StateHolder flow, then the response is closed and the error thrown.
 */
package network2;

import android.accounts.Account;

import com.garmetor.core.data.network.entity.ApiResponseModel;
import com.garmetor.core.data.network.entity.AttemptsResponse;
import com.garmetor.core.data.network.entity.ErrorResponse;
import com.garmetor.core.data.network.entity.PolymorphicValue;
import com.garmetor.core.domain.entity.ApiError;
import com.garmetor.core.domain.entity.DomainEntity;

import app.http.Chain;
import app.http.HttpResponse;
import app.http.Interceptor;
import app.http.ResponseBody;

import app.auth.remote.AccountPasswordReader;
import app.auth.remote.SessionRepository;

import java.util.Collection;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

import app.values.Outcome;

import app.result.FailureWrapper;
import app.result.ResultWrapper;

import app.collections.CollectionUtils;

import app.io.BufferInputStream;
import app.io.BufferSnapshot;
import app.io.BufferSource;

import account.model.OnboardingStatus;
import account.model.RegistrationStatus;

import app.util3.JsonStreamUtils;
import app.util3.SequentialInvokeKt;

import app.auth.holder.SessionHolder;

import app.http.chain.RealChain;

/*
This interceptor looks at the response body to identify any API-level errors that arise from HTTP calls.
Even when the HTTP call is successful, the body may report an error status, which indicates unsuccessful execution of the API call.
Such responses are turned into ApiError exceptions as well.
*/
public final class ApiErrorInterceptor implements Interceptor {
    /**
     * One decoder serves both the status probe and the full error-body decode.
     */
    public final Json json;
    /**
     * Each error that is a DomainEntity is published here before it is thrown.
     */
    public final StateHolder stateHolder;
    /**
     * Cast back to SessionHolder when a 403 needs the stored account's flags.
     */
    public final AccountProvider accountProvider;

    public ApiErrorInterceptor(Json json, StateHolder stateHolder, SessionHolder accountProvider) {
        this.json = json;
        this.stateHolder = stateHolder;
        this.accountProvider = accountProvider;
    }

    @Override
    public HttpResponse intercept(Chain chain) {
        try {
            RealChain realChain = (RealChain) chain;
            // The request is always sent first; every check below looks only at the response it
            // returns.
            HttpResponse response = realChain.proceed(realChain.request);
            boolean successful = response.isSuccessful();
            ResponseBody body = response.body;
            Json json = this.json;
            /*
                Attempt to read the body to determine if this is an error response despite the successful HTTP status
             */
            if (successful) {
                BufferSource source;
                boolean isError;
                if (body != null && (source = body.source()) != null) {
                    // Asks the source to pull the whole body into its buffer, then decodes from a
                    // clone, so this probe reads only the copy.
                    source.request(Long.MAX_VALUE);
                    BufferSnapshot buffer = source.getBuffer().clone();
                    BufferInputStream input = new BufferInputStream(buffer, 0);
                    Object status;
                    try {
                        ResultWrapper.Companion companion = ResultWrapper.INSTANCE;
                        // The check is true only when the decoded status equals Outcome.Error.
                        status = ((ApiResponseModel) JsonStreamUtils.decodeFromStream(
                            json,
                            (DeserializationStrategy) ApiResponseModel.Companion.serializer(),
                            input
                        )).status == Outcome.Error;
                    } catch (Throwable throwable) {
                        ResultWrapper.Companion companion = ResultWrapper.INSTANCE;
                        status = new FailureWrapper(throwable);
                    }
                    // A body that fails to parse as ApiResponseModel counts as not an error, so a
                    // success body of any other shape is returned unchanged.
                    isError = (Boolean) (status instanceof FailureWrapper ? Boolean.FALSE : status);
                } else {
                    // With no body or no source there is nothing to inspect, so the successful
                    // response is returned.
                    isError = false;
                }

                if (!isError) {
                    return response;
                }
            }

            // Reached both for unsuccessful responses and for successful ones flagged as errors.
            // When the body or its source is null, the response falls through and is returned
            // untouched.
            if (body != null) {
                BufferSource source = body.source();
                if (source != null) {
                    source.request(Long.MAX_VALUE);
                    BufferSnapshot buffer = source.getBuffer().clone();
                    BufferInputStream input = new BufferInputStream(buffer, 0);

                    Object decoded;
                    try {
                        ResultWrapper.Companion companion = ResultWrapper.INSTANCE;
                        decoded = (ErrorResponse) JsonStreamUtils.decodeFromStream(
                            json,
                            (DeserializationStrategy) ErrorResponse.Companion.serializer(),
                            input
                        );
                    } catch (Throwable throwable) {
                        ResultWrapper.Companion companion = ResultWrapper.INSTANCE;
                        decoded = new FailureWrapper(throwable);
                    }

                    // A body that is not a valid ErrorResponse still produces an error.
                    // errorResponse is then null, every detail below falls back to null and
                    // errorCode stays empty.
                    ErrorResponse errorResponse = (ErrorResponse) (decoded instanceof FailureWrapper ? null : decoded);
                    int code = response.code;
                    // Stays empty unless a code is found in the body; on the 200 path the first
                    // error message can also fill it.
                    String errorCode = "";
                    ApiError error;
                    // Labelled block: each specific case sets error and breaks out, which skips
                    // the fallbacks that follow.
                    resolve:
                    {
                        // Only exactly 200 reaches the body-code switch. For example, a 201 whose
                        // body reports Error takes the UnexpectedResponseCode branch.
                        if (code != 200) {
                            if (code != 401) {
                                if (code != 403) {
                                    PolymorphicValue value;
                                    String codeValue;
                                    // The code, message, first error and result are each taken
                                    // from the body when present and left null otherwise.
                                    if (errorResponse != null && (value = errorResponse.code) != null) {
                                        codeValue = value.asString();
                                    } else {
                                        codeValue = null;
                                    }
                                    if (codeValue != null) {
                                        errorCode = codeValue;
                                    }
                                    String message = errorResponse != null ? errorResponse.message : null;
                                    Map errors;
                                    Collection values;
                                    String firstError;
                                    if (errorResponse != null && (errors = errorResponse.errors) != null
                                            && (values = errors.values()) != null) {
                                        firstError = (String) CollectionUtils.first((Iterable) values);
                                    } else {
                                        firstError = null;
                                    }
                                    String result = errorResponse != null ? errorResponse.result : null;
                                    // Covers every status other than 200, 401 and 403, such as 404
                                    // or 500.
                                    error = new ApiError.UnexpectedResponseCode(errorCode, firstError, message, result);
                                } else {
                                    // Without a parsed body, a 403 always becomes AccessDenied;
                                    // with one, the stored account's state decides.
                                    if (errorResponse != null) {
                                        SessionRepository sessionRepository = ((SessionHolder) this.accountProvider).sessionRepository;
                                        // No stored account means no status, so the 403 falls
                                        // through to AccessDenied.
                                        Account account = sessionRepository.findAccount();
                                        Object status;
                                        if (account == null) {
                                            status = null;
                                        } else {
                                            // Flags are stored as strings and parsed with
                                            // Boolean.parseBoolean, so a missing value, or any
                                            // value other than "true" ignoring case, counts as
                                            // false.
                                            AccountPasswordReader secret = new AccountPasswordReader(sessionRepository, account);
                                            boolean demo = SequentialInvokeKt.isModeEnabled(secret);
                                            boolean isEu = Boolean.parseBoolean(secret.readValue("is_eu"));
                                            boolean isTrader = Boolean.parseBoolean(secret.readValue("is_trader"));
                                            boolean isVerified = Boolean.parseBoolean(secret.readValue("is_verified"));
                                            // is_onboarding takes priority: with is_onboarding
                                            // true and is_verified true, the status is still
                                            // OnboardingStatus.
                                            if (Boolean.parseBoolean(secret.readValue("is_onboarding"))) {
                                                status = new OnboardingStatus(isEu);
                                            } else {
                                                status = new RegistrationStatus(isEu, isTrader, isVerified, demo);
                                            }
                                        }

                                        // Accounts still in onboarding get a dedicated restriction error
                                        ApiError.OnboardingAccessRestriction restriction;
                                        // Only OnboardingStatus yields a restriction;
                                        // RegistrationStatus or a null status leave it null. Any
                                        // other status type ends in NoWhenBranchMatchedException.
                                        if (status != null && !(status instanceof RegistrationStatus)) {
                                            if (!(status instanceof OnboardingStatus)) {
                                                throw new NoWhenBranchMatchedException();
                                            }
                                            PolymorphicValue value = errorResponse.code;
                                            String codeValue;
                                            if (value != null) {
                                                codeValue = value.asString();
                                            } else {
                                                codeValue = null;
                                            }
                                            // The restriction code falls back to an empty string
                                            // when the body has none.
                                            String restrictionCode = codeValue == null ? "" : codeValue;
                                            String message = errorResponse.message;
                                            String firstError = errorResponse.errors != null ? (String) CollectionUtils.firstOrNull((Iterable) errorResponse.errors.values()) : null;
                                            String result = errorResponse.result;
                                            restriction = new ApiError.OnboardingAccessRestriction(restrictionCode, firstError, message, result);
                                        } else {
                                            restriction = null;
                                        }

                                        if (restriction != null) {
                                            error = restriction;
                                            break resolve;
                                        }
                                    }

                                    // Shared AccessDenied path for a 403 with no parsed body, no
                                    // stored account, or a registered account.
                                    PolymorphicValue value;
                                    String codeValue;
                                    if (errorResponse != null && (value = errorResponse.code) != null) {
                                        codeValue = value.asString();
                                    } else {
                                        codeValue = null;
                                    }
                                    if (codeValue != null) {
                                        errorCode = codeValue;
                                    }
                                    String message = errorResponse != null ? errorResponse.message : null;
                                    Map errors;
                                    Collection values;
                                    String firstError;
                                    if (errorResponse != null && (errors = errorResponse.errors) != null
                                            && (values = errors.values()) != null) {
                                        firstError = (String) CollectionUtils.first((Iterable) values);
                                    } else {
                                        firstError = null;
                                    }
                                    String result = errorResponse != null ? errorResponse.result : null;
                                    error = new ApiError.AccessDenied(errorCode, firstError, message, result);
                                }
                            } else {
                                // A 401 always becomes SessionExpired, filled from whatever body
                                // fields were parsed.
                                PolymorphicValue value;
                                String codeValue;
                                if (errorResponse != null && (value = errorResponse.code) != null) {
                                    codeValue = value.asString();
                                } else {
                                    codeValue = null;
                                }
                                if (codeValue != null) {
                                    errorCode = codeValue;
                                }
                                String message = errorResponse != null ? errorResponse.message : null;
                                Map errors;
                                Collection values;
                                String firstError;
                                if (errorResponse != null && (errors = errorResponse.errors) != null
                                        && (values = errors.values()) != null) {
                                    firstError = (String) CollectionUtils.first((Iterable) values);
                                } else {
                                    firstError = null;
                                }
                                String result = errorResponse != null ? errorResponse.result : null;
                                error = new ApiError.SessionExpired(errorCode, firstError, message, result);
                            }
                        } else if (errorResponse != null) {
                            // A 200 with a parsed body: specific code strings select dedicated
                            // error types before the Generic fallback.
                            Map errors = errorResponse.errors;
                            PolymorphicValue generic = errorResponse.code;
                            String result = errorResponse.result;
                            String message = errorResponse.message;
                            String codeValue;
                            if (generic != null) {
                                codeValue = generic.asString();
                            } else {
                                codeValue = null;
                            }

                            String firstErrorValue = errors != null ? (String) CollectionUtils.firstOrNull((Iterable) errors.values()) : null;
                            // String switch matching is exact and case-sensitive, so for example
                            // "time_out" does not match "TIME_OUT" and falls through to Generic.
                            if (codeValue != null) {
                                switch (codeValue) {
                                    case "TIME_OUT":
                                        error = new ApiError.SessionTimeOut(codeValue, firstErrorValue, message, result);
                                        break resolve;
                                    case "LOGIN_COOLDOWN":
                                        AttemptsResponse attempts;
                                        // LoginCooldown also carries the cooldown seconds from the
                                        // attempts object, or null when the body has none.
                                        error = new ApiError.LoginCooldown(codeValue, firstErrorValue, errorResponse.message, errorResponse.result,
                                                (attempts = errorResponse.attempts) != null ? attempts.cooldownSeconds : null);
                                        break resolve;
                                    case "GUARDIAN_LIMIT":
                                        error = new ApiError.RequestLimitExceeded(codeValue, firstErrorValue, message, result);
                                        break resolve;
                                    case "sumsub_unavailable":
                                        error = new ApiError.SumsubUnavailable(codeValue, firstErrorValue, message, result);
                                        break resolve;
                                    case "affiliate_transfer_unavailable":
                                        error = new ApiError.AffiliateTransferUnavailable(codeValue, firstErrorValue, message, result);
                                        break resolve;
                                    case "IN_CRYPTO_WITHDRAWAL_BLOCK":
                                    // Both withdrawal block codes map to one error type; the
                                    // received code is kept, so the two can still be told apart.
                                    case "IN_ALL_WITHDRAWAL_BLOCK":
                                        error = new ApiError.WithdrawalBlock(codeValue, firstErrorValue, message, result);
                                        break resolve;
                                    case "MAXIMUM_LIMIT":
                                        error = new ApiError.InternalTransferBlock(codeValue, firstErrorValue, message, result);
                                        break resolve;
                                    case "USERNAME_ALREADY_FILLED":
                                        error = new ApiError.UsernameAlreadyFilled(codeValue, message, firstErrorValue, result);
                                        break resolve;
                                    case "BAD_PAY_METHOD":
                                        error = new ApiError.BadPaymentMethod(codeValue, firstErrorValue, message, result);
                                        break resolve;
                                    default:
                                        break;
                                }
                            }

                            // A non-empty body code wins. For example, code "" with errors {field:
                            // "Bad input"} gives errorCode "Bad input", and an unmatched code
                            // "FOO" gives "FOO"; with neither, errorCode stays empty.
                            if (generic != null && generic.asString().length() > 0) {
                                errorCode = generic.asString();
                            } else {
                                String firstError = firstErrorValue;
                                if (firstError != null) {
                                    errorCode = firstError;
                                }
                            }

                            String genericMessage = errorResponse.message;
                            String firstError = firstErrorValue;
                            String genericResult = errorResponse.result;
                            // Of all the branches, only this one passes the whole errors map into
                            // the error.
                            error = new ApiError.Generic(errorCode, firstError, genericMessage, genericResult, errors);
                        } else {
                            // A 200 whose body could not be parsed as ErrorResponse: errorResponse
                            // is null here, so the result is Generic with an empty code and null
                            // details.
                            PolymorphicValue value;
                            String codeValue;
                            if (errorResponse != null && (value = errorResponse.code) != null) {
                                codeValue = value.asString();
                            } else {
                                codeValue = null;
                            }
                            if (codeValue != null) {
                                errorCode = codeValue;
                            }
                            String message = errorResponse != null ? errorResponse.message : null;
                            Map errors;
                            Collection values;
                            String firstError;
                            if (errorResponse != null && (errors = errorResponse.errors) != null
                                    && (values = errors.values()) != null) {
                                firstError = (String) CollectionUtils.first((Iterable) values);
                            } else {
                                firstError = null;
                            }
                            String result = errorResponse != null ? errorResponse.result : null;
                            error = new ApiError.Generic(errorCode, firstError, message, result);
                        }
                    }

                    // Only errors that are DomainEntity instances are published, and observers
                    // receive them before the exception propagates.
                    if (error instanceof DomainEntity) {
                        this.stateHolder.state.emit((DomainEntity) error);
                    }

                    // The body was read into the copy above, so the response is closed to release it.
                    response.close();
                    // The caller of the chain gets this exception instead of a response.
                    throw error;
                }
            }

            // Reached for non-successful responses that have no body or no source to inspect.
            return response;
        } catch (Throwable throwable) {
            // Every throwable from the block, including the ApiError above and failures from
            // proceed, leaves intercept through sneakyThrow with its original type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the same object is thrown as is.
        // The RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
