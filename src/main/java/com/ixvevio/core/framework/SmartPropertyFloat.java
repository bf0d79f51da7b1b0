/*
 * float counterpart of SmartPropertyBoolean. Weak writes apply until the first strong write, after
 * which only strong writes change the value. The listener hears only real changes, and the value
 * starts at 0.0f unless it is given.
 */
package com.ixvevio.core.framework;

public class SmartPropertyFloat {
    public interface IPropertyChangeListener {
        void onPropertyChanged(float oldValue, float newValue);
    }

    private float value;
    private final IPropertyChangeListener listener;

    private boolean weakUpdatesEnabled = true;

    public SmartPropertyFloat(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    public SmartPropertyFloat(IPropertyChangeListener listener, float value) {
        this.listener = listener;
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final SmartPropertyFloat that = (SmartPropertyFloat) o;

        // Float.compare separates 0.0f from -0.0f and equates NaN with NaN, matching Float.equals.
        return Float.compare(that.value, value) == 0;
    }

    @Override
    public int hashCode()
    {
        // Because -0.0f == +0.0f, both zeros hash to 0. Every other value hashes to its canonical
        // bit pattern from floatToIntBits.
        return (value != +0.0f ? Float.floatToIntBits(value) : 0);
    }

    @Override
    public String toString()
    {
        return Float.toString(value);
    }

    public void setStrongValue(float newValue)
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

    public void setWeakValue(float newValue)
    {
        if (weakUpdatesEnabled)
        {
            setValueAndNotify(newValue);
        }
    }

    private void setValueAndNotify(float newValue)
    {
        final float oldValue = value;

        // Uses primitive ==, so writing -0.0f over 0.0f is not a change and raises no
        // notification.
        if (oldValue == newValue)
        {
            return;
        }

        value = newValue;

        listener.onPropertyChanged(oldValue, newValue);
    }
}
