/*
 * Plain mutable holder for a float offset, an index and a slot number; it has no logic.
 */
package app.ui.list;

public final class SlotPosition {
  public float offset;
  public int index;
  public int slot;
}
