/*
 * Extends InputTarget with key-down and key-up callbacks that each return a boolean.
 */
package app.input.keys;

import android.view.KeyEvent;

import app.node.InputTarget;

public interface KeyEventHandler extends InputTarget {
    boolean onKeyDown(KeyEvent keyEvent);

    boolean onKeyUp(KeyEvent keyEvent);
}
