/*
 * A single EffectHandle type that performs one of sixteen cleanup actions, picked by kind, on an
 * untyped target. The caller must pair each kind with a target of the matching class: dispose
 * casts without checking, and a mismatch fails with ClassCastException. Kinds 0 to 14 have their
 * own cases, and every other value, negative ones included, falls to the sheet dialog case. Any
 * throwable from the cleanup, checked or not, leaves dispose unchanged through rethrow.
 */
package app.ui.compose2;

import app.camera.CameraSession;
import app.coroutine.ViewModel;
import app.events.Cancellable;
import app.layout3.SettingsSnapshot;
import app.layout3.TransformableState;
import app.media.MediaResource;
import app.platform.DisposeCallback;
import app.result.ResultLauncher;
import app.selection.SelectionManager;
import app.selection.SelectionState;
import app.sheet.SheetDialog;
import app.task.EffectHandle;
import app.task.MutableState2;
import app.ui4.ActionRegistry;
import app.ui4.LauncherHolder;
import app.window.DialogHost;
import app.window.PopupHost;
import com.litefinance.cabinet.R;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import network.RequestCallback;

/**
 * Effect handle whose dispose action is chosen by {@code kind} and applied to {@code target}.
 */
public final class DisposableAction implements EffectHandle {

    public final int kind;

    public final Object target;

    public DisposableAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        try {
            switch (this.kind) {
                case 0:
                    {
                        // Dialog targets are dismissed before their composition is disposed; kind
                        // 8 and the default case follow the same order.
                        ContentDialog dialog = (ContentDialog) target;
                        dialog.dismiss();
                        dialog.composition.dispose();
                        return;
                    }
                case 1:
                    {
                        ResultLauncher launcher = ((LauncherHolder) target).launcher;
                        Unit unregistered;
                        if (launcher != null) {
                            launcher.unregister();
                            unregistered = Unit.INSTANCE;
                        } else {
                            unregistered = null;
                        }
                        // A launcher that was never set counts as a failure: the null check yields
                        // no Unit, and an IllegalStateException follows.
                        if (unregistered == null) {
                            throw new IllegalStateException("Launcher has not been initialized");
                        }
                        return;
                    }
                case 2:
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so a cancel call that
                    // adds to or removes from pendingActions does not disturb this loop or throw
                    // ConcurrentModificationException.
                    for (Cancellable cancellable : (CopyOnWriteArrayList<Cancellable>) ((ActionRegistry) target).pendingActions) {
                        cancellable.cancel();
                    }
                    return;
                case 3:
                    ((CameraSession) target).close();
                    return;
                case 4:
                    ((ViewModel) target).clear();
                    return;
                case 5:
                    ((TransformableState) target).listener = null;
                    return;
                case 6:
                    ((SettingsSnapshot) target).value = null;
                    return;
                case 7:
                    {
                        ((DisposeCallback) target).onDispose.invoke();
                        return;
                    }
                case 8:
                    {
                        DialogHost dialog = (DialogHost) target;
                        dialog.dismiss();
                        dialog.composition.dispose();
                        return;
                    }
                case 9:
                    {
                        // The popup's composition is disposed and its lifecycle-owner tag cleared
                        // before the view is removed from the window manager immediately rather
                        // than on a later pass.
                        PopupHost popup = (PopupHost) target;
                        popup.disposeComposition();
                        popup.setTag(R.id.view_tree_lifecycle_owner, null);
                        popup.windowManager.removeViewImmediate(popup);
                        return;
                    }
                case 10:
                    ((androidx.camera.core.streamsharing.c_2) target).c();
                    return;
                case 11:
                    ((SelectionManager) target).release();
                    return;
                case 12:
                    {
                        // The selection is reset first, and only then is the active flag set to
                        // false.
                        SelectionState state = (SelectionState) target;
                        state.reset();
                        state.active.setValue(Boolean.FALSE);
                        return;
                    }
                case 13:
                    {
                        // A held media resource is closed only when present, and the state is set
                        // to null in both cases, so a later dispose finds nothing left to close.
                        MutableState2 state = (MutableState2) target;
                        MediaResource value = (MediaResource) state.getValue();
                        if (value != null) {
                            value.close();
                        }
                        state.setValue(null);
                        return;
                    }
                case 14:
                    ((RequestCallback) target).close();
                    return;
                default:
                    {
                        SheetDialog dialog = (SheetDialog) target;
                        dialog.dismiss();
                        dialog.composition.dispose();
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrowing the original throwable keeps its type and stack, so callers see the
            // exception from close or dismiss itself rather than a wrapper.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from close() without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
