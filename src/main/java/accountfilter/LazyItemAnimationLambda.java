/*
 * Draws one account row of a lazy list. invoke takes a scope, an index, a composer and a change
 * bitmask, reads the Account2 at that index from the shared items list, and passes it to
 * AccountComponents.OrderItem with an enter callback, an exit callback and a
 * LazyLayoutAnimateItemElement. Both switch branches run the same steps. They differ only in the
 * key handed to d0 and in the 0 or 1 given to PairForwarder and ForwardThunk. The change mask
 * decides whether the row is drawn or W is called instead.
 */
package accountfilter;

import app.animation.a_2;

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;

import app.account.ui.AccountComponents;

import app.account5.Account2;

import animation2.f_2;

import animation2.v0_2;

import app.task.j_2;

import app.task.n_2;

import kotlin.jvm.functions.Function4;

import f80.r_2;

import java.util.ArrayList;

import k1.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyItemAnimationLambda extends r_2 implements m_2 {
    /**
     * Picks the branch in invoke: 0 takes the first case, and any other value takes the default
     * case.
     */
    public final int variant;
    public final Function1 onEnter;
    public final Function1 onExit;

    /**
     * Shared by every call and never changed here. Each element read is cast to Account2, so any
     * other element type fails with ClassCastException on that row.
     */
    public final ArrayList items;

    public LazyItemAnimationLambda(ArrayList items, Function1 onEnter, Function1 onExit, int variant) {
        super(4);
        this.variant = variant;
        this.items = items;
        this.onEnter = onEnter;
        this.onExit = onExit;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                d_2 $this$items = (d_2) scope;
                int index1 = ((Number) index).intValue();
                n_2 $composer = (n_2) composer;
                int $changed = ((Number) changed).intValue();
                // When the bits under mask 6 are zero, they are filled from g on the scope: 4 when
                // g returns true, 2 otherwise.
                if (($changed & 6) == 0) {
                    $changed = $changed | (($composer.g($this$items) ? 4 : 2) & 6);
                }
                // The bits under mask 48 are filled from e(index) in the same way, with 32 or 16.
                // For example, an incoming mask of 0 with both calls true becomes 36.
                if ((48 & $changed) == 0) {
                    $changed = $changed | ($composer.e(index1) ? 32 : 16);
                }
                // The second argument is false only when mask & 147 equals 146, meaning bits 2, 16
                // and 128 are set and bit 1 is clear. A mask of 18 gives 18 & 147 = 18, so it is
                // true.
                if ($composer.T(1 & $changed, (147 & $changed) != 146)) {
                    // Throws IndexOutOfBoundsException when index is negative or not below
                    // items.size().
                    Account2 account = (Account2) this.items.get(index1);
                    $composer.d0(-1112785496);
                    v0_2 createCustomSlideInVertically = f_2.r(0.0f, 400.0f, null, 5);
                    // IntOffset(1, 1) packed into a long
                    long IntSize = 1L & 0xffffffffL | 1L << 32;
                    v0_2 createCustomFadeIn = a_2.i(IntSize, 0.0f, 400.0f, 1);
                    v0_2 createCustomSlideOutVertically = f_2.r(0.0f, 400.0f, null, 5);
                    // Throws NullPointerException for a null scope before any element is built.
                    $this$items.getClass();
                    // New specs are built on every pass, and none are cached. The arguments are,
                    // in order, the first r value, the i value and the second r value.
                    LazyLayoutAnimateItemElement animatedItem = new LazyLayoutAnimateItemElement(createCustomSlideInVertically, createCustomFadeIn, createCustomSlideOutVertically);
                    Function1 enterHandler = this.onEnter;
                    // The non-short-circuit | runs g on both the handler and the account every
                    // time, even when the first call returns true.
                    boolean enterChanged = $composer.g(enterHandler) | $composer.g(account);
                    Object enterCallback = $composer.O();
                    // Reuses the value from O() unless a g call returned true or that value is
                    // j_2.a. In that case a new PairForwarder built with 0 replaces it and is
                    // stored through o0.
                    if (enterChanged || enterCallback == j_2.a) {
                        enterCallback = new PairForwarder(enterHandler, account, 0);
                        $composer.o0(enterCallback);
                    }
                    Function1 itemEnter = (Function1) enterCallback;
                    Function1 exitHandler = this.onExit;
                    boolean exitChanged = $composer.g(exitHandler) | $composer.g(account);
                    Object exitCallback = $composer.O();
                    // Same reuse rule for the exit callback. The stored ForwardThunk must be a
                    // Function0, because it is cast to one at the OrderItem call.
                    if (exitChanged || exitCallback == j_2.a) {
                        exitCallback = new ForwardThunk(exitHandler, account, 0);
                        $composer.o0(exitCallback);
                    }
                    AccountComponents.OrderItem(account, itemEnter, (Function0) exitCallback, animatedItem, $composer, 0, 0);
                    $composer.q(false);
                } else {
                    $composer.W();
                }
                return Unit.INSTANCE;
            // Mirrors case 0 step for step, but uses the key -332607072 and passes 1 to both
            // callback wrappers.
            default:
                d_2 $this$items2 = (d_2) scope;
                int index2 = ((Number) index).intValue();
                n_2 $composer2 = (n_2) composer;
                int $changed2 = ((Number) changed).intValue();
                if (($changed2 & 6) == 0) {
                    $changed2 = $changed2 | (($composer2.g($this$items2) ? 4 : 2) & 6);
                }
                if ((48 & $changed2) == 0) {
                    $changed2 = $changed2 | ($composer2.e(index2) ? 32 : 16);
                }
                if ($composer2.T(1 & $changed2, (147 & $changed2) != 146)) {
                    Account2 account2 = (Account2) this.items.get(index2);
                    $composer2.d0(-332607072);
                    v0_2 createCustomSlideInVertically2 = f_2.r(0.0f, 400.0f, null, 5);
                    // IntOffset(1, 1) packed into a long
                    long IntSize2 = 1L & 0xffffffffL | 1L << 32;
                    v0_2 createCustomFadeIn2 = a_2.i(IntSize2, 0.0f, 400.0f, 1);
                    v0_2 createCustomSlideOutVertically2 = f_2.r(0.0f, 400.0f, null, 5);
                    $this$items2.getClass();
                    LazyLayoutAnimateItemElement animatedItem2 = new LazyLayoutAnimateItemElement(createCustomSlideInVertically2, createCustomFadeIn2, createCustomSlideOutVertically2);
                    Function1 enterHandler2 = this.onEnter;
                    boolean enterChanged2 = $composer2.g(enterHandler2) | $composer2.g(account2);
                    Object enterCallback2 = $composer2.O();
                    if (enterChanged2 || enterCallback2 == j_2.a) {
                        enterCallback2 = new PairForwarder(enterHandler2, account2, 1);
                        $composer2.o0(enterCallback2);
                    }
                    Function1 itemEnter2 = (Function1) enterCallback2;
                    Function1 exitHandler2 = this.onExit;
                    boolean exitChanged2 = $composer2.g(exitHandler2) | $composer2.g(account2);
                    Object exitCallback2 = $composer2.O();
                    // As in case 0, a new ForwardThunk is built only when a g call returned true
                    // or O() gave j_2.a.
                    if (exitChanged2 || exitCallback2 == j_2.a) {
                        exitCallback2 = new ForwardThunk(exitHandler2, account2, 1);
                        $composer2.o0(exitCallback2);
                    }
                    AccountComponents.OrderItem(account2, itemEnter2, (Function0) exitCallback2, animatedItem2, $composer2, 0, 0);
                    $composer2.q(false);
                } else {
                    $composer2.W();
                }
                return Unit.INSTANCE;
        }
    }
}
