/*
 * Supplies RequestWithCallback's completer-attaching callback; tag 0 forwards the completer to
 * RequestWithCallback.a, any other tag to RequestWithCallback.b, returning that call's result
 * unchanged.
 */
package androidx.camera.core.imagecapture;

public final class i_2 implements p4.j_2 {
    public final int a;
    public final RequestWithCallback b;

    public i_2(RequestWithCallback requestWithCallback, int i) {
        this.a = i;
        this.b = requestWithCallback;
    }

    @Override
    public final Object attachCompleter(p4.i_2 completer) {
        switch (this.a) {
            case 0:
                return RequestWithCallback.a(this.b, completer);
            default:
                return RequestWithCallback.b(this.b, completer);
        }
    }
}
