/*
 * Turns one of four composable calls into the two-argument Function2 that Compose uses for content
 * lambdas, so each instance can be passed as a slot and run later with a Composer. Each
 * constructor fixes a kind and copies its arguments into shared slots: first, second, third,
 * enabled, visible and onClick. invoke casts those slots back according to kind and forwards them
 * to the matching composable. The mapping from constructor parameters to slots differs for each
 * kind, so a constructor and its switch branch must be changed together.
 */
package app.ui.compose2;

import affiliate.ui.AffiliateComponents;
import affiliate.ui.LimitsSection;
import app.compose4.InstrumentComposables;
import app.crypto.CryptoNetworkItem;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import ui.profitloss.PaymentComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable content lambda; kind selects which composable receives the captured arguments.
public final class ComposeActionLambda implements Function2 {
    /**
     * Set only by the constructors, to a value from 0 to 3, and fixed for the life of the
     * instance; invoke reads it to pick the branch.
     */
    public final int kind;
    /**
     * Its type depends on kind: the icon string for 0, the first label for 1, a CryptoNetworkItem
     * for 2 and the title for 3.
     */
    public final Object first;
    /**
     * A Modifier for kinds 0 to 2, but the message string for kind 3.
     */
    public final Object second;
    /**
     * A ScreenMarker for 0, the second label for 1, a LimitsSection for 2 and the confirm callback
     * for 3.
     */
    public final Object third;
    /**
     * Holds enabled for 0 and 1, asStarted for 2 and swipeEnabled for 3; visible likewise carries
     * visible, selected, isError or deleteOnSwipe.
     */
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean visible;

    public ComposeActionLambda(String iconRes, boolean enabled, Function0 onClick, Modifier modifier, ScreenMarker iconTint, boolean visible, int tag) {
        this.kind = 0;
        this.first = iconRes;
        this.enabled = enabled;
        this.onClick = onClick;
        this.second = modifier;
        this.third = iconTint;
        this.visible = visible;
    }

    /**
     * labelB goes into third rather than second, because second is kept for the modifier; branch 1
     * reads labelB back from third.
     */
    public ComposeActionLambda(boolean enabled, String labelA, String labelB, boolean selected, Function0 onClick, Modifier modifier, int tag) {
        this.kind = 1;
        this.enabled = enabled;
        this.first = labelA;
        this.third = labelB;
        this.visible = selected;
        this.onClick = onClick;
        this.second = modifier;
    }

    /**
     * asStarted and isError reuse the enabled and visible slots, and NetworkItem receives them in
     * that order, after the modifier.
     */
    public ComposeActionLambda(CryptoNetworkItem item, Modifier modifier, boolean asStarted, boolean isError, LimitsSection limitsSection, Function0 onClick, int tag) {
        this.kind = 2;
        this.first = item;
        this.second = modifier;
        this.enabled = asStarted;
        this.visible = isError;
        this.third = limitsSection;
        this.onClick = onClick;
    }

    /**
     * onDelete goes into onClick and onConfirm into third, and the dialog call passes them in the
     * same order, delete before confirm.
     */
    public ComposeActionLambda(String title, String message, boolean swipeEnabled, boolean deleteOnSwipe, Function0 onDelete, Function0 onConfirm, int tag) {
        this.kind = 3;
        this.first = title;
        this.second = message;
        this.enabled = swipeEnabled;
        this.visible = deleteOnSwipe;
        this.onClick = onDelete;
        this.third = onConfirm;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                String str = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                ScreenMarker screenMarker = (ScreenMarker) this.third;
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                // The changed value comes from the Compose runtime helper applied to a fixed
                // constant, not to anything captured, and is passed as the last argument.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ActionComponents.ActionButton(str, this.enabled, this.onClick, modifier, screenMarker, this.visible, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                String str2 = (String) this.first;
                String str3 = (String) this.third;
                Modifier modifier2 = (Modifier) this.second;
                Composer composer2 = (Composer) p0;
                ((Number) p1).intValue();
                // Only this branch feeds a different constant to the helper; the other three all
                // use 1.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196609);
                PaymentComponents.OptionRow(this.enabled, str2, str3, this.visible, this.onClick, modifier2, composer2, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                CryptoNetworkItem cryptoNetworkItem = (CryptoNetworkItem) this.first;
                Modifier modifier3 = (Modifier) this.second;
                LimitsSection limitsSection = (LimitsSection) this.third;
                Composer composer3 = (Composer) p0;
                ((Number) p1).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                AffiliateComponents.NetworkItem(cryptoNetworkItem, modifier3, this.enabled, this.visible, limitsSection, this.onClick, composer3, changed);
                return Unit.INSTANCE;
            }
            // Only kind 3 reaches this branch, because no constructor sets any other value.
            default: {
                String str4 = (String) this.first;
                String str5 = (String) this.second;
                Function0 function0 = (Function0) this.third;
                Composer composer4 = (Composer) p0;
                ((Number) p1).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                InstrumentComposables.MessageDialog(str4, str5, this.enabled, this.visible, this.onClick, function0, composer4, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
