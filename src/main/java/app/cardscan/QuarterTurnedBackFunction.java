/*
 * Singleton Function1 that maps an OcrBox to a quarter-turned copy, where each point (x, y) goes
 * to (-y, x) and the edges are reordered so left stays below right.
 */
package app.cardscan;

import app.functions.FunctionReferenceBase;

import kotlin.jvm.functions.Function1;

public final class QuarterTurnedBackFunction extends FunctionReferenceBase implements Function1<OcrBox, OcrBox> {
    public static final QuarterTurnedBackFunction INSTANCE = new QuarterTurnedBackFunction(1, OcrBox.class, "quarterTurnedBack", "quarterTurnedBack()Lcom/garmetor/common/feature/finances/ui/cardscanner/recognition/OcrBox;", 0);

    public QuarterTurnedBackFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public final OcrBox invoke(OcrBox ocrBox) {
        // Example: (left 1, top 2, right 5, bottom 4) becomes (-4, 1, -2, 5);
        // QuarterTurnedFunction maps it back.
        return new OcrBox(-ocrBox.bottom, ocrBox.left, -ocrBox.top, ocrBox.right);
    }
}
