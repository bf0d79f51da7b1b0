/*
 * Bridges an Observable of Boolean into the recorder's stateObservable. Each new value is set as
 * its state and each error is set as its error, on whatever thread the Observable calls back.
 */
package app.recording;

import androidx.camera.core.impl.Observable;

public final class RecorderStateObserver implements Observable.Observer<Boolean> {
    public final Attachment recorder;

    public RecorderStateObserver(Attachment attachment) {
        this.recorder = attachment;
    }

    @Override
    public final void onError(Throwable th) {
        this.recorder.stateObservable.setError(th);
    }

    @Override
    public final void onNewData(Boolean bool) {
        this.recorder.stateObservable.setState(bool);
    }
}
