/*
 * Abstract value holder: get yields the value and isPresent reports whether one exists.
 */
package util.supplier;

import java.io.Serializable;

public abstract class Optional implements Serializable {
    private static final long serialVersionUID = 0;

    public abstract Object get();

    public abstract boolean isPresent();
}
