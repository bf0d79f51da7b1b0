/*
 * Wraps a Bundle so it can be passed as a parcelable and iterated over its keys. Reads and writing
 * to a parcel go through the same wrapped bundle, and the parcel receives a copy of it rather than
 * the instance itself.
 */
package analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import app.util3.ParcelWriter;
import parcel.ParcelableBase;

/** A parcelable wrapper around a bundle of parameters. */
public final class CurrencyBundle extends ParcelableBase implements Iterable {
  /**
   * Parcel creator shared with other parcelable types and selected by its constructor argument.
   */
  public static final Parcelable.Creator<CurrencyBundle> CREATOR = new FromAccountLambda(2);

  public final Bundle bundle;

  public CurrencyBundle(Bundle bundle) {
    super(0);
    this.bundle = bundle;
  }

  public final Bundle copyBundle() {
    return new Bundle(this.bundle);
  }

  @Override
  public final Iterator iterator() {
    // The returned iterator walks the bundle's key set, so its order is the key set's order.
    AccountKind iterator = new AccountKind(0);
    iterator.keyIterator = this.bundle.keySet().iterator();
    return iterator;
  }

  public final String getCurrency() {
    return bundle.getString("currency");
  }

  public final Double getValue() {
    // Bundle.getDouble yields 0.0 when the key is missing, so this never returns null.
    return bundle.getDouble("value");
  }

  @Override
  public final String toString() {
    return bundle.toString();
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int requiredSize = ParcelWriter.beginSizeHeader(out, 20293);
    // The bundle is written as field 2, between the size header and the call that finishes it.
    ParcelWriter.writeBundle(out, 2, copyBundle());
    ParcelWriter.finishSizeHeader(out, requiredSize);
  }
}
