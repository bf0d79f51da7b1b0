/*
 * double counterpart of SmartPropertyBoolean. Weak writes apply until the first strong write,
 * after which only strong writes change the value. The listener hears only real changes, and the
 * value starts at 0.0 unless it is given.
 */
package com.ixvevio.core.framework;

public class SmartPropertyDouble {
    public interface IPropertyChangeListener {
        void onPropertyChanged(double oldValue, double newValue);
    }

    private double value;
    private final IPropertyChangeListener listener;

    private boolean weakUpdatesEnabled = true;

    public SmartPropertyDouble(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    public SmartPropertyDouble(IPropertyChangeListener listener, double value) {
        this.listener = listener;
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final SmartPropertyDouble that = (SmartPropertyDouble) o;

        // Double.compare treats 0.0 and -0.0 as different and NaN as equal to NaN, matching
        // Double.equals.
        return Double.compare(that.value, value) == 0;
    }

    @Override
    public int hashCode() {
        long temp = Double.doubleToLongBits(value);
        // Folds the 64 bits into 32 by XOR of the high and low halves, the same formula
        // Double.hashCode uses.
        return (int) (temp ^ (temp >>> 32));
    }

    @Override
    public String toString()
    {
        return Double.toString(value);
    }

    public void setStrongValue(double newValue)
    {
        try
        {
            setValueAndNotify(newValue);
        }
        finally
        {
            weakUpdatesEnabled = false;
        }
    }

    public void setWeakValue(double newValue)
    {
        if (weakUpdatesEnabled)
        {
            setValueAndNotify(newValue);
        }
    }

    private void setValueAndNotify(double newValue)
    {
        final double oldValue = value;

        // Uses primitive ==, so 0.0 and -0.0 count as the same value here, and writing one over
        // the other notifies nobody.
        if (oldValue == newValue)
        {
            return;
        }

        value = newValue;

        listener.onPropertyChanged(oldValue, newValue);
    }
}
