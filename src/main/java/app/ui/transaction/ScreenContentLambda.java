/*
 * Recomposition callback that re-invokes one of three composables with the arguments captured at
 * construction: an avatar with a verification status, a consent checkbox, or a ticket row. Each
 * constructor fixes switchId at 0, 1 or 2 and stores its arguments in the shared fields, so
 * firstArg and secondArg hold different types per case. On invoke, the Composer comes from the
 * first argument. The captured flags get their lowest bit set and pass through updateChangedFlags,
 * and the mask is forwarded unchanged.
 */
package app.ui.transaction;

import affiliate.ui.AffiliateComponents;

import app.competition.LotNumber;

import androidx.compose.ui.Modifier;

import app.contests.ui.NewYearChallengeScreens;

import androidx.compose.runtime.Composer;

import app.withdrawal.VerificationStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import resource.FormState;

public final class ScreenContentLambda implements Function2 {
    public final int switchId;
    /**
     * For switchId 0, 1 and 2, firstArg is a FormState, String or LotNumber, and secondArg is a
     * VerificationStatus, Function0 or String.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final boolean isEnabled;
    public final Modifier config;
    public final boolean isLoading;
    /**
     * flags feeds the changed-flags computation on every invoke, while mask is passed straight to
     * the target composable.
     */
    public final int flags;
    public final int mask;

    public ScreenContentLambda(FormState formState, VerificationStatus verificationStatus, boolean z, Modifier modifier, boolean z2, int i, int i2) {
        this.switchId = 0;
        this.firstArg = formState;
        this.secondArg = verificationStatus;
        this.isEnabled = z;
        this.config = modifier;
        this.isLoading = z2;
        this.flags = i;
        this.mask = i2;
    }

    /**
     * The parameter order differs from the stored order: the Function0 comes fourth but is stored
     * in secondArg.
     */
    public ScreenContentLambda(String str, boolean z, boolean z2, Function0 function0, Modifier modifier, int i, int i2) {
        this.switchId = 1;
        this.firstArg = str;
        this.isEnabled = z;
        this.isLoading = z2;
        this.secondArg = function0;
        this.config = modifier;
        this.flags = i;
        this.mask = i2;
    }

    /**
     * Here the String comes fourth and is stored in secondArg, while the Modifier comes second.
     */
    public ScreenContentLambda(LotNumber lotNumber, Modifier modifier, boolean z, String str, boolean z2, int i, int i2) {
        this.switchId = 2;
        this.firstArg = lotNumber;
        this.config = modifier;
        this.isEnabled = z;
        this.secondArg = str;
        this.isLoading = z2;
        this.flags = i;
        this.mask = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0:
                FormState formState = (FormState) this.firstArg;
                VerificationStatus verificationStatus = (VerificationStatus) this.secondArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // OR-ing with 1 forces the lowest bit on, e.g. stored flags 6 become 7 before
                // updateChangedFlags.
                int computeChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TransactionComponents.AvatarWithStatus(formState, verificationStatus, this.isEnabled, this.config, this.isLoading, composer, computeChangedFlags, this.mask);
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.firstArg;
                Function0 function0 = (Function0) this.secondArg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same flag derivation as case 0, applied to this instance's flags.
                int computeChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AffiliateComponents.consentCheckbox(str, this.isEnabled, this.isLoading, function0, this.config, composer2, computeChangedFlags2, this.mask);
                return Unit.INSTANCE;
            // Every switchId other than 0 and 1 renders a ticket row; the third constructor is
            // what sets 2.
            default:
                LotNumber lotNumber = (LotNumber) this.firstArg;
                String str2 = (String) this.secondArg;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same flag derivation as case 0, applied to this instance's flags.
                int computeChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NewYearChallengeScreens.ticketRow(lotNumber, this.config, this.isEnabled, str2, this.isLoading, composer3, computeChangedFlags3, this.mask);
                return Unit.INSTANCE;
        }
    }
}
