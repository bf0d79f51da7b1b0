/*
 * Singleton Function1 that maps an OcrBox to a quarter-turned copy, where each point (x, y) goes
 * to (y, -x) and the edges are reordered so left stays below right.
 */
package app.cardscan;

import app.functions.FunctionReferenceBase;

import kotlin.jvm.functions.Function1;

public final class QuarterTurnedFunction extends FunctionReferenceBase implements Function1<OcrBox, OcrBox> {
    public static final QuarterTurnedFunction INSTANCE = new QuarterTurnedFunction(1, OcrBox.class, "quarterTurned", "quarterTurned()Lcom/garmetor/common/feature/finances/ui/cardscanner/recognition/OcrBox;", 0);

    public QuarterTurnedFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public final OcrBox invoke(OcrBox ocrBox) {
        // Example: (left 1, top 2, right 5, bottom 4) becomes (2, -5, 4, -1);
        // QuarterTurnedBackFunction restores the original.
        return new OcrBox(ocrBox.top, -ocrBox.right, ocrBox.bottom, -ocrBox.left);
    }
}
