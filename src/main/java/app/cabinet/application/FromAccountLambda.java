/*
 * A no-argument callback that captures up to two values and, on invoke, runs one of thirty bodies
 * chosen by kind. Kinds 0 to 28 have their own cases, and any other value falls to the default,
 * which treats first as a Function1 taking an OptionGroup. Most bodies emit an intent or pass a
 * value to a Function1 and return Unit. Kind 7 instead returns the first regex match or null.
 * Because the meaning of first and second changes with kind, each caller must pair a kind with the
 * types its case casts to, or invoke throws ClassCastException.
 */
package app.cabinet.application;

import app.withdrawal.CardVerificationPending;
import app.withdrawal.Idle;
import app.withdrawal.NeedAddWallet;
import app.withdrawal.NeedReplenishMethod;
import app.withdrawal.NotVerified;
import app.withdrawal.ProfileIncomplete;
import app.withdrawal.ProfileNotVerified;
import app.withdrawal.Ready;
import app.withdrawal.TransferState;

import app.dashboard.model.Banner2;
import app.dashboard.model.CalendarEvent;

import app.task.MutableState2;

import app.deposit3.WalletIntents;

import app.wallet2.WalletSection;

import app.feature.WithdrawalIntents;

import app.ralvovo.model.AccountItem;
import app.ralvovo.model.ClientId;
import app.ralvovo.model.CopierNow;
import app.ralvovo.model.CopyingId;
import app.ralvovo.model.HistoryCopier;
import app.ralvovo.model.Partner;
import app.ralvovo.model.Referral;
import app.ralvovo.model.Trader2;

import app.flow.transform.AccountModePresenter;

import form.ScreenEffect;

import app.otp.OtpActionLambda;

import app.events.EventListIntents;
import app.eventlist.model.EventItem;

import feature.transactioncancel.TransactionCancelState;
import app.finance.Transaction;
import app.finance.TransactionId;

import cache.model.Symbol;
import cache.model.UserId;

import app.competition.EmptyPeriod;
import app.competition.HasRatingInfo;
import app.competition.PeriodFailure;
import app.competition.PreviousRating;
import app.competition.SocialNetwork2;
import app.competition.Subscription;

import app.copier.CopierIntents;
import app.copier.PartnerScreenState;

import app.market.Signal;

import app.sorting.SortWay;

import app.animation2.ContentState;

import app.analytics3.Analytics;

import app.options.OptionGroup;
import app.options.OptionItem;

import account.KycSection;

import java.util.List;
import java.util.regex.Matcher;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatcherMatchResult;
import kotlin.text.Regex;

// Grouped no-argument callbacks; kind selects which body runs.
public final class FromAccountLambda implements Function0 {
    /**
     * Fixed at construction; picks the case in invoke.
     */
    public final int kind;

    /**
     * Cast per case: intents, a presenter or a Function1 for most kinds, but a state, a regex, an
     * action, a rating or a ContentState for others.
     */
    public final Object first;

    /**
     * Also cast per case; in kinds 2, 9, 14 and 16 it holds the target, such as intents, a
     * presenter or a Function1, rather than the argument.
     */
    public final Object second;

    public FromAccountLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                DocumentsIntents intents = (DocumentsIntents) first;
                KycSection section = (KycSection) second;
                // Emits the captured section into the documents screen's viewTermsAndConditions
                // intent, the flow read through ViewTermsProperty.
                intents.viewTermsAndConditions.emit(section);
                return Unit.INSTANCE;
            }
            case 1: {
                WalletIntents intents = (WalletIntents) first;
                WalletSection section = (WalletSection) second;
                intents.selectSection.emit(section);
                return Unit.INSTANCE;
            }
            case 2: {
                TransferState state = (TransferState)first;
                WithdrawalIntents intents = (WithdrawalIntents)second;
                // Ready and Idle both return without emitting anything. Each other listed state
                // emits one intent, for example CardVerificationPending emits verifyCard just as
                // NotVerified does.
                if (state instanceof Ready) {
                    // nothing to do
                } else if (state instanceof NotVerified || state instanceof CardVerificationPending) {
                    intents.verifyCard.emit();
                } else if (state instanceof ProfileIncomplete) {
                    intents.openProfile.emit();
                } else if (state instanceof NeedAddWallet) {
                    // Forwards the method value carried by the state itself.
                    intents.addWallet.emit(((NeedAddWallet)state).method);
                } else if (state instanceof NeedReplenishMethod) {
                    intents.replenishMethod.emit(((NeedReplenishMethod)state).method);
                } else if (state instanceof ProfileNotVerified) {
                    intents.verifyProfile.emit();
                } else if (!(state instanceof Idle)) {
                    // Any TransferState outside the listed types throws.
                    throw new NoWhenBranchMatchedException();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                AccountModePresenter fromAccount = (AccountModePresenter) first;
                ScreenEffect action = (ScreenEffect) second;
                // Dismisses first, then invokes the action; kind 4 has the same body.
                fromAccount.dismiss();
                action.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                AccountModePresenter fromAccount = (AccountModePresenter) first;
                ScreenEffect action = (ScreenEffect) second;
                fromAccount.dismiss();
                action.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                EventListIntents intents = (EventListIntents) first;
                EventItem item = (EventItem) second;
                intents.openEvent.emit(item);
                return Unit.INSTANCE;
            }
            case 6: {
                TransactionCancelState state = (TransactionCancelState)first;
                String id = (String)second;
                // Wraps the raw string id in TransactionId before emitting.
                state.confirmCancelTransaction.emit(new TransactionId(id));
                return Unit.INSTANCE;
            }
            case 7: {
                final Regex regex = (Regex)first;
                final CharSequence input = (CharSequence)second;
                Regex.Companion companion = Regex.Companion;
                // find(0) resets the matcher and searches from the start of input; with no match
                // the callback returns null instead of Unit.
                final Matcher matcher = regex.nativePattern.matcher(input);
                // Example: the regex \d+ on "ab12" finds "12" and yields a MatcherMatchResult
                // wrapping the matcher positioned at that match.
                return !matcher.find(0) ? null : new MatcherMatchResult(matcher, input);
            }
            case 8: {
                AccountModePresenter fromAccount = (AccountModePresenter) first;
                OtpActionLambda action = (OtpActionLambda) second;
                // Dismisses, then runs the OTP action; kind 9 takes the same two values swapped
                // and runs the action before dismissing.
                fromAccount.dismiss();
                action.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                OtpActionLambda action = (OtpActionLambda) first;
                AccountModePresenter fromAccount = (AccountModePresenter) second;
                action.invoke();
                fromAccount.dismiss();
                return Unit.INSTANCE;
            }
            case 10: {
                Function1 function = (Function1) first;
                // Only the copyingId string of the HistoryCopier is passed, wrapped in CopyingId.
                String copyingId = ((HistoryCopier) second).copyingId;
                function.invoke(new CopyingId(copyingId));
                return Unit.INSTANCE;
            }
            case 11: {
                Function1 function = (Function1) first;
                CopierNow notYet = (CopierNow) second;
                function.invoke(notYet);
                return Unit.INSTANCE;
            }
            case 12: {
                Function1 function  =  (Function1) first;
                // The long userId is wrapped in UserId before the call.
                long userId = ((Referral) second).userId;
                function.invoke(new UserId(userId));
                return Unit.INSTANCE;
            }
            case 13: {
                Function1 function = (Function1) first;
                Subscription notYet = (Subscription) second;
                function.invoke(notYet);
                return Unit.INSTANCE;
            }
            case 14: {
                PartnerScreenState state = (PartnerScreenState)first;
                CopierIntents intents = (CopierIntents)second;
                Partner partner = state.partner;
                // With no partner the callback emits nothing and still returns Unit.
                if (partner != null) {
                    String clientUid = partner.clientUid;
                    intents.openPartnerDetails.emit(new ClientId(clientUid));
                }

                return Unit.INSTANCE;
            }
            case 15: {
                Function1 function1 = (Function1)first;
                Transaction value = (Transaction)second;
                function1.invoke(value);
                return Unit.INSTANCE;
            }
            case 16: {
                PreviousRating rating = (PreviousRating) first;
                Function1 function1 = (Function1) second;
                // Only ratings carrying info reach the callback; EmptyPeriod and PeriodFailure are
                // ignored, and any other PreviousRating throws.
                if (rating instanceof HasRatingInfo) {
                    function1.invoke(rating);
                } else if (!(rating instanceof EmptyPeriod) && !(rating instanceof PeriodFailure)) {
                    throw new NoWhenBranchMatchedException();
                }

                return Unit.INSTANCE;
            }
            case 17: {
                Function1 function1 = (Function1) first;
                // Passes the signal's symbol wrapped in Symbol, not the Signal itself.
                String symbol = ((Signal) second).symbol;
                function1.invoke(new Symbol(symbol));
                return Unit.INSTANCE;
            }
            // Kinds 18 to 22 hand second to the callback unchanged, after a cast to the named
            // type.
            case 18: {
                ((Function1)first).invoke((AccountItem)second);
                return Unit.INSTANCE;
            }
            case 19: {
                ((Function1)first).invoke((Trader2)second);
                return Unit.INSTANCE;
            }
            case 20: {
                ((Function1)first).invoke((Banner2)second);
                return Unit.INSTANCE;
            }
            case 21: {
                ((Function1)first).invoke((EventItem)second);
                return Unit.INSTANCE;
            }
            case 22: {
                ((Function1)first).invoke((CalendarEvent)second);
                return Unit.INSTANCE;
            }
            case 23: {
                Function1 function1 = (Function1) first;
                SocialNetwork2 webPage = (SocialNetwork2) second;
                function1.invoke(webPage);
                return Unit.INSTANCE;
            }
            case 24: {
                Function1 function1 = (Function1) first;
                SortWay sortWay = (SortWay) second;
                function1.invoke(sortWay);
                return Unit.INSTANCE;
            }
            case 25: {
                // Writes true only when the content state is Error, and false for any other value,
                // null included.
                ContentState wasError = (ContentState) first;
                ((MutableState2) second).setValue(wasError == ContentState.Error);
                return Unit.INSTANCE;
            }
            case 26: {
                Function1 function1 = (Function1) first;
                List list = (List)second;
                function1.invoke(list);
                return Unit.INSTANCE;
            }
            case 27: {
                Function1 function1 = (Function1) first;
                Analytics analytics = (Analytics) second;
                function1.invoke(analytics);
                return Unit.INSTANCE;
            }
            // Kind 28 and the default differ only in the cast, OptionItem versus OptionGroup; an
            // unknown kind lands in the default.
            case 28:
                ((Function1) first).invoke((OptionItem) second);
                return Unit.INSTANCE;
            default: {
                ((Function1) first).invoke((OptionGroup) second);
                return Unit.INSTANCE;
            }
        }
    }
}
