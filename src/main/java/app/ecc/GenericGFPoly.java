/*
 * Represents a polynomial over a GaloisField as coefficients ordered from highest degree down. The
 * constructor normalizes them so the leading coefficient is nonzero, unless the polynomial is
 * zero, which is stored as the single entry 0. addOrSubtract XORs aligned coefficients and
 * renormalizes through the constructor. toString prints each term as a power of the field
 * generator using the field's log table.
 */
package app.ecc;

public final class GenericGFPoly {

    public final GaloisField field;
    /**
     * Highest degree first: index 0 is the leading term, so getDegree is the length minus one.
     */
    public final int[] coefficients;

    public GenericGFPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // Leading zeros are dropped so the degree is exact: {0, 0, 5, 1} becomes {5, 1}, and all
        // zeros become {0}. With no leading zero the caller's array is kept without copying, so
        // later writes to it change this polynomial.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[] { 0 };
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients,
                                 firstNonZero,
                                 this.coefficients,
                                 0,
                                 this.coefficients.length);
             }
         } else {
            this.coefficients = coefficients;
            }
    }

    public final boolean isZero() {
        return coefficients[0] == 0;
    }

    public final int getDegree() {
        return coefficients.length - 1;
    }

    public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // A zero operand makes the method return the other object itself rather than a new one.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        // Addition and subtraction coincide in characteristic two, so terms are XORed after
        // right-aligning the shorter array: {1, 2, 3} plus {5, 6} keeps the 1 and gives {1, 7, 5}.
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }

        // Equal-length inputs can cancel their leading terms, and the constructor then trims the
        // resulting zeros.
        return new GenericGFPoly(field, sumDiff);
   }

    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder result = new StringBuilder(8 * getDegree());
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = coefficients[coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == getDegree()) {
                        result.append("-");
                    } else {
                        result.append(" - ");
                    }
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                // A coefficient of 1 is omitted except on the constant term, and others print as a
                // power of a, so {1, 0, 2} in the 256 field prints as x^2 + a.
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
