/*
 * Singleton Function1 giving the same turn as QuarterTurnedFunction: each point (x, y) goes to (y,
 * -x), with the edges reordered so left stays below right.
 */
package app.cardscan;

import app.functions.FunctionReferenceBase;

import kotlin.jvm.functions.Function1;

public final class QuarterTurnedMapping extends FunctionReferenceBase implements Function1<OcrBox, OcrBox> {
    public static final QuarterTurnedMapping INSTANCE = new QuarterTurnedMapping(1, OcrBox.class, "quarterTurned", "quarterTurned()Lcom/garmetor/common/feature/finances/ui/cardscanner/recognition/OcrBox;", 0);

    public QuarterTurnedMapping(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public final OcrBox invoke(OcrBox ocrBox) {
        // Example: (1, 2, 5, 4) becomes (2, -5, 4, -1), the inverse of QuarterTurnedBackMapping.
        return new OcrBox(ocrBox.top, -ocrBox.right, ocrBox.bottom, -ocrBox.left);
    }
}
