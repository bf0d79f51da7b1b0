/*
 * long counterpart of SmartPropertyBoolean. Weak writes apply until the first strong write, after
 * which only strong writes change the value. The listener hears only real changes, and the value
 * starts at 0 unless it is given.
 */
package com.ixvevio.core.framework;

public class SmartPropertyLong {
    public interface IPropertyChangeListener {
        void onPropertyChanged(long oldValue, long newValue);
    }

    private long value;
    private final IPropertyChangeListener listener;

    private boolean weakUpdatesEnabled = true;

    public SmartPropertyLong(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The initial value is taken as an int and widened to long, so this constructor can only start
     * from values in int range.
     */
    public SmartPropertyLong(IPropertyChangeListener listener, int value) {
        this.listener = listener;
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final SmartPropertyLong that = (SmartPropertyLong) o;

        return value == that.value;

    }

    @Override
    public int hashCode()
    {
        // XOR of the high and low 32 bits, the same formula Long.hashCode uses.
        return (int)(value ^ (value >>> 32));
    }

    @Override
    public String toString()
    {
        return Long.toString(value);
    }

    public void setStrongValue(long newValue)
    {
        try
        {
            setValueAndNotify(newValue);
        }
        finally
        {
            // Sits in finally, so weak writes stay disabled even if the listener throws during the
            // strong write.
            weakUpdatesEnabled = false;
        }
    }

    public void setWeakValue(long newValue)
    {
        if (weakUpdatesEnabled)
        {
            setValueAndNotify(newValue);
        }
    }

    private void setValueAndNotify(long newValue)
    {
        final long oldValue = value;

        if (oldValue == newValue)
        {
            return;
        }

        value = newValue;

        listener.onPropertyChanged(oldValue, newValue);
    }
}
