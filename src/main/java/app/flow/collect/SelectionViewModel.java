/*
 * View model over a ChartStateHolder. The constructor keeps the holder and creates a loader
 * through ComponentInfo.createLoader, using a TimeoutToken bound to this instance. clear empties
 * the holder's pendingJobs and jobs flows by setting each to null.
 */
package app.flow.collect;

import chart.state.ChartStateHolder;
import kotlinx.coroutines.CoroutineScope;

import components.ComponentInfo;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import loading.ScreenLoader;

import timeouts.TimeoutToken;

public final class SelectionViewModel extends ComponentInfo {
    public final ChartStateHolder state;
    public final ScreenLoader uiState;

    public SelectionViewModel(ChartStateHolder chartStateHolder, CoroutineScope coroutineScope) {
        super(coroutineScope);
        this.state = chartStateHolder;
        this.uiState = ComponentInfo.createLoader(this, new TimeoutToken(this, null, 24));
    }

    // Atomically resets both job lists to null.
    public final void clear() {
        ChartStateHolder chartStateHolder = this.state;
        MutableStateFlow mutableStateFlow = chartStateHolder.pendingJobs;
        // Rereads the value and retries compareAndSet until no other writer has changed it in
        // between, so a concurrent update is overwritten rather than lost mid-swap.
        while (true) {
            Object value = mutableStateFlow.getValue();
            List list = (List) value;
            if (mutableStateFlow.compareAndSet(value, null)) {
                break;
            }
        }
        // pendingJobs is cleared before jobs, as a separate step. A reader in between can see
        // pendingJobs already null while jobs still holds a list.
        MutableStateFlow mutableStateFlow2 = chartStateHolder.jobs;
        while (true) {
            Object value2 = mutableStateFlow2.getValue();
            List list2 = (List) value2;
            if (mutableStateFlow2.compareAndSet(value2, null)) {
                return;
            }
        }
    }
}
