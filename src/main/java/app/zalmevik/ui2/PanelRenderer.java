/*
 * Holds the arguments of one composable call so it can be run again with a Composer and an
 * Integer, as in DatePanel's updateScope callback. The constructor chosen sets the target. The
 * overload that takes Function1 second sets mode 1, which calls ContestCardsKt.ResultsList. The
 * one that takes ComposeComponentsKt second sets mode 0, which calls DatePanel.renderDatePanel.
 */
package app.zalmevik.ui2;

import app.contest3.ContestCardsKt;
import app.ui.compose2.ComposeComponentsKt;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class PanelRenderer implements Function2 {
    public final int mode;
    public final List items;
    public final ComposeComponentsKt state;
    public final Function0 callback;
    public final Function1 render;
    public final Modifier modifier;

    /**
     * The argument order differs from the other constructor: render comes second and state fourth,
     * and mode is always 1.
     */
    public PanelRenderer(List input, Function1 render, Function0 onClick, ComposeComponentsKt input2, Modifier modifier, int i) {
        this.mode = 1;
        this.items = input;
        this.render = render;
        this.callback = onClick;
        this.state = input2;
        this.modifier = modifier;
    }

    public PanelRenderer(List items, ComposeComponentsKt state, Function0 callback, Function1 render, Modifier modifier, int i) {
        this.mode = 0;
        this.items = items;
        this.state = state;
        this.callback = callback;
        this.render = render;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                DatePanel.renderDatePanel(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577), state, composer, items, callback, render, modifier);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same argument order as the mode 0 call, so ResultsList receives state, composer,
                // items, callback, render and modifier in that order.
                ContestCardsKt.ResultsList(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), state, composer, items, callback, render, modifier);
                return Unit.INSTANCE;
            }
        }
    }
}
