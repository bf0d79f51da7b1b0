/*
 * Holds a QR code's background and code colours as packed long values; equality, hash and text all
 * go through the r_2 colour helpers and w_2.a.
 */
package qrcode;

import r70.w_2;

import app.graphics.paint.r_2;

import y.y_2;

public final class QrCodeColors {
   public final long backgroundColor;
   public final long codeColor;

   public QrCodeColors(long backgroundColor, long codeColor) {
      this.backgroundColor = backgroundColor;
      this.codeColor = codeColor;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QrCodeColors)) {
         return false;
      } else {
         QrCodeColors that = (QrCodeColors)other;
         if (!r_2.c(this.backgroundColor, that.backgroundColor)) {
            return false;
         } else {
            return r_2.c(this.codeColor, that.codeColor);
         }
      }
   }

   @Override
   public final int hashCode() {
      long background = this.backgroundColor;
      int unusedColorField = r_2.h;
      // Combines the two colour hashes as h(background) * 31 + h(code), matching equals, which
      // needs both colours to match.
      return w_2.a(background) * 31 + w_2.a(this.codeColor);
   }

   @Override
   public final String toString() {
      return y_2.g("QrCodeColors(backgroundColor=", r_2.i(this.backgroundColor), ", codeColor=", r_2.i(this.codeColor), ")");
   }
}
