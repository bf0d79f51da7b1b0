/*
 * Modifier node that forwards key-down and key-up events to optional callbacks. Each KeyEvent is
 * wrapped in a KeyEventWrapper, and the callback's boolean is returned, or false when no callback
 * is set.
 */
package app.input.keys;

import android.view.KeyEvent;

import app.modifier.ModifierNode;

import kotlin.jvm.functions.Function1;

public final class KeyEventHandlerImpl extends ModifierNode implements KeyEventHandler {

    public Function1 onUp;
    public Function1 onDown;

    @Override
    public final boolean onKeyDown(KeyEvent event) {
        Function1 function1 = this.onDown;
        if (function1 != null) {
            // The callback's result is cast and unboxed, so it must return a non-null Boolean.
            return ((Boolean) function1.invoke(new KeyEventWrapper(event))).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean onKeyUp(KeyEvent event) {
        Function1 function1 = this.onUp;
        if (function1 != null) {
            // Mirrors onKeyDown but uses onUp.
            return ((Boolean) function1.invoke(new KeyEventWrapper(event))).booleanValue();
        }
        return false;
    }
}
