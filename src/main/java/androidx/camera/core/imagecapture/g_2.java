/*
 * Wraps a ProcessingNode as a consumer of ProcessingNode.InputPacket objects; tag 0 routes each
 * packet to ProcessingNode.b, and any other tag routes it to ProcessingNode.d.
 */
package androidx.camera.core.imagecapture;

public final class g_2 implements n5.a_2 {
    public final int a;
    public final ProcessingNode b;

    public g_2(ProcessingNode processingNode, int i) {
        this.a = i;
        this.b = processingNode;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                ProcessingNode.b(this.b, (ProcessingNode.InputPacket) obj);
                return;
            default:
                ProcessingNode.d(this.b, (ProcessingNode.InputPacket) obj);
                return;
        }
    }
}
