/*
 * Each constructor fixes kind and fills the same shared fields. invoke switches on kind, casts the
 * fields back to the types that constructor stored and calls the matching composable with the
 * composer it receives, so one restart lambda type covers both screens.
 */
package app.fendemex;

import app.account.ui2.AccountComposables;
import app.account5.Account2;
import app.text3.TextStyle2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two composables. kind 0 draws MockToggleRow and kind 1 draws AccountLabel.
 * value holds a String or an Account2, and dependency holds a TextStyle2 or an androidx.compose.ui.Modifier, depending
 * on kind.
 */
public final class MockScreenLambda implements Function2 {
    /**
     * Set only by the constructors: 0 by the toggle-row one, 1 by the account-label one. invoke
     * treats any value other than 0 as the account label.
     */
    public final int kind;
    public final Object value;
    public final boolean flag;
    public final Function0 action;
    public final boolean enabled;
    public final Object dependency;
    /**
     * Changed-flags mask forwarded to the composable; the two branches of invoke pass it in
     * different positions.
     */
    public final int changedBits;


    // MockToggleRow
    public MockScreenLambda(
            String label,
            boolean checked,
            Function0 onChange,
            boolean guard,
            TextStyle2 style,
            int drawerState,
            int changedBits
    ) {
        this.kind = 0;
        this.value = label;
        this.flag = checked;
        this.action = onChange;
        this.enabled = guard;
        this.dependency = style;
        this.changedBits = changedBits;
    }


    // invoke dispatcher
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts below hold because kind and the field types are assigned together in a single
        // constructor.
        switch (kind) {
            case 0: {
                // MockToggleRow
                String title = (String) value;
                TextStyle2 style = (TextStyle2) dependency;
                c2.n_2 composer = (c2.n_2) composerArg;

                // In this branch, changedBits travels as a separate trailing argument, and the
                // first flags argument is updateChangedFlags of the fixed mask 7.
                DebugNewYearMock.MockToggleRow(
                        title,
                        flag,
                        action,
                        enabled,
                        style,
                        composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7),
                        changedBits
                );

                return Unit.INSTANCE;
            }

            default: {
                // AccountLabel
                Account2 account = (Account2) value;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) dependency;
                c2.n_2 composer = (c2.n_2) composerArg;

                // Here the only flags argument is changedBits with bit 0 set, run through
                // updateChangedFlags; for example, 4 becomes 5 before the update.
                AccountComposables.AccountLabel(
                        account,
                        flag,
                        enabled,
                        action,
                        modifier,
                        composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1)
                );

                return Unit.INSTANCE;
            }
        }
    }


    // AccountLabel
    public MockScreenLambda(
            Account2 account,
            boolean checked,
            boolean guard,
            Function0 onClick,
            androidx.compose.ui.Modifier modifier,
            int changedBits
    ) {
        // Same field layout as the toggle-row constructor, but kind 1 makes invoke cast value and
        // dependency as Account2 and androidx.compose.ui.Modifier.
        this.kind = 1;
        // Parameters arrive in a different order from the toggle-row constructor, but they land in
        // the same fields that invoke reads.
        this.value = account;
        this.flag = checked;
        this.enabled = guard;
        this.action = onClick;
        this.dependency = modifier;
        this.changedBits = changedBits;
    }
}
