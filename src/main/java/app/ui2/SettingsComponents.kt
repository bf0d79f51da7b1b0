/*
 * Builds settings rows for the app's screens and checks whether a camera reports a usable flash.
 * SettingsRow shows an optional leading icon, a one-line label from a string resource and an
 * optional trailing icon. SettingsTextRow shows a title, a right-aligned value and a fixed
 * chevron. Both rows take their colours and text style from the theme composition locals. The
 * flash check reads FLASH_INFO_AVAILABLE and turns a missing key or a buffer underflow into false,
 * logging which case happened.
 */
package app.ui2

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.camera.core.Logger
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.HorizontalSpacer
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.litefinance.cabinet.R
import java.nio.BufferUnderflowException

@Composable
public fun SettingsRow(textRes: Int,
   modifier: Modifier,
   iconRes: Int? = null,
   iconColor: Color = LocalAppColors.current.iconTint,
   trailingIconRes: Int? = R.drawable.ic_chevron_forward_24,
   trailingColor: Color = LocalAppColors.current.chevronTint
) {
   // The caller's modifier comes first, so its click or background covers the padded area. The
   // label's weight(1f) takes the leftover width, which pushes the trailing icon to the end and
   // cuts long text with an ellipsis.
   Row(modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
      // A null iconRes drops both the icon and its 12dp spacer, so the label starts right at the
      // padding.
      if (iconRes != null) {
         Icon(painter = painterResource(iconRes), contentDescription = null, tint = iconColor)
         HorizontalSpacer(12.dp)
      }
      Text(
         text = stringResource(textRes),
         modifier = Modifier.weight(1f).padding(end = 12.dp),
         color = LocalAppColors.current.textPrimary,
         overflow = TextOverflow.Ellipsis,
         maxLines = 1,
         style = LocalAppTypography.current.body
      )
      // Only the trailing icon is centered vertically, because the Row itself sets no vertical
      // alignment.
      if (trailingIconRes != null) {
         Icon(
            painter = painterResource(trailingIconRes),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = trailingColor
         )
      }
   }
}

@Composable
public fun SettingsTextRow(title: String,
   value: String,
   modifier: Modifier,
   iconRes: Int? = null,
   iconColor: Color = LocalAppColors.current.iconTint
) {
   Row(
      modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
      verticalAlignment = Alignment.CenterVertically
   ) {
      if (iconRes != null) {
         Icon(painter = painterResource(iconRes), contentDescription = null, tint = iconColor)
         HorizontalSpacer(12.dp)
      }
      // The title has no weight and keeps its natural width. The weighted value takes the
      // remaining space and is right-aligned, so a long value is truncated first.
      Text(
         text = title,
         color = LocalAppColors.current.textPrimary,
         overflow = TextOverflow.Ellipsis,
         maxLines = 1,
         style = LocalAppTypography.current.body
      )
      Text(
         text = value,
         modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
         color = LocalAppColors.current.textSecondary,
         textAlign = TextAlign.End,
         overflow = TextOverflow.Ellipsis,
         maxLines = 1,
         style = LocalAppTypography.current.body
      )
      // Unlike in SettingsRow, this chevron can't be removed or recoloured.
      Icon(
         painter = painterResource(R.drawable.ic_chevron_forward_24),
         contentDescription = null,
         tint = LocalAppColors.current.chevronTint
      )
   }
}

@JvmName(name = "isFlashAvailable")
public fun isFlashAvailable(cameraCharacteristicsCompat: CameraCharacteristicsCompat): Boolean {
   // A BufferUnderflowException from the lookup is caught and the result becomes false. Devices
   // matched by FlashAvailabilityBufferUnderflowQuirk log at debug level, and all others log at
   // error level with the exception attached.
   val flashAvailable: Boolean? = try {
      cameraCharacteristicsCompat.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
   } catch (e: BufferUnderflowException) {
      if (DeviceQuirks.get(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
         Logger.d(
            "FlashAvailability",
            String.format(
               "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
               Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
            )
         )
      } else {
         Logger.e(
            "FlashAvailability",
            String.format(
               "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
               Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
            ),
            e
         )
      }

      false
   }

   // Null here means the key was absent. The catch branch yields false, not null, so this warning
   // never follows an underflow.
   if (flashAvailable == null) {
      Logger.w("FlashAvailability", "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.")
   }

   // The result is true only when the key is present and true. For example, a missing key gives
   // null, which becomes false here.
   return flashAvailable ?: false
}
