/*
 * Holds the arguments for one of two composables and replays them when invoked with a composer and
 * an Integer. The constructor used fixes the variant: the first stores values for ChatInputBar as
 * variant 0, and the second stores values for vy.a_2.a as variant 1. Fields typed Object or
 * Comparable let both argument sets share one layout, and invoke casts each field back to the type
 * its constructor stored.
 */
package app.chat.compose;

import app.chat3.r_2;
import app.chat3.x_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.trading.ui.g0_2;

import androidx.compose.ui.Modifier;

import currency2.u1_2;

public final class DetailsRowFunction implements Function2 {
    public final int variant;
    public final String $title;
    public final String $subtitle;
    public final String $text;
    public final Object $payload;
    public final Object $model;
    /**
     * Because the field is typed Comparable, both r_2 and u1_2 must implement Comparable for the
     * two constructors to compile.
     */
    public final Comparable $key;
    public final boolean $isEnabled;
    public final Object $items;
    public final boolean $isOverlay;
    public final Function0 $onClick;
    public final Function1 $onSelect;
    public final Object $handler;
    public final Object $callback;
    public final Function0 $onDismiss;
    public final Modifier $style;

    /**
     * Variant 0 constructor. Its parameters are in the same order as the ChatInputBar arguments in
     * invoke, so the mapping stays one to one.
     */
    public DetailsRowFunction(String title, String subtitle, String text, String payload, x_2 model, r_2 key,
            boolean isEnabled, List items, boolean isOverlay, Function0 onClick, Function1 onSelect, Function1 handler,
            Function1 callback, Function0 onDismiss, Modifier style, int flags) {
        variant = 0;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$text = text;
        this.$payload = payload;
        this.$model = model;
        this.$key = key;
        this.$isEnabled = isEnabled;
        this.$items = items;
        this.$isOverlay = isOverlay;
        this.$onClick = onClick;
        this.$onSelect = onSelect;
        this.$handler = handler;
        this.$callback = callback;
        this.$onDismiss = onDismiss;
        this.$style = style;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    // For objects made by the first constructor these casts match the types it
                    // stored; the payload String was kept in an Object field.
                    String payload = (String) this.$payload;
                    x_2 model = (x_2) this.$model;
                    r_2 key = (r_2) this.$key;
                    List items = (List) this.$items;
                    Function1 handler = (Function1) this.$handler;
                    Function1 callback = (Function1) $callback;
                    c2.n_2 composer = (c2.n_2) o;
                    ((Integer) o1).getClass();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    ChatComposablesKt.ChatInputBar($title, this.$subtitle, $text, payload, model, key, $isEnabled, items,
                            $isOverlay, $onClick, this.$onSelect, handler, callback, $onDismiss, $style, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // In this variant $items and $handler both hold o10.g_2 values and $callback
                    // holds a Function0, matching the second constructor's parameter types.
                    l10.b_2 payload = (l10.b_2) this.$payload;
                    g0_2 model = (g0_2) this.$model;
                    u1_2 key = (u1_2) this.$key;
                    o10.g_2 items = (o10.g_2) this.$items;
                    o10.g_2 handler = (o10.g_2) this.$handler;
                    Function0 callback = (Function0) $callback;
                    c2.n_2 composer = (c2.n_2) o;
                    ((Integer) o1).getClass();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    vy.a_2.a(payload, $title, model, key, this.$subtitle, $text, $isEnabled, $isOverlay, items, handler,
                            $onClick, $onDismiss, this.$onSelect, callback, $style, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Variant 1 constructor. Like the first, its parameter order matches the vy.a_2.a call in
     * invoke one to one.
     */
    public DetailsRowFunction(l10.b_2 payload, String title, g0_2 model, u1_2 key, String subtitle, String text,
            boolean isEnabled, boolean isOverlay, o10.g_2 items, o10.g_2 handler, Function0 onClick,
            Function0 onDismiss, Function1 onSelect, Function0 callback, Modifier style, int flags) {
        variant = 1;
        this.$payload = payload;
        this.$title = title;
        this.$model = model;
        this.$key = key;
        this.$subtitle = subtitle;
        this.$text = text;
        this.$isEnabled = isEnabled;
        this.$isOverlay = isOverlay;
        this.$items = items;
        this.$handler = handler;
        this.$onClick = onClick;
        this.$onDismiss = onDismiss;
        this.$onSelect = onSelect;
        this.$callback = callback;
        this.$style = style;
    }
}
