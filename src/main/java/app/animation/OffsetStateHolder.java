/*
 * Holds an observable packed offset that starts at zero and is read or replaced through
 * offsetState.
 */
package app.animation;

import app.density.PackedPair;
import app.task.ComposeUtils;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OffsetStateHolder implements ImageItem {
    public final MutableStateFlow offsetState = ComposeUtils.stateOf(new PackedPair(0L));
}
