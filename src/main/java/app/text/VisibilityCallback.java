/*
 * Records a load outcome in a shared AppStateManager: failure installs the shared false state,
 * while success first sets the visible flow to true and then installs a new true state.
 */
package app.text;

import app.loader.LoadCallback;
import app.sync2.AppStateManager;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class VisibilityCallback extends LoadCallback {
    public final MutableStateFlow visible;
    public final AppStateManager holder;

    public VisibilityCallback(MutableStateFlow mutableStateFlow, AppStateManager appStateManager) {
        this.visible = mutableStateFlow;
        this.holder = appStateManager;
    }

    @Override // app.loader.LoadCallback
    public final void onFailed() {
        this.holder.state = TextPaintUtils.falseState;
    }

    @Override // app.loader.LoadCallback
    public final void onLoaded() {
        this.visible.setValue(Boolean.TRUE);
        this.holder.state = new ConstantState(true);
    }
}
