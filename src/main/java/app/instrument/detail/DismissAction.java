/*
 * Click handler that clears a visibility flag and reports a path. It sets visibleState to false,
 * reads the UrlPath held in stateHolder, and passes a new UrlPath with the same value to callback.
 * The kind field selects a switch branch, and every branch performs these same steps.
 */
package app.instrument.detail;

import androidx.compose.runtime.MutableState;
import app.task.MutableState2;
import cache.model.UrlPath;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAction implements Function0
{
    /**
     * Chooses the switch branch in invoke; 0, 1 and any other value run identical code.
     */
    public final int kind;
    public final Function1 callback;
    public final MutableState2 visibleState;
    /**
     * Must hold a UrlPath when invoke runs; a null value fails at the read of value.
     */
    public final MutableState stateHolder;

    public DismissAction(final Function1 callback, final MutableState2 visibleState, final MutableState stateHolder, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.visibleState = visibleState;
        this.stateHolder = stateHolder;
    }

    // Hides the dialog, then reports the current path
    @Override
    public final Object invoke() {
        switch (kind)
        {
            case 0:
            {
                // visibleState is set to false before the callback runs, so the callback already
                // sees it false.
                this.visibleState.setValue(Boolean.FALSE);
                final UrlPath current = (UrlPath) this.stateHolder.getValue();
                // The callback receives a fresh UrlPath built from the held value, not the object
                // stored in stateHolder.
                final UrlPath urlPath = new UrlPath(current.value);
                this.callback.invoke(urlPath);
                return Unit.INSTANCE;
            }
            case 1:
            {
                this.visibleState.setValue(Boolean.FALSE);
                final UrlPath current = (UrlPath) this.stateHolder.getValue();
                final UrlPath urlPath = new UrlPath(current.value);
                this.callback.invoke(urlPath);
                return Unit.INSTANCE;
            }
            default:
            {
                this.visibleState.setValue(Boolean.FALSE);
                final UrlPath current = (UrlPath) this.stateHolder.getValue();
                final UrlPath urlPath = new UrlPath(current.value);
                this.callback.invoke(urlPath);
                return Unit.INSTANCE;
            }
        }
    }
}
