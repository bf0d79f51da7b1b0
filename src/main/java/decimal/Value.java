/*
 * Abstract base for decimal numbers: exact comparison, adding a FixedValue, negation, conversion
 * and scale reduction.
 */
package decimal;

import java.math.BigDecimal;

public abstract class Value implements Comparable {
    /**
     * A FixedValue operand goes to this object's compareFixed; any other operand is cast to
     * DecimalNumber and compared as a BigDecimal against its value field, so any other subclass
     * makes the cast throw ClassCastException.
     */
    public final int compareValue(Value other) {
        if (other instanceof FixedValue) {
            return compareFixed((FixedValue) other);
        }
        DecimalNumber number = (DecimalNumber) other;
        return toBigDecimal().compareTo(number.value);
    }

    @Override
    public final int compareTo(Object o) {
        return compareValue((Value) o);
    }

    public abstract int compareFixed(FixedValue other);

    public abstract Value add2(FixedValue other);

    public abstract Value negate();

    public abstract BigDecimal toBigDecimal();

    public abstract double toDouble();

    public abstract Value withScale(int scale);

    public abstract Value negateRaw();
}
