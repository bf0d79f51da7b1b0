// Stand-in for card.io (io.card:android-sdk, an AAR that no registry here serves), a plain stand-in
// for a card-scanning engine: CardIOActivity is the scan screen; with no camera engine it scans no
// card and finishes with RESULT_CANCELED. CreditCard is the scan result it would put under the
// "io.card.payment.scanResult" extra.
package io.card.payment

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class CardIOActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}

class CreditCard(
    @JvmField val cardNumber: String?,
    @JvmField val expiryMonth: Int,
    @JvmField val expiryYear: Int,
    @JvmField val cvv: String?,
    @JvmField val postalCode: String?,
    @JvmField val cardholderName: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardNumber)
        dest.writeInt(expiryMonth)
        dest.writeInt(expiryYear)
        dest.writeString(cvv)
        dest.writeString(postalCode)
        dest.writeString(cardholderName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCard> = object : Parcelable.Creator<CreditCard> {
            override fun createFromParcel(source: Parcel) = CreditCard(
                source.readString(), source.readInt(), source.readInt(), source.readString(), source.readString(), source.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<CreditCard>(size)
        }
    }
}
