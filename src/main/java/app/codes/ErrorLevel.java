package app.codes;

/** Error correction levels with their format bits. */
public enum ErrorLevel {

    /**
     * The bits do not follow declaration order, so the ordinal cannot replace them.
     */
    L(1),
    M(0),
    Q(3),
    H(2);

    public final int bits;

    ErrorLevel(int bits) {
        this.bits = bits;
    }
}
