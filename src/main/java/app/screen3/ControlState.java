/*
 * Settable checked flag and index, plus count, length, active and empty queries for a control.
 */
package app.screen3;

public interface ControlState {
    void setChecked(boolean checked);

    int getCount();

    void setIndex(int index);

    int getIndex();

    boolean isActive();

    int getLength();

    boolean isEmpty();
}
