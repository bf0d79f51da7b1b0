/*
 * Implements many small single-argument callbacks in one class, chosen by the index given at
 * construction. Most indices register a filter and action pair on an ActionDispatcher; others mask
 * matched text, read settings from a KeyResolver, pick a field from a view state, rewrite a flow
 * item list or replace a payment error. Every branch casts its argument to the type that branch
 * expects, so callers must pass the matching type for the index they chose. PaymentFlowViewModel
 * uses indices 0 and 1 for deposit back and refresh events, and index 20 builds an index 21
 * instance as a list update.
 */
package app.cabinet.ui;

import app.account.flow.ListFilterFunction;
import app.account.flow.ListPairAction;

import app.ui2.StackNavigator;
import app.ui2.StatusFilters;

import collections.CollectionUtils;

import com.garmetor.common.feature.finances.domain.entity.BadPayMethodError;

import app.navigation3.ListPairCheck;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import textutil.StringJoins;

public final class ContentLambdaTwo implements Function1 {
    /**
     * Selects the branch in invoke; values above 28 and negative values fall into the default
     * branch.
     */
    public final int index;

    public ContentLambdaTwo(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object value) {
        switch (index) {
            case 0 -> {
                // Cases 0, 1, 13 to 19 and 24 onward differ only in the numeric arguments of the
                // filter and action objects they register, and each returns Unit so the callback
                // fits a Function1 with no real result.
                final app.nav.stack.ActionDispatcher actionDispatcher = (app.nav.stack.ActionDispatcher) value;
                actionDispatcher.register(new ListFilterFunction(24), new ListPairAction(17));
                return Unit.INSTANCE;
            }
            case 1 -> {
                final app.nav.stack.ActionDispatcher actionDispatcher = (app.nav.stack.ActionDispatcher) value;
                actionDispatcher.register(new ListFilterFunction(25), new ListPairAction(18));
                return Unit.INSTANCE;
            }
            case 2 -> {
                final kotlinx.serialization.json.e_2 buildJson = (kotlinx.serialization.json.e_2) value;
                // The builder passed in is changed in place by setting its flag to true.
                buildJson.d = true;
                return Unit.INSTANCE;
            }
            case 3 -> {
                final MatchResult match = (MatchResult) value;
                // The whole matched text goes to maskEmail, and its result replaces the match.
                return app.auth.otp.OtpResponseMapper.maskEmail(match.getValue());
            }
            case 4 -> {
                final MatchResult match = (MatchResult) value;
                String matched = match.getValue();
                // Masks the match, keeping only a few leading and trailing characters visible
                if (!kotlin.text.t_2.p(matched, '*')) {
                    final int length = matched.length();
                    if (length == 0) {
                        matched = "";
                    } else if (length == 1) {
                        matched = "*";
                    } else if (length == 2) {
                        matched = kotlin.text.v_2.b0(matched) + "*";
                    } else if (length == 3 || length == 4 || length == 5) {
                        final String head = kotlin.text.v_2.b0(matched)
                                + kotlin.text.s_2.m(matched.length() - 2, "*");
                        matched = head + kotlin.text.v_2.e0(matched);
                    } else {
                        final String head = kotlin.text.v_2.f0(3, matched);
                        final String tail = kotlin.text.v_2.g0(2, matched);
                        matched = StringJoins.join(head, kotlin.text.s_2.m(matched.length() - 4, "*"), tail);
                    }
                }
                return matched;
            }
            case 5 -> {
                final String text = (String) value;
                // Ignores the text and returns Unit, acting as a no-op callback; case 23 does the
                // same for account events.
                return Unit.INSTANCE;
            }
            case 6 -> {
                final app.sessions.ViewState viewState = (app.sessions.ViewState) value;
                // Cases 6 to 8 each project the view state to its contentLoadState, and case 9
                // projects a load result to its status.
                return viewState.contentLoadState;
            }
            case 7 -> {
                final app.sessions.ViewState viewState = (app.sessions.ViewState) value;
                return viewState.contentLoadState;
            }
            case 8 -> {
                final app.sessions.ViewState viewState = (app.sessions.ViewState) value;
                return viewState.contentLoadState;
            }
            case 9 -> {
                final loading.LoadResult loadResult = (loading.LoadResult) value;
                return loadResult.status;
            }
            case 10 -> {
                final app.config4.KeyResolver keyValue = (app.config4.KeyResolver) value;
                final String raw = keyValue.resolve("isBiometryActive");
                // A missing key and text for which the parser returns null both yield false, so
                // the result is true only when the parser returns true.
                final Boolean parsed = (raw != null) ? kotlin.text.t_2.W(raw) : null;
                return Boolean.valueOf((parsed != null) ? parsed.booleanValue() : false);
            }
            case 11 -> {
                final app.config4.KeyResolver keyValue = (app.config4.KeyResolver) value;
                final String password = keyValue.resolve("password");
                // Cases 11 and 12 differ only in the session type built from a stored password;
                // without a password both return NoSession.
                return (password != null) ? new app.auth5.ActiveSession(password) : app.auth5.NoSession.INSTANCE;
            }
            case 12 -> {
                final app.config4.KeyResolver keyValue = (app.config4.KeyResolver) value;
                final String password = keyValue.resolve("password");
                return (password != null) ? new app.auth5.GuestSession(password) : app.auth5.NoSession.INSTANCE;
            }
            case 13 -> {
                final app.nav.stack.ActionDispatcher actionDispatcher = (app.nav.stack.ActionDispatcher) value;
                actionDispatcher.register(new ListFilterFunction(29), new ListPairAction(28));
                return Unit.INSTANCE;
            }
            case 14 -> {
                final app.nav.stack.ActionDispatcher actionDispatcher = (app.nav.stack.ActionDispatcher) value;
                actionDispatcher.register(new app.deposit.ui.StepFilterFunction(0), new ListPairAction(29));
                return Unit.INSTANCE;
            }
            case 15 -> {
                final app.nav.stack.ActionDispatcher actionDispatcher = (app.nav.stack.ActionDispatcher) value;
                actionDispatcher.register(new app.deposit.ui.StepFilterFunction(1), new app.deposit.ui.StepPairAction(0));
                return Unit.INSTANCE;
            }
            case 16 -> {
                final app.nav.stack.ActionDispatcher actionDispatcher = (app.nav.stack.ActionDispatcher) value;
                actionDispatcher.register(new app.deposit.ui.StepFilterFunction(2), new app.deposit.ui.StepPairAction(1));
                return Unit.INSTANCE;
            }
            case 17 -> {
                final app.nav.stack.ActionDispatcher actionDispatcher = (app.nav.stack.ActionDispatcher) value;
                actionDispatcher.register(new app.deposit.ui.StepFilterFunction(3), new app.deposit.ui.StepPairAction(2));
                return Unit.INSTANCE;
            }
            case 18 -> {
                final app.nav.stack.ActionDispatcher actionDispatcher = (app.nav.stack.ActionDispatcher) value;
                actionDispatcher.register(new app.deposit.ui.StepFilterFunction(4), new app.deposit.ui.StepPairAction(3));
                return Unit.INSTANCE;
            }
            case 19 -> {
                final app.nav.stack.ActionDispatcher actionDispatcher = (app.nav.stack.ActionDispatcher) value;
                actionDispatcher.register(new app.deposit.ui.StepFilterFunction(5), new app.deposit.ui.StepPairAction(4));
                return Unit.INSTANCE;
            }
            case 20 -> {
                final app.nav.stack.ActionDispatcher actionDispatcher = (app.nav.stack.ActionDispatcher) value;
                // Passes a new instance with index 21 to StackNavigator.configure along with the
                // dispatcher, so case 21 is the function that receives the list.
                StackNavigator.configure(actionDispatcher, new ContentLambdaTwo(21));
                return Unit.INSTANCE;
            }
            case 21 -> {
                // Drops processing and pending items, then appends a single pending item
                final List snapshot = (List) value;
                // Keeps the other items in their order, so [A, Processing, B, Pending] becomes [A,
                // B, Pending], and the only PendingItem left is the appended one.
                final ArrayList kept = new ArrayList<>();
                for (final Object element : snapshot) {
                    // Each non-null element must be a PaymentFlowItem, or this cast throws
                    // ClassCastException.
                    final app.deposit.ui.PaymentFlowItem item = (app.deposit.ui.PaymentFlowItem) element;
                    if (!(item instanceof app.deposit.ui.ProcessingItem) && !(item instanceof app.deposit.ui.PendingItem)) {
                        kept.add(element);
                    }
                }
                return CollectionUtils.plus(kept, app.deposit.ui.PendingItem.INSTANCE);
            }
            case 22 -> {
                final app.menu.UiError uiError = (app.menu.UiError) value;
                final Throwable cause = uiError.cause;
                // Only a BadPayMethodError cause is replaced by the payment-unavailable empty
                // state built from the two string resources, with the cause and content carried
                // over. Any other error is returned as the same object.
                if (cause instanceof BadPayMethodError) {
                    final app.menu.UiMessage emptyState = new app.menu.UiMessage(
                        StatusFilters.singleFilter(com.litefinance.cabinet.R.string.payment_emptyState_paymentUnavailable_title),
                        StatusFilters.singleFilter(com.litefinance.cabinet.R.string.payment_emptyState_paymentUnavailable_subtitle),
                        null,
                        null,
                        28
                    );
                    return new app.menu.UiError(emptyState, cause, uiError.content);
                }
                return uiError;
            }
            case 23 -> {
                final app.account5.AccountEvent accountEvent = (app.account5.AccountEvent) value;
                return Unit.INSTANCE;
            }
            case 24 -> {
                final app.nav.stack.ActionDispatcher actionDispatcher = (app.nav.stack.ActionDispatcher) value;
                // Cases 24 and 27 onward pair a StepFilterFunction with a ListPairCheck instead of
                // an action object.
                actionDispatcher.register(new app.deposit.ui.StepFilterFunction(11), new ListPairCheck(16));
                return Unit.INSTANCE;
            }
            case 25 -> {
                final app.nav.stack.ActionDispatcher actionDispatcher = (app.nav.stack.ActionDispatcher) value;
                actionDispatcher.register(new app.deposit.ui.StepFilterFunction(7), new app.deposit.ui.StepPairAction(12));
                return Unit.INSTANCE;
            }
            case 26 -> {
                final app.nav.stack.ActionDispatcher actionDispatcher = (app.nav.stack.ActionDispatcher) value;
                actionDispatcher.register(new app.deposit.ui.StepFilterFunction(6), new app.deposit.ui.StepPairAction(5));
                return Unit.INSTANCE;
            }
            case 27 -> {
                final app.nav.stack.ActionDispatcher actionDispatcher = (app.nav.stack.ActionDispatcher) value;
                actionDispatcher.register(new app.deposit.ui.StepFilterFunction(8), new ListPairCheck(13));
                return Unit.INSTANCE;
            }
            case 28 -> {
                final app.nav.stack.ActionDispatcher actionDispatcher = (app.nav.stack.ActionDispatcher) value;
                actionDispatcher.register(new app.deposit.ui.StepFilterFunction(9), new ListPairCheck(14));
                return Unit.INSTANCE;
            }
            default -> {
                final app.nav.stack.ActionDispatcher actionDispatcher = (app.nav.stack.ActionDispatcher) value;
                // Every index from 29 up, and any negative index, ends here.
                actionDispatcher.register(new app.deposit.ui.StepFilterFunction(10), new ListPairCheck(15));
                return Unit.INSTANCE;
            }
        }
    }
}
