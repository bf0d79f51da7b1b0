/*
 * Holds thirty small one-argument suspend transforms in one class, with caseIndex 0 to 29 choosing
 * which one runs. Each transform reads a case-specific type from value and then does one of two
 * things: it derives something, such as a flag, a nested field, a filtered list or a form field,
 * or it writes a flag to an AnalyticsTracker and returns Unit. create makes a fresh instance with
 * the same index and stores its argument in value; invoke calls create and then runs invokeSuspend
 * on the result with Unit. No branch suspends, so every call returns its result directly. value is
 * the only per-call state and is set only by create, so invokeSuspend must run on an instance
 * produced by create.
 */
package app.dashboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import account.model.Balance;
import account.model.Card2;
import account.model.EuAware;
import account.model.User;
import account.model.VerificationInfo;
import api.AppConstants;
import app.account4.BannerState;
import app.account4.RestrictedRegions;
import app.account5.Account2;
import app.account5.SwapFreeBanner;
import app.banking.PrefKeys;
import app.competition.NewYear;
import app.config3.AnalyticsTracker;
import app.config3.SettingKey;
import app.ralvovo.model.Investment;
import app.ralvovo.model.InvestmentPortfolio;
import app.ralvovo.model.TraderAbout;
import app.ralvovo.model.TraderDetails;
import app.pelrario.RalvoVoViewState;
import app.finance.model.Id;
import app.finance.model.PaymentMethodInfo;
import app.finance.model.VerifiableInfo;
import app.finance.model.VerificationStatus;
import app.finance.model.Wallet;
import app.form3.Form;
import app.form3.FormField2;
import app.form3.InputField;
import app.form3.SelectorField;
import collections.CollectionHelpers;
import collections.CollectionUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import money.Amounts;
import results.ResultUtils;

/**
 * Function2 here means two arguments: the input value and the continuation.
 */
public final class MultiStepSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its runtime type must match what the chosen case casts to; for example, index 3 needs a
     * Balance, and a mismatch throws ClassCastException in invokeSuspend.
     */
    public Object value;
    /**
     * Meaningful range is 0 to 29; indexes above 28 or below 0 fall into the default branches,
     * which behave as index 29.
     */
    public final int caseIndex;

    /**
     * The first parameter is the arity given to SuspendLambda, and create always passes 2. The
     * second parameter is the parent continuation, and the third becomes caseIndex.
     */
    public MultiStepSuspendLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.caseIndex = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.caseIndex;
        switch (i) {
            case 0:
                MultiStepSuspendLambda lambda = new MultiStepSuspendLambda(2, continuation, 0);
                lambda.value = obj;
                return lambda;
            case 1:
                MultiStepSuspendLambda lambda2 = new MultiStepSuspendLambda(2, continuation, 1);
                lambda2.value = obj;
                return lambda2;
            case 2:
                MultiStepSuspendLambda lambda3 = new MultiStepSuspendLambda(2, continuation, 2);
                lambda3.value = obj;
                return lambda3;
            case 3:
                MultiStepSuspendLambda lambda4 = new MultiStepSuspendLambda(2, continuation, 3);
                lambda4.value = obj;
                return lambda4;
            case 4:
                MultiStepSuspendLambda lambda5 = new MultiStepSuspendLambda(2, continuation, 4);
                lambda5.value = obj;
                return lambda5;
            case 5:
                MultiStepSuspendLambda lambda6 = new MultiStepSuspendLambda(2, continuation, 5);
                lambda6.value = obj;
                return lambda6;
            case 6:
                MultiStepSuspendLambda lambda7 = new MultiStepSuspendLambda(2, continuation, 6);
                lambda7.value = obj;
                return lambda7;
            case 7:
                MultiStepSuspendLambda lambda8 = new MultiStepSuspendLambda(2, continuation, 7);
                lambda8.value = obj;
                return lambda8;
            case 8:
                MultiStepSuspendLambda lambda9 = new MultiStepSuspendLambda(2, continuation, 8);
                lambda9.value = obj;
                return lambda9;
            case 9:
                MultiStepSuspendLambda lambda10 = new MultiStepSuspendLambda(2, continuation, 9);
                lambda10.value = obj;
                return lambda10;
            case 10:
                MultiStepSuspendLambda lambda11 = new MultiStepSuspendLambda(2, continuation, 10);
                lambda11.value = obj;
                return lambda11;
            case 11:
                MultiStepSuspendLambda lambda12 = new MultiStepSuspendLambda(2, continuation, 11);
                lambda12.value = obj;
                return lambda12;
            case 12:
                MultiStepSuspendLambda lambda13 = new MultiStepSuspendLambda(2, continuation, 12);
                lambda13.value = obj;
                return lambda13;
            case 13:
                MultiStepSuspendLambda lambda14 = new MultiStepSuspendLambda(2, continuation, 13);
                lambda14.value = obj;
                return lambda14;
            case 14:
                MultiStepSuspendLambda lambda15 = new MultiStepSuspendLambda(2, continuation, 14);
                lambda15.value = obj;
                return lambda15;
            case 15:
                MultiStepSuspendLambda lambda16 = new MultiStepSuspendLambda(2, continuation, 15);
                lambda16.value = obj;
                return lambda16;
            case 16:
                MultiStepSuspendLambda lambda17 = new MultiStepSuspendLambda(2, continuation, 16);
                lambda17.value = obj;
                return lambda17;
            case 17:
                MultiStepSuspendLambda lambda18 = new MultiStepSuspendLambda(2, continuation, 17);
                lambda18.value = obj;
                return lambda18;
            case 18:
                MultiStepSuspendLambda lambda19 = new MultiStepSuspendLambda(2, continuation, 18);
                lambda19.value = obj;
                return lambda19;
            case 19:
                MultiStepSuspendLambda lambda20 = new MultiStepSuspendLambda(2, continuation, 19);
                lambda20.value = obj;
                return lambda20;
            case 20:
                MultiStepSuspendLambda lambda21 = new MultiStepSuspendLambda(2, continuation, 20);
                lambda21.value = obj;
                return lambda21;
            case 21:
                MultiStepSuspendLambda lambda22 = new MultiStepSuspendLambda(2, continuation, 21);
                lambda22.value = obj;
                return lambda22;
            case 22:
                MultiStepSuspendLambda lambda23 = new MultiStepSuspendLambda(2, continuation, 22);
                lambda23.value = obj;
                return lambda23;
            case 23:
                MultiStepSuspendLambda lambda24 = new MultiStepSuspendLambda(2, continuation, 23);
                lambda24.value = obj;
                return lambda24;
            case 24:
                MultiStepSuspendLambda lambda25 = new MultiStepSuspendLambda(2, continuation, 24);
                lambda25.value = obj;
                return lambda25;
            case 25:
                MultiStepSuspendLambda lambda26 = new MultiStepSuspendLambda(2, continuation, 25);
                lambda26.value = obj;
                return lambda26;
            case 26:
                MultiStepSuspendLambda lambda27 = new MultiStepSuspendLambda(2, continuation, 26);
                lambda27.value = obj;
                return lambda27;
            case 27:
                MultiStepSuspendLambda lambda28 = new MultiStepSuspendLambda(2, continuation, 27);
                lambda28.value = obj;
                return lambda28;
            case 28:
                MultiStepSuspendLambda lambda29 = new MultiStepSuspendLambda(2, continuation, 28);
                lambda29.value = obj;
                return lambda29;
            default:
                // The default branch builds index 29 whatever this instance's index is.
                MultiStepSuspendLambda lambda30 = new MultiStepSuspendLambda(2, continuation, 29);
                lambda30.value = obj;
                return lambda30;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Object obj3 = obj2;
        Object obj4 = obj;
        switch (i) {
            case 0:
                MultiStepSuspendLambda invoke = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit = Unit.INSTANCE;
                return invoke.invokeSuspend(unit);
            case 1:
                MultiStepSuspendLambda invoke2 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit2 = Unit.INSTANCE;
                return invoke2.invokeSuspend(unit2);
            case 2:
                MultiStepSuspendLambda invoke3 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit3 = Unit.INSTANCE;
                return invoke3.invokeSuspend(unit3);
            case 3:
                MultiStepSuspendLambda invoke4 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit4 = Unit.INSTANCE;
                return invoke4.invokeSuspend(unit4);
            case 4:
                MultiStepSuspendLambda invoke5 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit5 = Unit.INSTANCE;
                return invoke5.invokeSuspend(unit5);
            case 5:
                MultiStepSuspendLambda invoke6 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit6 = Unit.INSTANCE;
                return invoke6.invokeSuspend(unit6);
            case 6:
                MultiStepSuspendLambda invoke7 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit7 = Unit.INSTANCE;
                return invoke7.invokeSuspend(unit7);
            case 7:
                MultiStepSuspendLambda invoke8 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit8 = Unit.INSTANCE;
                return invoke8.invokeSuspend(unit8);
            case 8:
                MultiStepSuspendLambda invoke9 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit9 = Unit.INSTANCE;
                return invoke9.invokeSuspend(unit9);
            case 9:
                MultiStepSuspendLambda invoke10 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit10 = Unit.INSTANCE;
                return invoke10.invokeSuspend(unit10);
            case 10:
                MultiStepSuspendLambda invoke11 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit11 = Unit.INSTANCE;
                return invoke11.invokeSuspend(unit11);
            case 11:
                MultiStepSuspendLambda invoke12 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit12 = Unit.INSTANCE;
                return invoke12.invokeSuspend(unit12);
            case 12:
                MultiStepSuspendLambda invoke13 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit13 = Unit.INSTANCE;
                return invoke13.invokeSuspend(unit13);
            case 13:
                MultiStepSuspendLambda invoke14 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit14 = Unit.INSTANCE;
                return invoke14.invokeSuspend(unit14);
            case 14:
                MultiStepSuspendLambda invoke15 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit15 = Unit.INSTANCE;
                return invoke15.invokeSuspend(unit15);
            case 15:
                MultiStepSuspendLambda invoke16 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit16 = Unit.INSTANCE;
                return invoke16.invokeSuspend(unit16);
            case 16:
                MultiStepSuspendLambda invoke17 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit17 = Unit.INSTANCE;
                return invoke17.invokeSuspend(unit17);
            case 17:
                MultiStepSuspendLambda invoke18 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit18 = Unit.INSTANCE;
                return invoke18.invokeSuspend(unit18);
            case 18:
                MultiStepSuspendLambda invoke19 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit19 = Unit.INSTANCE;
                return invoke19.invokeSuspend(unit19);
            case 19:
                MultiStepSuspendLambda invoke20 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit20 = Unit.INSTANCE;
                return invoke20.invokeSuspend(unit20);
            case 20:
                MultiStepSuspendLambda invoke21 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit21 = Unit.INSTANCE;
                return invoke21.invokeSuspend(unit21);
            case 21:
                MultiStepSuspendLambda invoke22 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit22 = Unit.INSTANCE;
                return invoke22.invokeSuspend(unit22);
            case 22:
                MultiStepSuspendLambda invoke23 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit23 = Unit.INSTANCE;
                return invoke23.invokeSuspend(unit23);
            case 23:
                MultiStepSuspendLambda invoke24 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit24 = Unit.INSTANCE;
                return invoke24.invokeSuspend(unit24);
            case 24:
                MultiStepSuspendLambda invoke25 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit25 = Unit.INSTANCE;
                return invoke25.invokeSuspend(unit25);
            case 25:
                MultiStepSuspendLambda invoke26 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit26 = Unit.INSTANCE;
                return invoke26.invokeSuspend(unit26);
            case 26:
                MultiStepSuspendLambda invoke27 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit27 = Unit.INSTANCE;
                return invoke27.invokeSuspend(unit27);
            case 27:
                MultiStepSuspendLambda invoke28 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit28 = Unit.INSTANCE;
                return invoke28.invokeSuspend(unit28);
            case 28:
                MultiStepSuspendLambda invoke29 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit29 = Unit.INSTANCE;
                return invoke29.invokeSuspend(unit29);
            default:
                MultiStepSuspendLambda invoke30 = (MultiStepSuspendLambda) create(obj4, (Continuation) obj3);
                Unit unit30 = Unit.INSTANCE;
                return invoke30.invokeSuspend(unit30);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Shared scratch slot for the search and type-check cases; it ends holding either the
        // match or null.
        Object nullValue;
        InputField inputField;
        int i = this.caseIndex;
        // z starts false and is the default result in cases 0 and 13.
        boolean z = false;
        // Read by two cases only: case 26 sets this key to false and the default branch sets it to
        // true.
        SettingKey key = PrefKeys.campaignCommissionTriggerEnabledKey;
        // Case 18 returns this unchanged, as null, when no primary account is found.
        Object obj2 = null;
        switch (i) {
            case 0:
                InvestmentPortfolio investmentPortfolio = (InvestmentPortfolio) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // True exactly when the portfolio is non-null; the false arm reuses z, which is
                // still false here.
                return Boolean.valueOf(investmentPortfolio != null ? true : z);
            case 1:
                User it2 = (User) this.value;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Returns the user's cqfAvailable value unchanged.
                return it2.cqfAvailable;
            case 2:
                List it3 = (List) this.value;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Two passes over the wallets: filter them, then map each survivor to an Id. For
                // example, wallet A NotVerified, wallet B Verified and wallet C whose method is
                // not a VerifiableInfo give [Id(A)].
                Iterable iterable = (Iterable) it3;
                // Wallets whose payment method is not verified or was rejected
                ArrayList list = new ArrayList();
                for (Object item : iterable) {
                    PaymentMethodInfo paymentMethod = ((Wallet) item).paymentMethod;
                    // Payment methods that are not VerifiableInfo are never added, whatever their
                    // state.
                    if (paymentMethod instanceof VerifiableInfo) {
                        VerificationStatus status = ((VerifiableInfo) paymentMethod).status;
                        // Any status other than NotVerified or Rejected skips the wallet.
                        if (status != VerificationStatus.NotVerified && status != VerificationStatus.Rejected) {
                            continue;
                        }
                        list.add(item);
                    }
                }
                // Initial capacity comes from CollectionHelpers.sizeHint applied to the filtered
                // list.
                Collection collection = new ArrayList(CollectionHelpers.sizeHint(list, 10));
                Iterator it4 = list.iterator();
                while (it4.hasNext()) {
                    collection.add(new Id(((Wallet) it4.next()).walletId));
                }
                // An empty input, or one with no matching wallets, yields an empty collection,
                // never null.
                return collection;
            case 3:
                Balance balance = (Balance) this.value;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Returns the value inside the balance's total, not the total object itself.
                return balance.total.value;
            case 4:
                List tasks = (List) this.value;
                CoroutineSingletons coroutineSingletonsTasks = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Returns the first NewYear in the list. Later ones are ignored, and null is
                // returned when there is none or the list is empty.
                Iterator it5 = ((Iterable) tasks).iterator();
                while (true) {
                    if (!it5.hasNext()) {
                        nullValue = null;
                        break;
                    }
                    Object next = it5.next();
                    if (next instanceof NewYear) {
                        nullValue = next;
                        break;
                    }
                }
                return (NewYear) nullValue;
            case 5:
                TraderAbout traderAbout = (TraderAbout) this.value;
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Passes through the statistics of a TraderAbout.
                return traderAbout.statistics;
            case 6:
                TraderDetails traderDetails = (TraderDetails) this.value;
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Same as case 5, but read from TraderDetails.
                return traderDetails.statistics;
            case 7:
                Form form = (Form) this.value;
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // A field that is missing and a field of another type both give null. Case 10
                // repeats this lookup exactly.
                FormField2 field = form.getField("account_from");
                if (field instanceof SelectorField) {
                    nullValue = field;
                } else {
                    nullValue = null;
                }
                return (SelectorField) nullValue;
            case 8:
                Form form2 = (Form) this.value;
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Same pattern for "account_to"; case 11 repeats this lookup exactly.
                FormField2 field2 = form2.getField("account_to");
                if (field2 instanceof SelectorField) {
                    nullValue = field2;
                } else {
                    nullValue = null;
                }
                return (SelectorField) nullValue;
            case 9:
                Form form3 = (Form) this.value;
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // The amount field is returned only when it is an InputField; otherwise the result
                // is null.
                FormField2 field3 = form3.getField("amount");
                if (field3 instanceof InputField) {
                    inputField = (InputField) field3;
                } else {
                    inputField = null;
                }
                return inputField;
            case 10:
                Form form4 = (Form) this.value;
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                FormField2 field4 = form4.getField("account_from");
                if (field4 instanceof SelectorField) {
                    nullValue = field4;
                } else {
                    nullValue = null;
                }
                return (SelectorField) nullValue;
            case 11:
                Form form5 = (Form) this.value;
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                FormField2 field5 = form5.getField("account_to");
                if (field5 instanceof SelectorField) {
                    nullValue = field5;
                } else {
                    nullValue = null;
                }
                return (SelectorField) nullValue;
            case 12:
                Balance balance2 = (Balance) this.value;
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Returns the credit balance rather than the total read in case 3.
                return balance2.creditBalance;
            case 13:
                VerificationInfo verificationInfo = (VerificationInfo) this.value;
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // True when at least one card is not verified
                ArrayList list2 = verificationInfo.cards;
                // An empty card list skips the loop and returns false.
                if (!list2.isEmpty()) {
                    Iterator it6 = list2.iterator();
                    // The do-while keeps going while cards are verified; the first unverified card
                    // ends it and sets z to true. For example, cards [verified, unverified] give
                    // true.
                    do {
                        if (!it6.hasNext()) {
                            // Running out of cards means every card was verified, so the result is
                            // false.
                            return Boolean.valueOf(z);
                        }
                    } while (((Card2) it6.next()).isVerified);
                    z = true;
                }
                return Boolean.valueOf(z);
            case 14:
                User user = (User) this.value;
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Returns cqfCompleted, the counterpart of the cqfAvailable value returned in case
                // 1.
                return user.cqfCompleted;
            case 15:
                EuAware euAware = (EuAware) this.value;
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Result comes from the object's own isEu().
                return euAware.isEu();
            case 16:
                BannerState bannerState = (BannerState) this.value;
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Passes through the banner state's balance mode.
                return bannerState.balanceMode;
            case 17:
                BannerState bannerState2 = (BannerState) this.value;
                CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Passes through the set of handled mode banners as stored.
                return bannerState2.handledModeBanners;
            case 18:
                List it7 = (List) this.value;
                CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Returns the first account with isPrimary set; later primary accounts are
                // ignored.
                for (Object next2 : it7) {
                    if (((Account2) next2).isPrimary) {
                        obj2 = next2;
                        break;
                    }
                }
                return obj2;
            case 19:
                BannerState bannerState3 = (BannerState) this.value;
                CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Inverts the stored flag, so true means the banner is not hidden.
                return Boolean.valueOf(!bannerState3.cTraderBannerHidden);
            case 20:
                VerificationInfo verificationInfo2 = (VerificationInfo) this.value;
                CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                String swapFreeAboutLink = verificationInfo2.swapFreeAboutLink;
                // A banner is built only when the swap-free status is active and the link is
                // non-null; otherwise the result is null.
                if (verificationInfo2.hasActiveSwapFreeStatus && swapFreeAboutLink != null) {
                    return new SwapFreeBanner(verificationInfo2.swapFreeEndDate, swapFreeAboutLink);
                }
                return null;
            case 21:
                BannerState bannerState4 = (BannerState) this.value;
                CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Returns the hidden flag as stored, with no inversion, unlike case 19.
                return bannerState4.tradingActivationBannerHidden;
            case 22:
                User user2 = (User) this.value;
                CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // True when the user's country code is not in RestrictedRegions.restrictedCodes.
                return Boolean.valueOf(!CollectionUtils.contains((Iterable) RestrictedRegions.restrictedCodes, user2.countryCode));
            case 23:
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.value;
                CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Side effect only: sets the new-year promo flag to true and returns Unit.
                analyticsTracker.set(AppConstants.newYearPromoFlag, Boolean.TRUE);
                return Unit.INSTANCE;
            case 24:
                Investment investment = (Investment) this.value;
                CoroutineSingletons coroutineSingletons24 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                return investment.currency;
            case 25:
                RalvoVoViewState ralvoVoViewState = (RalvoVoViewState) this.value;
                CoroutineSingletons coroutineSingletons25 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // The copying amount is passed through Amounts.fromInput before it is returned.
                return Amounts.fromInput(ralvoVoViewState.copyingConfig.amount);
            case 26:
                AnalyticsTracker analyticsTracker2 = (AnalyticsTracker) this.value;
                CoroutineSingletons coroutineSingletons26 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Turns off the campaign commission trigger; the default branch turns the same key
                // back on.
                analyticsTracker2.set(key, Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                AnalyticsTracker analyticsTracker3 = (AnalyticsTracker) this.value;
                CoroutineSingletons coroutineSingletons27 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Turns off the campaign count trigger and returns Unit.
                analyticsTracker3.set(PrefKeys.campaignCountTriggerEnabledKey, Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                AnalyticsTracker analyticsTracker4 = (AnalyticsTracker) this.value;
                CoroutineSingletons coroutineSingletons28 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Turns off feedback and returns Unit.
                analyticsTracker4.set(PrefKeys.feedbackEnabledKey, Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                AnalyticsTracker analyticsTracker5 = (AnalyticsTracker) this.value;
                CoroutineSingletons coroutineSingletons29 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Reached for index 29 and for any out-of-range index.
                analyticsTracker5.set(key, Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
