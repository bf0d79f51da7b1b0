/*
 * Adapts one CaptureNode to a single-argument consumer: the tag fixed at construction decides
 * whether each accepted object is announced as an available ProcessingRequest, passed to
 * CaptureNode.a, or sent as a capture error.
 */
package androidx.camera.core.imagecapture;

public final class a_2 implements n5.a_2 {
    public final int a;
    public final CaptureNode b;

    public a_2(CaptureNode captureNode, int i) {
        this.a = i;
        this.b = captureNode;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                this.b.onRequestAvailable((ProcessingRequest) obj);
                return;
            case 1:
                CaptureNode.a(this.b, (ProcessingRequest) obj);
                return;
            // Every tag other than 0 and 1 ends here, so the argument must then be a
            // TakePictureManager.CaptureError or the cast throws.
            default:
                this.b.sendCaptureError((TakePictureManager.CaptureError) obj);
                return;
        }
    }
}
