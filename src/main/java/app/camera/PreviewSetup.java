/*
 * Mode 0 starts the preview: it checks the main thread, rebinds the manager, fetches the camera
 * provider future for the manager's context and registers a listener task on the manager's
 * executor that receives the preview view and a mode-1 PreviewSetup. Mode 1 attaches a
 * FocusTouchListener to that same view. Any i other than 0 takes the mode-1 path.
 */
package app.camera;

import android.content.Context;

import androidx.camera.view.PreviewView;

import app.ui.compose2.DisposableAction;

import providers.CameraProviders;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Binds the camera preview (id 0) and installs the touch listener once a camera is available (id 1). */
public final class PreviewSetup implements Function1 {

    public final int i;
    public final CameraSession session;
    public final PreviewView previewView;

    public PreviewSetup(CameraSession session, PreviewView view, int i) {
        this.i = i;
        this.session = session;
        this.previewView = view;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.i;
        CameraSession session = this.session;
        switch (mode) {
            case 0:
                {
                    CameraManager2 manager = session.cameraController;
                    PreviewView previewView = this.previewView;
                    // Not invoked here; it is passed to the listener task together with the
                    // manager, the provider future and the view.
                    PreviewSetup onCamera = new PreviewSetup(session, previewView, 1);
                    CameraManager2.checkMainThread();
                    manager.rebind();
                    Context context = manager.context;
                    i0.g_2 providerCompanion = i0.g_2.h;
                    we.d_2 providerFuture = CameraProviders.getInstance(context);
                    providerFuture.addListener(new androidx.camera.core.s_2(manager, providerFuture, previewView, onCamera, 6), (Executor) manager.executor.getValue());
                    // Mode 0 returns a DisposableAction built over the session, while mode 1
                    // returns Unit.
                    return new DisposableAction(3, session);
                }
            default:
                {
                    CameraManager2 manager = session.cameraController;
                    CameraManager2.checkMainThread();
                    PreviewView previewView = this.previewView;
                    previewView.setOnTouchListener(new FocusTouchListener(manager, previewView));
                    return Unit.INSTANCE;
                }
        }
    }
}
