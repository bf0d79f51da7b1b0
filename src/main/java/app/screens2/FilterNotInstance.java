/*
 * A Function1 over a List whose steps are chosen by kind. Kinds 0 and 1 run the same steps: drop
 * every item whose runtime class is exactly TradersState2, so subclasses survive, then pass the
 * survivors and the owner to s70.d0_2.Y. Any other kind skips the filter and gives Y the result of
 * s70.d0_2.B(1, list) together with the owner.
 */
package app.screens2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Replaces entries of the owner's exact class in a list by the owner itself, appended at the end. */
public final class FilterNotInstance implements Function1 {
  public final int kind;
  public final TradersState2 owner;

  public FilterNotInstance(TradersState2 tradersState2, int defPrefix) {
    this.kind = defPrefix;
    this.owner = tradersState2;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        {
          Iterable iterable = (Iterable) (List) obj;
          ArrayList selected = new ArrayList<>();
          for (Object item : iterable) {
            // Elements must be non-null, since getClass is called on each one.
            if (item.getClass() == TradersState2.class) {
              continue;
            }
            selected.add(item);
          }
          return s70.d0_2.Y(selected, this.owner);
        }
      case 1:
        {
          Iterable iterable2 = (Iterable) (List) obj;
          ArrayList selected2 = new ArrayList<>();
          for (Object item2 : iterable2) {
            if (item2.getClass() == TradersState2.class) {
              continue;
            }
            selected2.add(item2);
          }
          return s70.d0_2.Y(selected2, this.owner);
        }
      default:
        // Drops the first entry and appends the owner.
        return s70.d0_2.Y((Collection) s70.d0_2.B(1, (List) obj), this.owner);
    }
  }
}
