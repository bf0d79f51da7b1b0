/*
 * Wraps one MutableState2 handed to ButtonKt composables.
 */
package app.ui.compose2;

import app.task.MutableState2;

public final class ViewState {

    public final MutableState2 theme;

    public ViewState(MutableState2 theme) {
        this.theme = theme;
    }
}
