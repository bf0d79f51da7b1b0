/*
 * Two-argument callback that calls one of two composables again with arguments captured at
 * construction: the navigation cell for kind 0 or the copier stats for kind 1. It takes the
 * Composer as its first argument and unboxes, then ignores, the Integer second argument. Before
 * passing the stored change flags on, it sets their lowest bit and runs them through
 * ComposeUtils.refreshChanged.
 */
package app.ui.more;

import app.cards.CopierStatsComponents;
import androidx.compose.runtime.Composer;
import app.task.ComposeUtils;

import currency2.Money;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ParamsInvoker implements Function2 {
    public final int kind;
    /**
     * Holds a String for kind 0 and a Money for kind 1, and each branch casts it to that type.
     */
    public final Comparable label;
    public final int count;
    public final int width;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean enabled;

    @Override
    public final Object invoke(Object a1, Object a2) { switch(this.kind) { case 0: {
        final String name = (String) this.label;
        final Composer $composer = (Composer) a1;
        ((Integer)a2).intValue();
        int $changed = ComposeUtils.refreshChanged(this.changedFlags | 1);
        MoreScreenKt.navigationCell(this.count, this.width, this.modifier, this.enabled, name, $composer, $changed, this.defaultFlags);
        return Unit.INSTANCE; }
        default: {
        final Money money = (Money) this.label;
        final Composer $composer = (Composer) a1;
        ((Integer)a2).intValue();
        int $changed = ComposeUtils.refreshChanged(this.changedFlags | 1);
        CopierStatsComponents.CopierStats(money, this.count, this.width, this.modifier, this.enabled, $composer, $changed, this.defaultFlags);
        return Unit.INSTANCE; }
    } }

    /**
     * Kind 1: the open-positions count is kept in width, the loading flag in enabled and the money
     * in label.
     */
    public ParamsInvoker(Money pnl, int copiersCount, int openPositionsCount, Modifier modifier, boolean loading, int $changed, int $default) { super(); this.kind = 1; this.label = pnl; this.count = copiersCount; this.width = openPositionsCount; this.modifier = modifier; this.enabled = loading; this.changedFlags = $changed; this.defaultFlags = $default; }

    /**
     * Kind 0: the awaiting-confirmation count is kept in width and the label string in label.
     */
    public ParamsInvoker(int unreadCount, int awaitingConfirmationCount, Modifier modifier, boolean loading, String label, int $changed, int $default) { super(); this.kind = 0; this.count = unreadCount; this.width = awaitingConfirmationCount; this.modifier = modifier; this.enabled = loading; this.label = label; this.changedFlags = $changed; this.defaultFlags = $default; }
}
