/*
 * Holds one named, timestamped attribute whose value is kept in one of three typed fields, along
 * with a type code and a unit string. Its value is read back as an Object, and it is written to a
 * parcel as numbered fields.
 */
package analytics;

import android.os.Parcel;
import android.os.Parcelable;

import app.util3.ParcelWriter;
import common.Checks;
import parcel.ParcelableBase;

/** A single user attribute. */
public final class UserAttribute extends ParcelableBase {
  public static final Parcelable.Creator<UserAttribute> CREATOR = new FromAccountLambda(6);
  public final int type;
  public final String name;
  public final long timestamp;
  public final Long longValue;
  public final Double doubleValue;
  public final String stringValue;
  public final String unit;

  /**
   * With type 1 the double value comes from fValue widened (1.5f gives 1.5) and dValue is ignored.
   * Any other type takes dValue directly. The long value is stored as given either way.
   */
  public UserAttribute(int type, String name, long timestamp, Long value, Float fValue, String stringValue, String unit, Double dValue) {
    super(0);
    this.type = type;
    this.name = name;
    this.timestamp = timestamp;
    this.longValue = value;
    if (type == 1) {
      this.doubleValue = fValue != null ? fValue.doubleValue() : null;
    } else {
      this.doubleValue = dValue;
    }
    this.stringValue = stringValue;
    this.unit = unit;
  }

  public UserAttribute(StoredAttribute attribute) {
    this(attribute.timestamp, attribute.value, attribute.name, attribute.origin);
  }

  /**
   * Always builds type 2 and keeps origin in unit. The value must be null, Long, String or Double;
   * anything else, such as an Integer, throws IllegalArgumentException.
   */
  public UserAttribute(long timestamp, Object value, String name, String origin) {
    super(0);
    Checks.checkNotEmpty(name);
    this.type = 2;
    this.name = name;
    this.timestamp = timestamp;
    this.unit = origin;
    if (value == null) {
      this.longValue = null;
      this.doubleValue = null;
      this.stringValue = null;
    } else if (value instanceof Long) {
      this.longValue = (Long) value;
      this.doubleValue = null;
      this.stringValue = null;
    } else if (value instanceof String) {
      this.longValue = null;
      this.doubleValue = null;
      this.stringValue = (String) value;
    } else if (value instanceof Double) {
      this.longValue = null;
      this.doubleValue = (Double) value;
      this.stringValue = null;
    } else {
      throw new IllegalArgumentException("User attribute given of un-supported type");
    }
  }


  /**
   * Checks long, then double, then string. The first constructor can set both long and double, and
   * in that case the long wins.
   */
  public final Object getValue() {
    if (longValue != null) {
      return longValue;
    }
    if (doubleValue != null) {
      return doubleValue;
    }
    if (stringValue != null) {
      return stringValue;
    }
    return null;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int requiredSize = ParcelWriter.beginSizeHeader(out, 20293);
    ParcelWriter.writeHeaderValue(out, 1, 4);
    out.writeInt(type);
    ParcelWriter.writeString(out, 2, name);
    ParcelWriter.writeHeaderValue(out, 3, 8);
    out.writeLong(timestamp);
    // Fields are written as 1, 2, 3, 4, 6, 7 and 8; field 5 is never written.
    ParcelWriter.writeLongValue(out, 4, longValue);
    ParcelWriter.writeString(out, 6, stringValue);
    ParcelWriter.writeString(out, 7, unit);
    Double dValue = doubleValue;
    // The double field is left out of the parcel entirely when it is null.
    if (dValue != null) {
      ParcelWriter.writeHeaderValue(out, 8, 8);
      out.writeDouble(dValue);
    }
    ParcelWriter.finishSizeHeader(out, requiredSize);
  }
}
