/*
 * Picks one of ten behaviours behind a single one-argument Kotlin function object, using the
 * receiver and case index fixed at construction. Cases 0 and 1 call ProfileRepositoryImpl with a
 * continuation. Cases 2 and 4 turn a failure into a user-facing UiError or null. Case 3 hands a
 * TransactionHistoryJob to gb0.e0_2.u, case 5 applies navigation changes with a main-thread check,
 * case 6 passes text to a handler, 7 and 8 forward taps, and every other index updates
 * AccountViewModel state. Each branch casts the receiver and the argument to the types its case
 * expects, so a mismatched pairing fails with ClassCastException.
 */
package app.profile;

import app.ui2.StatusFilters;

import com.arkivanov.decompose.mainthread.NotOnMainThreadException;
import com.garmetor.core.domain.entity.ApiError;
import com.garmetor.jaldalia.feature.account.domain.entity.QuateVelInactiveError;

import f80.o_2;

import app.menu.AuthResult;
import app.menu.GenericAction;
import app.menu.MenuItem2;
import app.menu.SupportMenuItem;
import app.menu.UiError;
import app.menu.UiMessage;

import java.util.ArrayList;
import java.util.List;

import jb0.z1_2;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.banners.ProfileRepositoryImpl;

import account2.IntentInvoker;
import account2.ParticipationViewModel;

import resource2.Res;
import resource2.StrRes;
import resource2.UiText;

import app.account4.AccountViewModel;
import app.account4.BannerState;
import account.model.AssetBucket;

import gesture.ZoomableState;

import input.TextHandler;

import x9.k_2;
import x9.m_2;

import app.trader.chart.ScreenCallback;
import app.trader.chart.QuateVelViewModel;

import app.chart2.ChartViewModel;

import app.finance.history.TransactionHistoryJob;

public final class DispatchingFunction1 extends o_2 implements Function1 {

    /**
     * Selects the branch in invoke; any value outside 0 to 8, including a negative one, runs the
     * default AccountViewModel branch.
     */
    public final int caseIndex;

    /**
     * The super call takes flags ahead of owner and receiver, unlike this constructor's parameter
     * order.
     */
    public DispatchingFunction1(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object invoke(Object argument) {
        // The argument type depends on the case: a Continuation for 0 and 1, a Throwable for 2 and
        // 4, a List for 3, a change object for 5, a String for 6, a u2.a_2 for 7 and 8, and an
        // AssetBucket otherwise.
        switch (this.caseIndex) {
            case 0:
                // The callee's result is returned unchanged, whether it is a value or a suspension
                // marker from the suspend call.
                return ((ProfileRepositoryImpl) this.receiver).fetchFormSeven((kotlin.coroutines.Continuation) argument);
            case 1:
                return ((ProfileRepositoryImpl) this.receiver).fetchFormEight((kotlin.coroutines.Continuation) argument);
            case 2: {
                Throwable error = (Throwable) argument;
                ParticipationViewModel viewModel = (ParticipationViewModel) this.receiver;
                // All three invokers are built up front, although at most one ends up on a button:
                // 1 sits behind verify-profile, 2 behind the username button and 3 behind retry.
                IntentInvoker verifyProfileAction = new IntentInvoker(viewModel, 1);
                IntentInvoker usernameAction = new IntentInvoker(viewModel, 2);
                IntentInvoker retryAction = new IntentInvoker(viewModel, 3);
                // Stays null for any throwable that is not an ApiError, so callers get null
                // instead of a message.
                UiError uiError = null;
                if (error instanceof ApiError) {
                    ApiError apiError = (ApiError) error;
                    String description = apiError.getDescription();
                    int titleRes;
                    // The same code is switched on four times, for title, message, button and
                    // kind. A new error code needs a case in all four, or it falls to the default
                    // in the ones it is missing from. A switch on a String throws
                    // NullPointerException when getCode() returns null.
                    switch (apiError.getCode()) {
                        case "YOU_PARTICIPANT":
                            titleRes = com.litefinance.cabinet.R.string.participationRequest_error_youParticipant_title;
                            break;
                        case "ACCOUNTS_LIMIT":
                            titleRes = com.litefinance.cabinet.R.string.participationRequest_error_accountsLimit_title;
                            break;
                        case "NEED_USERNAME":
                            titleRes = com.litefinance.cabinet.R.string.participationRequest_error_needUsername_title;
                            break;
                        case "USER_BAN":
                            titleRes = com.litefinance.cabinet.R.string.error_accessDenied_title;
                            break;
                        case "NOT_VERIFIED":
                            titleRes = com.litefinance.cabinet.R.string.needVerification;
                            break;
                        default:
                            titleRes = com.litefinance.cabinet.R.string.error;
                            break;
                    }
                    Res title = StatusFilters.singleFilter(titleRes);
                    UiText message;
                    // Only YOU_PARTICIPANT, NEED_USERNAME and NOT_VERIFIED prefer the server's
                    // description. ACCOUNTS_LIMIT, USER_BAN and unknown codes always use the
                    // bundled text and ignore it. Example: NEED_USERNAME with a null description
                    // falls back to the needUsername message resource.
                    switch (apiError.getCode()) {
                        case "YOU_PARTICIPANT":
                            message = description != null ? new StrRes(description)
                                    : StatusFilters.singleFilter(com.litefinance.cabinet.R.string.participationRequest_error_youParticipant_message);
                            break;
                        case "ACCOUNTS_LIMIT":
                            message = StatusFilters.singleFilter(com.litefinance.cabinet.R.string.participationRequest_error_accountsLimit_message);
                            break;
                        case "NEED_USERNAME":
                            message = description != null ? new StrRes(description)
                                    : StatusFilters.singleFilter(com.litefinance.cabinet.R.string.participationRequest_error_needUsername_message);
                            break;
                        case "USER_BAN":
                            message = StatusFilters.singleFilter(com.litefinance.cabinet.R.string.participationRequest_error_userBan_message);
                            break;
                        case "NOT_VERIFIED":
                            message = description != null ? new StrRes(description)
                                    : StatusFilters.singleFilter(com.litefinance.cabinet.R.string.participationRequest_error_notVerified_message);
                            break;
                        default:
                            message = StatusFilters.singleFilter(com.litefinance.cabinet.R.string.participationRequest_error_message);
                            break;
                    }
                    // YOU_PARTICIPANT gets no button. ACCOUNTS_LIMIT and USER_BAN share the
                    // support item, and the rest pair a label with one of the invokers built
                    // above.
                    MenuItem2 action;
                    switch (apiError.getCode()) {
                        case "YOU_PARTICIPANT":
                            action = null;
                            break;
                        case "ACCOUNTS_LIMIT":
                            action = SupportMenuItem.INSTANCE;
                            break;
                        case "NEED_USERNAME": {
                            Res buttonText = StatusFilters.singleFilter(com.litefinance.cabinet.R.string.participationRequest_error_needUsername_button);
                            action = new GenericAction(buttonText, usernameAction);
                            break;
                        }
                        case "USER_BAN":
                            action = SupportMenuItem.INSTANCE;
                            break;
                        case "NOT_VERIFIED": {
                            Res buttonText = StatusFilters.singleFilter(com.litefinance.cabinet.R.string.verifyProfile);
                            action = new GenericAction(buttonText, verifyProfileAction);
                            break;
                        }
                        default: {
                            Res buttonText = StatusFilters.singleFilter(com.litefinance.cabinet.R.string.retry);
                            action = new GenericAction(buttonText, retryAction);
                            break;
                        }
                    }
                    AuthResult kind;
                    // Unknown codes map to AccessDenied, while USER_BAN maps to UserBan even
                    // though it uses the access-denied title.
                    switch (apiError.getCode()) {
                        case "YOU_PARTICIPANT":
                            kind = AuthResult.YouParticipant;
                            break;
                        case "ACCOUNTS_LIMIT":
                            kind = AuthResult.AccountsLimit;
                            break;
                        case "NEED_USERNAME":
                            kind = AuthResult.NeedUsername;
                            break;
                        case "USER_BAN":
                            kind = AuthResult.UserBan;
                            break;
                        case "NOT_VERIFIED":
                            kind = AuthResult.NotVerified;
                            break;
                        default:
                            kind = AuthResult.AccessDenied;
                            break;
                    }
                    // Example trace: code "FOO" yields the generic error title,
                    // participationRequest_error_message, a Retry button wired to invoker 3, and
                    // kind AccessDenied.
                    UiMessage uiMessage = new UiMessage(title, message, action, kind, 8);
                    uiError = new UiError(uiMessage, null, null, 6);
                }
                return uiError;
            }
            case 3: {
                List list = (List) argument;
                ChartViewModel viewModel = (ChartViewModel) this.receiver;
                // The list and view model go into a new TransactionHistoryJob, which is passed to
                // gb0.e0_2.u with periodState; that call's result is discarded and Unit returned.
                gb0.e0_2.u(viewModel.periodState, null, null, new TransactionHistoryJob(list, viewModel, null), 3);
                return Unit.INSTANCE;
            }
            case 4: {
                Throwable error = (Throwable) argument;
                QuateVelViewModel viewModel = (QuateVelViewModel) this.receiver;
                UiError uiError = null;
                // Case 4 handles only QuateVelInactiveError. Every other throwable yields
                // null.
                if (error instanceof QuateVelInactiveError) {
                    // Unlike case 2, the title, text and button here are fixed and never read from
                    // the error; the button runs ScreenCallback(viewModel, 1).
                    Res title = StatusFilters.singleFilter(com.litefinance.cabinet.R.string.myQuateVel_copyModeDisabled_title);
                    Res message = StatusFilters.singleFilter(com.litefinance.cabinet.R.string.myQuateVel_copyModeDisabled_message);
                    Res buttonText = StatusFilters.singleFilter(com.litefinance.cabinet.R.string.myQuateVel_goToSettings);
                    ScreenCallback goToSettings = new ScreenCallback(viewModel, 1);
                    GenericAction action = new GenericAction(buttonText, goToSettings);
                    AuthResult kind = AuthResult.ProfileInactive;
                    UiMessage uiMessage = new UiMessage(title, message, action, kind, 8);
                    uiError = new UiError(uiMessage, null, null, 6);
                }
                return uiError;
            }
            case 5: {
                m_2 change = (m_2) argument;
                x9.i_2 target = (x9.i_2) this.receiver;
                // target.a holds items that arrive before a navigator is attached; it lives on the
                // receiver, so it persists across invocations.
                ArrayList pending = target.a;
                Lazy mainThreadId = w9.b_2.a;
                // The thread check runs only when the lazily computed main-thread id is non-null.
                // A mismatch is handed to p9.b_2.a as a NotOnMainThreadException instead of being
                // thrown here, so whether processing goes on depends on that handler.
                if ((Long) mainThreadId.getValue() != null) {
                    long id = Thread.currentThread().getId();
                    Long value = (Long) mainThreadId.getValue();
                    if (value == null || id != value.longValue()) {
                        p9.a_2 errorHandler = p9.b_2.a;
                        String name = Thread.currentThread().getName();
                        String message = "Expected to be called on the main thread, but was "
                                .concat(name == null ? "unknown" : name);
                        errorHandler.invoke(new NotOnMainThreadException(message));
                    }
                }
                // A k_2 carries an item to fold into the state, a j_2 takes its new state from the
                // navigator's optional Function0, and an l attaches a navigator; any other type
                // throws NoWhenBranchMatchedException.
                if (change instanceof k_2) {
                    com.google.android.material.datepicker.d_2 navigator = target.b;
                    if (navigator != null) {
                        Object item = ((k_2) change).a;
                        k8.i_2 holder = (k8.i_2) navigator.b;
                        // oldState is read before holder.c is overwritten, so i and the f callback
                        // both get the state from before and after; reversing that order would
                        // pass the new state twice. The Function2 in navigator.d computes the next
                        // state from the old state and the item.
                        x9.n_2 oldState = (x9.n_2) holder.c;
                        x9.n_2 newState = (x9.n_2) ((Function2) navigator.d).invoke(oldState, item);
                        holder.J(newState.a());
                        holder.c = newState;
                        navigator.i(newState, oldState);
                        ((kotlin.jvm.functions.Function3) navigator.f).invoke(item, newState, oldState);
                    } else {
                        // Queued until a navigator is attached
                        pending.add(((k_2) change).a);
                    }
                } else if (change instanceof x9.j_2) {
                    // With no navigator attached, a j_2 change is dropped, not queued. A null
                    // Function0 or a null new state also leaves holder untouched, and unlike k_2
                    // this path never calls f.
                    com.google.android.material.datepicker.d_2 navigator = target.b;
                    if (navigator != null) {
                        k8.i_2 holder = (k8.i_2) navigator.b;
                        Function0 backTransformer = (Function0) navigator.i;
                        if (backTransformer != null) {
                            x9.n_2 newState = (x9.n_2) backTransformer.invoke();
                            if (newState != null) {
                                x9.n_2 oldState = (x9.n_2) holder.c;
                                holder.J(newState.a());
                                holder.c = newState;
                                navigator.i(newState, oldState);
                            }
                        }
                    }
                } else {
                    // l is the only change that sets target.b, and it replaces any navigator
                    // attached earlier.
                    if (!(change instanceof x9.l)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    com.google.android.material.datepicker.d_2 navigator = ((x9.l) change).a;
                    target.b = navigator;
                    // Replays the changes queued before attaching
                    for (Object item : pending) {
                        // Each queued item reads holder.c afresh, so items chain in queue order.
                        // Example: with state S0 and pending [A, B], A yields S1 = d(S0, A), B
                        // then yields d(S1, B), and f sees each step.
                        k8.i_2 holder = (k8.i_2) navigator.b;
                        x9.n_2 oldState = (x9.n_2) holder.c;
                        x9.n_2 newState = (x9.n_2) ((Function2) navigator.d).invoke(oldState, item);
                        holder.J(newState.a());
                        holder.c = newState;
                        navigator.i(newState, oldState);
                        ((kotlin.jvm.functions.Function3) navigator.f).invoke(item, newState, oldState);
                    }
                    // Clearing after the loop keeps a later attach from replaying the same items
                    // again.
                    pending.clear();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                String text = (String) argument;
                // The handler's result is returned directly, whatever its type.
                return ((TextHandler) this.receiver).handle(text);
            }
            case 7: {
                // Cases 7 and 8 unwrap the long in the argument's a field and forward it to onTap
                // on the same receiver type; only the case index that built the instance differs.
                long offset = ((u2.a_2) argument).a;
                return ((ZoomableState) this.receiver).onTap(offset);
            }
            case 8: {
                long offset = ((u2.a_2) argument).a;
                return ((ZoomableState) this.receiver).onTap(offset);
            }
            default: {
                AssetBucket assets = (AssetBucket) argument;
                z1_2 screenState = ((AccountViewModel) this.receiver).screenState;
                Object value;
                // Retries until the state update is applied atomically
                while (!screenState.n(value = screenState.getValue(), BannerState.copy((BannerState) value, assets, null, 14))) {}
                return Unit.INSTANCE;
            }
        }
    }
}
