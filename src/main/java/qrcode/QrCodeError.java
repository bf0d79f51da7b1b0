/*
 * Error state holding the WriterException from QR encoding; equals, hashCode and toString all
 * defer to that cause, so it must not be null.
 */
package qrcode;

import com.google.zxing.WriterException;

public final class QrCodeError implements QrCodeState {
   public final WriterException cause;

   public QrCodeError(WriterException cause) {
      this.cause = cause;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof QrCodeError) {
            QrCodeError that = (QrCodeError)other;
            // Two errors are equal only when their causes compare equal.
            if (!this.cause.equals(that.cause)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.cause.hashCode();
   }

   @Override
   public final String toString() {
      return "Error(cause=" + this.cause + ")";
   }
}
