/*
 * A marker whose equality, hash and text depend only on its class and the shared MarketState.
 */
package app.screens2;

import my.MarketState;

public final class MarketIdle implements Marker {
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MarketIdle)) {
      return false;
    }
    // This compares MarketState.INSTANCE with itself, so any two MarketIdle objects are equal.
    return MarketState.INSTANCE.equals(MarketState.INSTANCE);
  }

  @Override
  public final int hashCode() {
    return -196594733;
  }

  @Override
  public final String toString() {
    return "Market(state=" + MarketState.INSTANCE + ")";
  }
}
