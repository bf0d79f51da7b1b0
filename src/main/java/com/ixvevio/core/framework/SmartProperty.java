/*
 * Holds a value with change notification and two write levels: weak writes apply until the first
 * strong write, after which only strong writes change the value. Writing an equal value (by
 * Objects.equals) notifies nobody. The upstream constructor links this property to another one: it
 * copies the upstream value and installs a LinkedChangeListener on the upstream. Upstream changes
 * then arrive here as weak writes and still reach the upstream's previous listener, and the first
 * completed strong write here restores that listener.
 */
package com.ixvevio.core.framework;

import java.util.Objects;

public final class SmartProperty<T> {
    public interface IPropertyChangeListener {
        void onPropertyChanged(Object oldValue, Object newValue);
    }

    private T value;
    private IPropertyChangeListener listener;

    private SmartProperty<T> upstream;
    private IPropertyChangeListener upstreamListener;

    private boolean weakUpdatesEnabled = true;

    public SmartProperty(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    public SmartProperty(IPropertyChangeListener listener, T value) {
        this.listener = listener;
        this.value = value;
    }

    public SmartProperty(SmartProperty<T> upstream, IPropertyChangeListener listener) {
        this.listener = listener;
        this.upstream = upstream;

        value = upstream.getValue();

        // If another property already linked to this upstream, the saved listener is that
        // property's LinkedChangeListener, so changes pass down the chain.
        upstreamListener = upstream.listener;
        upstream.listener = new LinkedChangeListener();
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SmartProperty.class != o.getClass())
            return false;

        SmartProperty that = (SmartProperty) o;
        // Equality and hashCode look only at the stored value, not at listeners or link state.
        return (value != null ? value.equals(that.value) : that.value == null);
    }

    @Override
    public int hashCode()
    {
        return (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString()
    {
        // Gives "null" while the value is null.
        return String.valueOf(value);
    }

    public void setStrongValue(T newValue)
    {
        try
        {
            setValueAndNotify(newValue);

            if (upstream != null)
            {
                upstream.listener = upstreamListener;
            }
        }
        finally
        {
            // Sits in finally, so even a strong write whose listener throws blocks later weak
            // writes. In that case the upstream restore above is skipped.
            weakUpdatesEnabled = false;
        }
    }

    public void setWeakValue(T newValue)
    {
        if (weakUpdatesEnabled)
        {
            setValueAndNotify(newValue);
        }
    }

    private void setValueAndNotify(T newValue)
    {
        if (Objects.equals(value, newValue))
        {
            return;
        }

        final T oldValue = value;
        value = newValue;

        listener.onPropertyChanged(oldValue, newValue);
    }

    private class LinkedChangeListener implements IPropertyChangeListener
    {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            // This weak write is ignored once this property has had a strong write, but the
            // upstream's own listener is still called.
            SmartProperty.this.setWeakValue((T)newValue);

            if (upstreamListener != null)
            {
                upstreamListener.onPropertyChanged(oldValue, newValue);
            }
        }
    }
}
