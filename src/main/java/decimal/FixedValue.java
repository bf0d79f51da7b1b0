/*
 * Exact decimal number kept as a long unscaled value and an int scale, meaning unscaled ×
 * 10^-scale, so (15, 1) is 1.5. Comparison and addition first bring both operands to the larger
 * scale using the shared NumberFactory.powersOfTen table. Each long multiply is checked by
 * dividing back, and when that check or a sign test shows overflow, the work moves to BigDecimal
 * and NumberFactory.fromDecimal builds the result. Results of add2 and negate pass through
 * normalize, which strips trailing zeros, while equals and hashCode compare scale and unscaled
 * exactly.
 */
package decimal;

import app.ui2.BorderMath;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

public final class FixedValue extends Value {
    /**
     * Digits of the number without the decimal point; may be negative.
     */
    public final long unscaled;
    public final int scale;

    public FixedValue(int scale, long unscaled) {
        this.unscaled = unscaled;
        this.scale = scale;
    }

    /**
     * Returns -1, 0 or 1 by scaling the operand with fewer decimals up to the other's scale and
     * comparing longs: 1.5 as (15, 1) against 1.49 as (149, 2) scales 15 to 150, and 150 > 149
     * gives 1. The scale difference must be a valid index into powersOfTen.
     */
    @Override
    public final int compareFixed(FixedValue other) {
        long otherUnscaled = other.unscaled;
        int otherScale = other.scale;
        long thisUnscaled = this.unscaled;
        int thisScale = this.scale;
        if (thisScale == otherScale) {
            if (thisUnscaled < otherUnscaled) {
                return -1;
            }
            return thisUnscaled == otherUnscaled ? 0 : 1;
        } else {
            if (thisScale < otherScale) {
                long[] powersOfTen = NumberFactory.powersOfTen;
                long prev = thisUnscaled;
                thisUnscaled *= powersOfTen[otherScale - thisScale];
                // On overflow the exact comparison is done with BigDecimal
                if (thisUnscaled / powersOfTen[otherScale - thisScale] != prev) {
                    return toBigDecimal().compareTo(other.toBigDecimal());
                }
                if (thisUnscaled < otherUnscaled) {
                    return -1;
                }
                return thisUnscaled == otherUnscaled ? 0 : 1;
            }

            long origOther = otherUnscaled;
            // Mirror of the branch above: here the other operand is scaled up, and the same
            // divide-back test sends overflow to BigDecimal.
            if (thisScale > otherScale) {
                long[] powersOfTen = NumberFactory.powersOfTen;
                otherUnscaled *= powersOfTen[thisScale - otherScale];
                if (otherUnscaled / powersOfTen[thisScale - otherScale] != origOther) {
                    return toBigDecimal().compareTo(other.toBigDecimal());
                } else if (thisUnscaled < otherUnscaled) {
                    return -1;
                } else {
                    return otherUnscaled == thisUnscaled ? 0 : 1;
                }
            }

            return toBigDecimal().compareTo(other.toBigDecimal());
        }
    }

    /**
     * Adds by aligning to the larger scale, summing the longs and normalizing: 1.5 (15, 1) plus
     * 0.25 (25, 2) scales 15 to 150 and sums to 175 at scale 2, which stays 1.75 because 175 is
     * odd; 0.5 plus 0.5 gives (10, 1), which normalize turns into (1, 0). An overflowed result is
     * rebuilt from a DECIMAL128 BigDecimal sum.
     */
    @Override
    public final Value add2(FixedValue other) {
        int thisScale = this.scale;
        long otherUnscaled = other.unscaled;
        long thisUnscaled = this.unscaled;
        int otherScale = other.scale;
        long unscaled;
        int scale;
        if (thisScale == otherScale) {
            unscaled = thisUnscaled + otherUnscaled;
            scale = thisScale;
        } else if (thisScale <= otherScale) {
            long[] powersOfTen = NumberFactory.powersOfTen;
            long scaled = thisUnscaled * powersOfTen[otherScale - thisScale];
            // On overflow the sum is computed with BigDecimal
            if (scaled / powersOfTen[otherScale - thisScale] != thisUnscaled) {
                BigDecimal thisValue = toBigDecimal();
                BigDecimal otherValue = other.toBigDecimal();
                return NumberFactory.fromDecimal(otherValue.add(thisValue, MathContext.DECIMAL128));
            }

            scale = otherScale;
            unscaled = scaled + otherUnscaled;
        } else {
            long[] powersOfTen = NumberFactory.powersOfTen;
            long scaled = otherUnscaled * powersOfTen[thisScale - otherScale];
            if (scaled / powersOfTen[thisScale - otherScale] != otherUnscaled) {
                BigDecimal thisValue = toBigDecimal();
                BigDecimal otherValue = other.toBigDecimal();
                return NumberFactory.fromDecimal(otherValue.add(thisValue, MathContext.DECIMAL128));
            }

            scale = thisScale;
            unscaled = thisUnscaled + scaled;
        }

        // Two operands of the same sign whose sum came out with the other sign have overflowed,
        // so the sum is redone in BigDecimal.
        if ((thisUnscaled >= 0L && otherUnscaled >= 0L && unscaled < 0L)
                || (thisUnscaled < 0L && otherUnscaled < 0L && unscaled >= 0L)) {
            BigDecimal thisValue = toBigDecimal();
            BigDecimal otherValue = other.toBigDecimal();
            return NumberFactory.fromDecimal(otherValue.add(thisValue, MathContext.DECIMAL128));
        }

        return (new FixedValue(scale, unscaled)).normalize();
    }

    /**
     * Negates by multiplying by -1 and normalizing; a product that fails the divide-back test is
     * rebuilt from a BigInteger product.
     */
    @Override
    public final Value negate() {
        long unscaled = this.unscaled;
        long result = unscaled * (long) -1;
        int scale = this.scale;
        if (-4294967296L != 0L && result / (long) -1 != unscaled) {
            BigInteger a = BigInteger.valueOf(unscaled);
            BigInteger b = BigInteger.valueOf((long) -1);
            return NumberFactory.fromDecimal(new BigDecimal(a.multiply(b)));
        }

        return (new FixedValue(scale, result)).normalize();
    }

    /**
     * Exact conversion with no rounding that keeps the scale, so (150, 2) becomes 1.50 with its
     * trailing zero.
     */
    @Override
    public final BigDecimal toBigDecimal() {
        BigDecimal bd = BigDecimal.valueOf(this.unscaled, this.scale);
        return bd;
    }

    /**
     * Requires exactly the FixedValue class and equal fields, so (15, 1) and (150, 2) are unequal
     * here even though compareFixed returns 0 for them.
     */
    @Override
    public final boolean equals(Object o) {
        boolean equal = false;
        if (this == o) {
            equal = true;
        } else if (o != null && FixedValue.class.equals(o.getClass())) {
            FixedValue that = (FixedValue) o;
            if (this.scale == that.scale && this.unscaled == that.unscaled) {
                equal = true;
            }
        }

        return equal;
    }

    /**
     * Divides in double arithmetic, so the result can be inexact for large unscaled values: (15,
     * 1) gives 15.0 / 10.0 = 1.5.
     */
    @Override
    public final double toDouble() {
        long[] powersOfTen = NumberFactory.powersOfTen;
        return (double) this.unscaled / (double) powersOfTen[this.scale];
    }

    /**
     * Only lowers the scale: a value already at or below the requested precision is returned
     * unchanged, with no zero padding. Otherwise the precision is passed to
     * BorderMath.checkPrecision, and the unscaled value as a double, times
     * inversePowersOfTen[scale - precision], goes to h80.c_2.c to give the new unscaled long,
     * which is then normalized.
     */
    @Override
    public final Value withScale(int precision) {
        int s = this.scale;
        if (s <= precision) {
            return this;
        } else {
            BorderMath.checkPrecision(precision);
            double value = this.unscaled;
            return (new FixedValue(precision, h80.c_2.c(value * NumberFactory.inversePowersOfTen[s - precision]))).normalize();
        }
    }

    /**
     * Flips the sign with no overflow check and no normalize, keeping the scale: (150, 2) becomes
     * (-150, 2).
     */
    @Override
    public final Value negateRaw() {
        long negated = -this.unscaled;
        return new FixedValue(this.scale, negated);
    }

    /**
     * Folds the long's high and low 32 bits together and then mixes in the scale, so values that
     * are equal under equals, which needs both fields to match, get the same hash.
     */
    @Override
    public final int hashCode() {
        long unscaledUnsigned = this.unscaled;
        return (int) (unscaledUnsigned ^ unscaledUnsigned >>> 32) * 31 + this.scale;
    }

    // Strips trailing decimal zeros; odd values cannot end in zero and are returned as they are
    public final FixedValue normalize() {
        long unscaledUnsigned = this.unscaled;
        if ((unscaledUnsigned & 1L) == 1L) {
            return this;
        } else {
            int scale = this.scale;
            int i = scale;
            // Each pass divides by ten while the remainder is zero and the scale is above zero,
            // lowering the scale by one each time: (1500, 3) goes to (150, 2) and then (15, 1),
            // where the remainder 5 stops it; (0, 3) falls all the way to (0, 0). Integer division
            // truncates toward zero, so negative values shrink the same way.
            for (long unscaledUnsignedCurrent = unscaledUnsigned; i > 0; unscaledUnsignedCurrent = unscaledUnsigned) {
                long unscaledNew = unscaledUnsignedCurrent / (long) 10;
                long mod10;
                // The shifts compute q*8 + q*2, so mod10 is the remainder unscaled - 10q.
                if (0L == (mod10 = unscaledUnsignedCurrent - ((unscaledNew << 3) + (unscaledNew << 1)))) {
                    --i;
                    unscaledUnsigned = unscaledNew;
                } else {
                    unscaledUnsigned = unscaledUnsignedCurrent;
                }
                if (0L != mod10) {
                    break;
                }
            }
            // An unchanged scale means nothing was stripped, so the same instance is returned.
            if (i == scale) {
                return this;
            }
            return new FixedValue(i, unscaledUnsigned);
        }
    }

    /**
     * Builds the text right to left in a fixed char buffer; scale 0 goes straight to
     * String.valueOf. Fraction digits are written first until the scale or the digits run out. If
     * the digits run out first, zeros fill the rest and "0." is put in front, so (5, 2) prints
     * 0.05; otherwise a point and the integer digits follow, so (15, 1) prints 1.5. Trailing zeros
     * stay: (100, 2) prints 1.00.
     */
    @Override
    public final String toString() {
        long unscaledVal = this.unscaled;
        int scale = this.scale;
        if (scale == 0) {
            return String.valueOf(unscaledVal);
        }

        // 22 chars hold the 19 digits a long can have plus a sign, a point and a leading zero.
        int bufferSize = 22;
        char[] value = new char[bufferSize];
        int position = bufferSize;

        // Используем absolute value для обработки
        long absVal = Math.abs(unscaledVal);
        long remainingDigits = absVal;

        // Записываем дробную часть
        while (scale > 0 && remainingDigits > 0) {
            long q = remainingDigits / 10;
            long r = remainingDigits - (q << 3) - (q << 1); // остаток
            value[--position] = (char) ('0' + r);
            remainingDigits = q;
            scale--;
        }

        // Если после дробных цифр remainingDigits == 0, добавляем "0." или нужные нули
        if (remainingDigits == 0 && scale == 0) {
            // Запишем "0" перед точкой
            value[--position] = '.';
            value[--position] = '0';
        } else if (remainingDigits == 0) {
            // Если остались нулевые дробные разряды
            while (scale > 0) {
                value[--position] = '0';
                scale--;
            }
            value[--position] = '.';
            value[--position] = '0';
        } else if (scale == 0) {
            // В противном случае добавим точку перед оставшимися цифрами
            value[--position] = '.';
            // Пишем остаток целой части
            while (remainingDigits > 0) {
                long q = remainingDigits / 10;
                long r = remainingDigits - (q << 3) - (q << 1);
                value[--position] = (char) ('0' + r);
                remainingDigits = q;
            }
        }

        if (unscaledVal < 0) {
            value[--position] = '-';
        }

        return new String(value, position, bufferSize - position);
    }
}
