/*
 * Boolean counterpart of SmartProperty without upstream linking. setWeakValue changes the value
 * only until the first setStrongValue call, which disables weak writes for good, even if its
 * listener throws. Both paths go through setValueAndNotify, which calls the listener with the old
 * and new value only when the value actually changes. The value starts false unless it is given to
 * the constructor.
 */
package com.ixvevio.core.framework;

public class SmartPropertyBoolean {
    public interface IPropertyChangeListener {
        void onPropertyChanged(boolean oldValue, boolean newValue);
    }

    private boolean value;
    private final IPropertyChangeListener listener;

    private boolean weakUpdatesEnabled = true;

    public SmartPropertyBoolean(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    public SmartPropertyBoolean(IPropertyChangeListener listener, boolean value) {
        this.listener = listener;
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        return value == ((SmartPropertyBoolean) o).value;
    }

    @Override
    public int hashCode() {
        return (value ? 1 : 0);
    }

    @Override
    public String toString()
    {
        return Boolean.toString(value);
    }

    public void setStrongValue(boolean newValue)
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

    public void setWeakValue(boolean newValue)
    {
        if (weakUpdatesEnabled)
        {
            setValueAndNotify(newValue);
        }
    }

    private void setValueAndNotify(boolean newValue)
    {
        final boolean oldValue = value;

        // For the same value this returns before the listener is called, so writing true over true
        // causes no notification.
        if (oldValue == newValue)
        {
            return;
        }

        value = newValue;

        listener.onPropertyChanged(oldValue, newValue);
    }
}
