/*
 * A subclass of l, constructed with 1 and false, that holds one navigateBack value obtained from
 * j.
 */
package app.form5;

import de.l;

import app.coroutine.m_2;

public final class NavigateBackHandler extends l {
    public final m_2 navigateBack = j("navigateBack");

    public NavigateBackHandler() {
        super(1, false);
    }
}
