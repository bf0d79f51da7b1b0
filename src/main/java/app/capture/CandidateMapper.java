/*
 * Shared Function1 instances that dispatch on kind: 0 reads the argument as a Number and returns
 * Unit, 1 returns a ScrollCaptureCandidate's depth, and any other kind returns its viewport bounds
 * via toRect.
 */
package app.capture;

import jvm.ArityLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CandidateMapper extends ArityLambda implements Function1 {
    public static final CandidateMapper unitMapper = new CandidateMapper(1, 0);
    public static final CandidateMapper depthMapper = new CandidateMapper(1, 1);
    public static final CandidateMapper nodeMapper = new CandidateMapper(1, 2);
    public final int kind;

    public CandidateMapper(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0 -> {
                ((Number) value).longValue();
                return kotlin.Unit.INSTANCE;
            }
            case 1 -> {
                return ((ScrollCaptureCandidate) value).depth;
            }
            // Every kind except 0 and 1 lands here, so a new kind value would also map to viewport
            // bounds.
            default -> {
                return ((ScrollCaptureCandidate) value).viewportBounds.toRect();
            }
        }
    }
}
