/*
 * Builds power and logarithm tables for a binary finite field from a primitive polynomial, so
 * multiply can add logarithms instead of multiplying polynomials. The static block builds six
 * fields but keeps only the 256-element one with generator base 0.
 */
package app.ecc;

public final class GaloisField {

    public static final GaloisField QR_CODE_FIELD_256;

    static {
        new GaloisField(0x1069, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1
        new GaloisField(0x409, 1024, 1);  // x^10 + x^3 + 1
        new GaloisField(0x43, 64, 1);     // x^6 + x + 1
        new GaloisField(0x13, 16, 1);     // x^4 + x + 1
        QR_CODE_FIELD_256 = new GaloisField(0x011D, 256, 0); // x^8 + x^4 + x^3 + x^2 + 1
        new GaloisField(0x012D, 256, 1);  // x^8 + x^5 + x^3 + x^2 + 1
    }

    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final GenericGFPoly zero;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;

        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        // Each step doubles x and, once it reaches size, XORs in the primitive and masks to the
        // field width: with 0x11D, 128 doubles to 256, giving 0x1D, so expTable[8] is 29.
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= size-1;
            }
        }
        for (int i = 0; i < size-1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GenericGFPoly(this, new int[] { 0 });
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Zero has no logarithm, hence the check above; in that field 2 times 128 is expTable[(1 +
        // 7) % 255], which is 29.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
