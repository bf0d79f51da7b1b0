/*
 * Holds a zoomable view's saved offset, zoom, centroid and optional adjuster info as a Parcelable
 * data class. writeToParcel writes the fields in a fixed order: a long, a float, a long, then a
 * presence int followed by the nested info. The CREATOR must read them back in that same order.
 */
package app.sync

import android.os.Parcel
import android.os.Parcelable

data class ZoomableSavedState(
    val userOffset: Long,
    val userZoom: Float,
    val centroid: Long,
    val stateAdjusterInfo: ContestModelCompanion?) : Parcelable {

    override fun toString(): String {
        return (((("ZoomableSavedState(userOffset=" + userOffset) + ", userZoom=" + userZoom.toString()) + ", centroid=" + centroid.toString()) + ", stateAdjusterInfo=" + stateAdjusterInfo.toString()) + ")"
    }

    override fun hashCode(): Int {
        var result = userOffset.hashCode()
        result = 31 * result + userZoom.hashCode()
        result = 31 * result + centroid.hashCode()
        result = 31 * result + (stateAdjusterInfo?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZoomableSavedState) return false
        if (userOffset != other.userOffset) return false
        // compareTo is used for the float, so NaN equals NaN and 0.0f differs from -0.0f. This
        // matches Float.hashCode.
        if (userZoom.compareTo(other.userZoom) != 0) return false
        if (centroid != other.centroid) return false
        if (stateAdjusterInfo != other.stateAdjusterInfo) return false
        return true
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userOffset)
        dest.writeFloat(userZoom)
        dest.writeLong(centroid)
        // The 0 or 1 marker comes before the optional info so a reader can tell whether nested
        // data follows.
        if (stateAdjusterInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            stateAdjusterInfo.writeToParcel(dest, flags)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField val CREATOR: Parcelable.Creator<ZoomableSavedState> = GetInternalTransferRequestResponseCompanion(0)
    }
}
