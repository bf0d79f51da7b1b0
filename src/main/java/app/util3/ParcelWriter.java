/*
 * Writes tagged fields into a Parcel, each starting with an int header that holds the field id in
 * the low 16 bits and a size in the high 16 bits. Variable-size fields put 0xFFFF in the size bits
 * and follow the header with a separate size int. beginSizeHeader reserves that int and
 * finishSizeHeader patches it once the payload is written, so the two calls must always be paired
 * around exactly one payload. A null value writes nothing, leaving the field absent. mapConfig
 * stands apart and converts a copy configuration into the model type.
 */
package app.util3;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.util.NumericFieldKt;
import app.ralvovo.model.CopyLimit;
import app.ralvovo.model.CopyingConfiguration;

import java.util.List;

public abstract class ParcelWriter {

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value == null) return;
        int savedPos = beginSizeHeader(parcel, id);
        parcel.writeBundle(value);
        finishSizeHeader(parcel, savedPos);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value == null) return;
        int savedPos = beginSizeHeader(parcel, id);
        parcel.writeStrongBinder(value);
        finishSizeHeader(parcel, savedPos);
    }

    /**
     * This is a fixed-size field: the size 8 goes straight into the header, so no patching is
     * needed.
     */
    public static void writeLongValue(Parcel parcel, int id, Long value) {
        if (value == null) return;
        writeHeaderValue(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int parcelableFlags) {
        if (value == null) return;
        int savedPos = beginSizeHeader(parcel, id);
        value.writeToParcel(parcel, parcelableFlags);
        finishSizeHeader(parcel, savedPos);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) return;
        int savedPos = beginSizeHeader(parcel, id);
        parcel.writeString(value);
        finishSizeHeader(parcel, savedPos);
    }

    /**
     * After the count, each element is preceded by an int: 0 for null, otherwise the element's
     * byte length, written by stepping back over the placeholder 1 once the element is written.
     * Example: a child that takes 12 bytes leaves 12 in that int, and the position ends just after
     * the child.
     */
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] values, int parcelableFlags) {
        if (values == null) return;
        int savedPos = beginSizeHeader(parcel, id);
        int count = values.length;
        parcel.writeInt(count);
        for (int i = 0; i < count; i++) {
            Parcelable child = values[i];
            if (child == null) {
                parcel.writeInt(0);
            } else {
                int intEnd = parcel.dataPosition();
                parcel.writeInt(1);
                int start = parcel.dataPosition();
                child.writeToParcel(parcel, parcelableFlags);
                int end = parcel.dataPosition();
                parcel.setDataPosition(intEnd);
                parcel.writeInt(end - start);
                parcel.setDataPosition(end);
            }
        }
        finishSizeHeader(parcel, savedPos);
    }

    /**
     * Uses the same layout as writeParcelableArray, but every item is written with flags 0, and
     * each element must implement Parcelable or the cast throws.
     */
    public static void writeParcelableList(Parcel parcel, int id, List list) {
        if (list == null) return;
        int savedPos = beginSizeHeader(parcel, id);
        int count = list.size();
        parcel.writeInt(count);
        for (int i = 0; i < count; i++) {
            Parcelable item = (Parcelable) list.get(i);
            if (item == null) {
                parcel.writeInt(0);
            } else {
                int intEnd = parcel.dataPosition();
                parcel.writeInt(1);
                int start = parcel.dataPosition();
                item.writeToParcel(parcel, 0);
                int end = parcel.dataPosition();
                parcel.setDataPosition(intEnd);
                parcel.writeInt(end - start);
                parcel.setDataPosition(end);
            }
        }
        finishSizeHeader(parcel, savedPos);
    }

    // Header word: field id in the low 16 bits, payload size in the high 16 bits.
    public static void writeHeaderValue(Parcel parcel, int id, int value) {
        // id and value must each fit in 16 bits; a larger id would spill into the size bits.
        parcel.writeInt(id | value << 16);
    }

    // Writes a header with a placeholder size and returns the position where the payload starts.
    public static int beginSizeHeader(Parcel parcel, int id) {
        // Example: a header at position 100 puts the placeholder at 104 and returns 108, where the
        // payload starts.
        parcel.writeInt(-65536 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Goes back to the placeholder and fills in the real payload size.
    public static void finishSizeHeader(Parcel parcel, int savedPos) {
        // Continuing the example, a payload ending at 128 stores 20 at position 104 and leaves the
        // position at 128, so writing continues after the payload.
        int end = parcel.dataPosition();
        parcel.setDataPosition(savedPos - 4);
        parcel.writeInt(end - savedPos);
        parcel.setDataPosition(end);
    }

    /**
     * Amounts are parsed with parseDecimalOrZero, and the remaining fields are copied as they are.
     * takeProfit and stopLoss must be non-null, or reading their fields throws a
     * NullPointerException.
     */
    public static final CopyingConfiguration mapConfig(app.copy.config.CopyingConfiguration value) {
        return new CopyingConfiguration(
                NumericFieldKt.parseDecimalOrZero(value.amount),
                NumericFieldKt.parseDecimalOrZero(value.volume),
                NumericFieldKt.parseDecimalOrZero(value.tradeVolumePercent),
                value.copyType,
                value.copyOpenedTrades,
                new CopyLimit(
                        NumericFieldKt.parseDecimalOrZero(value.takeProfit.amount),
                        value.takeProfit.type,
                        value.takeProfit.enabled
                ),
                new CopyLimit(
                        NumericFieldKt.parseDecimalOrZero(value.stopLoss.amount),
                        value.stopLoss.type,
                        value.stopLoss.enabled
                ),
                value.pause
        );
    }
}
