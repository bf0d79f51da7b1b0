/*
 * int counterpart of SmartPropertyBoolean. Weak writes apply until the first strong write, after
 * which only strong writes change the value. The listener hears only real changes, and the value
 * starts at 0 unless it is given.
 */
package com.ixvevio.core.framework;

public class SmartPropertyInteger {
    public interface IPropertyChangeListener {
        void onPropertyChanged(int oldValue, int newValue);
    }

    private int value;
    private final IPropertyChangeListener listener;

    private boolean weakUpdatesEnabled = true;

    public SmartPropertyInteger(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    public SmartPropertyInteger(IPropertyChangeListener listener, int value) {
        this.listener = listener;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        return value == ((SmartPropertyInteger) o).value;
    }

    @Override
    public int hashCode()
    {
        // The value itself serves as the hash, so equal values always give equal hashes.
        return value;
    }

    @Override
    public String toString()
    {
        return Integer.toString(value);
    }

    public void setStrongValue(int newValue)
    {
        try
        {
            setValueAndNotify(newValue);
        }
        finally
        {
            // Even when the new value equals the old one and nothing is notified, a strong call
            // still turns off weak writes.
            weakUpdatesEnabled = false;
        }
    }

    public void setWeakValue(int newValue)
    {
        if (weakUpdatesEnabled)
        {
            setValueAndNotify(newValue);
        }
    }

    private void setValueAndNotify(int newValue)
    {
        final int oldValue = value;

        // Example: with value 5, setWeakValue(5) returns here, while setWeakValue(6) notifies with
        // (5, 6).
        if (oldValue == newValue)
        {
            return;
        }

        value = newValue;

        listener.onPropertyChanged(oldValue, newValue);
    }
}
