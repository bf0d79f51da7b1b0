/*
 * Singleton Function1 giving the same quarter-turn as QuarterTurnedBackFunction: each point (x, y)
 * goes to (-y, x), with the edges reordered so left stays below right.
 */
package app.cardscan;

import app.functions.FunctionReferenceBase;

import kotlin.jvm.functions.Function1;

public final class QuarterTurnedBackMapping extends FunctionReferenceBase implements Function1<OcrBox, OcrBox> {
    public static final QuarterTurnedBackMapping INSTANCE = new QuarterTurnedBackMapping(1, OcrBox.class, "quarterTurnedBack", "quarterTurnedBack()Lcom/garmetor/common/feature/finances/ui/cardscanner/recognition/OcrBox;", 0);

    public QuarterTurnedBackMapping(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public final OcrBox invoke(OcrBox ocrBox) {
        // Example: (1, 2, 5, 4) becomes (-4, 1, -2, 5); QuarterTurnedMapping applied to that
        // result gives back (1, 2, 5, 4).
        return new OcrBox(-ocrBox.bottom, ocrBox.left, -ocrBox.top, ocrBox.right);
    }
}
