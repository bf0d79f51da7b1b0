/*
 * Immutable holder of four integer edges and a float scale that can be written to a Parcel.
 * writeToParcel opens a size header and writes each field after a header value that carries the
 * field's id, 2 through 6, and size 4. It then closes the header.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;
import app.util3.ParcelWriter;
import parcelable.ParcelableBase;

public final class PaddingSpec extends ParcelableBase {
    public static final Parcelable.Creator<PaddingSpec> CREATOR = new ParcelCreator(0);
    public final int bottom;
    public final int left;
    public final int right;
    public final float scale;
    public final int top;

    public PaddingSpec(int left, int top, int right, int bottom, float scale) {
        super(0);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.scale = scale;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // start marks where the size header begins. finishSizeHeader needs it to record the
        // written length, so every field write must sit between these two calls.
        int start = ParcelWriter.beginSizeHeader(parcel, 20293);
        ParcelWriter.writeHeaderValue(parcel, 2, 4);
        parcel.writeInt(this.left);
        ParcelWriter.writeHeaderValue(parcel, 3, 4);
        parcel.writeInt(this.top);
        ParcelWriter.writeHeaderValue(parcel, 4, 4);
        parcel.writeInt(this.right);
        ParcelWriter.writeHeaderValue(parcel, 5, 4);
        parcel.writeInt(this.bottom);
        ParcelWriter.writeHeaderValue(parcel, 6, 4);
        parcel.writeFloat(this.scale);
        ParcelWriter.finishSizeHeader(parcel, start);
    }
}
