/*
 * Builds the list of verification banners from four inputs: step types already handled, the
 * profile's verification state, a skip flag and an EU questionnaire flag. invoke copies these into
 * a fresh instance and runs invokeSuspend at once with Unit, which never suspends and returns the
 * list directly. Banners are appended in a fixed order: the questionnaire banner, then the overall
 * Verified banner, then one per pending email, phone, identity or address step in the map's
 * iteration order.
 */
package app.profile;

import e80.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;

import account.AccountSyncTrigger;
import account.ContentLoadStatus;
import account.LoadStates;
import verification.PendingStatus;
import verification.PersonalVerification;
import account.Verification;
import account.VerificationBanner;
import account.WithSumsub;
import account.WithoutSumsub;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class VerificationStepsBuilder extends SuspendLambda implements n_2 {

    /**
     * Inputs stored by invoke; invokeSuspend reads these fields rather than parameters.
     */
    public List verifiedTypes;
    public Verification profileState;
    public boolean skipVerification;
    public boolean showEuQuestionnaire;

    @Override
    public final Object invoke(final Object first, final Object second, final Object third, final Object fourth, final Object fifth) {
        final List types = (List) first;
        final Verification profile = (Verification) second;
        final boolean skip = (Boolean) third;
        final boolean showQuestionnaire = (Boolean) fourth;
        final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) fifth;
        // A new instance per call keeps separate invocations from sharing the four input fields;
        // the 5 is the arity handed to SuspendLambda.
        final VerificationStepsBuilder stepBuilder = new VerificationStepsBuilder(5, continuation);
        stepBuilder.verifiedTypes = (List) types;
        stepBuilder.profileState = profile;
        stepBuilder.skipVerification = skip;
        stepBuilder.showEuQuestionnaire = showQuestionnaire;
        return stepBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        List verifiedTypes = this.verifiedTypes;
        final Verification profile = this.profileState;
        final boolean skip = this.skipVerification;
        final boolean showQuestionnaire = this.showEuQuestionnaire;
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, before any banner is built.
        kotlin.ResultKt.throwOnFailure(result);
        final List banners = new ArrayList();
        final LoadStates loaded = LoadStates.INSTANCE;
        // The questionnaire banner ignores verifiedTypes and skip; it is added whenever the flag
        // is set and the status is a LoadStates.
        if (showQuestionnaire && (profile.euQuestionnaireStatus instanceof LoadStates)) {
            banners.add(new VerificationBanner(loaded, AccountSyncTrigger.EuQuestionnaire));
        }
        final AccountSyncTrigger verified = AccountSyncTrigger.Verified;
        // Example: verifiedTypes [Email], skip false, isFullyVerified false, email and phone both
        // PendingStatus. This adds Verified here, and the loop below adds Phone but not Email.
        if (!verifiedTypes.contains(verified) && !skip && !profile.isFullyVerified) {
            banners.add(new VerificationBanner(loaded, verified));
        }
        final AccountSyncTrigger email = AccountSyncTrigger.Email;
        final ContentLoadStatus emailStatus = profile.emailStatus;
        final Pair emailPair = new Pair(email, emailStatus);
        final AccountSyncTrigger phone = AccountSyncTrigger.Phone;
        final ContentLoadStatus phoneStatus = profile.phoneStatus;
        final Pair phonePair = new Pair(phone, phoneStatus);
        final AccountSyncTrigger identity = AccountSyncTrigger.Identity;
        final PersonalVerification personal = profile.personal;
        final boolean withSumsub = personal instanceof WithSumsub;
        final ContentLoadStatus identityStatus;
        // For WithSumsub, one status feeds both identity and address, so a pending status yields
        // both Identity and Address banners unless those types are listed. A PersonalVerification
        // of neither subtype throws NoWhenBranchMatchedException.
        if (withSumsub) {
            identityStatus = ((WithSumsub) personal).status;
        } else {
            if (!(personal instanceof WithoutSumsub)) {
                throw new NoWhenBranchMatchedException();
            }
            identityStatus = ((WithoutSumsub) personal).identity;
        }
        final Pair identityPair = new Pair(identity, identityStatus);
        final AccountSyncTrigger address = AccountSyncTrigger.Address;
        ContentLoadStatus addressStatus;
        if (withSumsub) {
            addressStatus = ((WithSumsub) personal).status;
        } else {
            if (!(personal instanceof WithoutSumsub)) {
                throw new NoWhenBranchMatchedException();
            }
            addressStatus = ((WithoutSumsub) personal).address;
        }
        final Map steps = s70.o0_2.e(emailPair, phonePair, identityPair, new Pair(address, addressStatus));
        for (Map.Entry entry : (Set<Map.Entry>) steps.entrySet()) {
            final AccountSyncTrigger type = (AccountSyncTrigger) entry.getKey();
            final ContentLoadStatus status = (ContentLoadStatus) entry.getValue();
            // Only PendingStatus steps produce a banner, and each carries its own status, while
            // the first two banners use LoadStates.INSTANCE.
            if ((status instanceof PendingStatus) && !verifiedTypes.contains(type)) {
                banners.add(new VerificationBanner(status, type));
            }
        }
        return banners;
    }

    public VerificationStepsBuilder(final int arity, final kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
