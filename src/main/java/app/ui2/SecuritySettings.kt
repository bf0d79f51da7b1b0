// kotlin-reflect internals are needed to reach the members behind a function's callers
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.AppDivider
import app.ui.theme.LocalAppColors
import com.litefinance.cabinet.R
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod

@Composable
public fun AuthSettingsSection(onChangePassword: () -> Unit, onAuthentication: () -> Unit, modifier: Modifier = Modifier) {
   // Both rows share one rounded card background, so the divider sits inside a single card. The
   // rows take plain clickable modifiers rather than backgrounds of their own.
   Column(
      modifier = modifier
         .fillMaxWidth()
         .cardBackground(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp))
   ) {
      SettingsRow(R.string.changePassword, Modifier.clickable(onClick = onChangePassword), R.drawable.ic_lock_24_bulk)
      // The 16dp start inset matches SettingsRow's 16dp horizontal padding, so the divider lines
      // up with the row content instead of the card edge.
      AppDivider(Modifier.padding(start = 16.dp), thickness = 0.5.dp)
      SettingsRow(R.string.authentication, Modifier.clickable(onClick = onAuthentication), R.drawable.ic_shield_check_24_bulk)
   }
}

@Composable
public fun SecurityMenu(onPinCodeAndBiometry: () -> Unit,
   onChangePassword: () -> Unit,
   onAuthentication: () -> Unit,
   onDevices: () -> Unit,
   onDeleteAccount: () -> Unit,
   modifier: Modifier = Modifier
) {
   // The column scrolls and puts 24dp between cards. The bottom padding comes after the scroll
   // modifier, so it is part of the scrolled content.
   Column(
      modifier = modifier
         .fillMaxWidth()
         .contentScroll(rememberContentScrollState())
         .padding(bottom = 16.dp),
      verticalArrangement = Arrangement.spacedBy(24.dp)
   ) {
      // Standalone rows pass their click handler to cardBackground, so each one is a separate
      // clickable card, unlike the grouped rows in AuthSettingsSection.
      SettingsRow(
         R.string.pinCodeAndBiometry,
         Modifier.cardBackground(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp), onClick = onPinCodeAndBiometry),
         R.drawable.ic_key_24_bulk
      )
      AuthSettingsSection(onChangePassword, onAuthentication)
      SettingsRow(
         R.string.devices,
         Modifier.cardBackground(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp), onClick = onDevices),
         R.drawable.ic_devices_24_bulk
      )
      // Account deletion uses the danger tint and passes null for trailingIconRes to remove the
      // default chevron.
      SettingsRow(
         R.string.security_deleteAccount,
         Modifier.cardBackground(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp), onClick = onDeleteAccount),
         R.drawable.ic_trash_24_bulk,
         iconColor = LocalAppColors.current.danger,
         trailingIconRes = null
      )
   }
}

/** Returns false as soon as one JVM member backing this callable is not accessible. */
@JvmName(name = "isCallableAccessible")
public fun KCallable<*>.isCallableAccessible(): Boolean {
   // KMutableProperty is tested before KProperty because every mutable property is also a
   // KProperty, and the other order would skip the setter check. Each check compares with false,
   // so a null member, such as a property with no backing field, counts as accessible.
   if (this is KMutableProperty<*>) {
      if (this.javaField?.isAccessible == false) {
         return false
      }
      if (this.getter.javaMethod?.isAccessible == false) {
         return false
      }
      if (this.setter.javaMethod?.isAccessible == false) {
         return false
      }
   } else if (this is KProperty<*>) {
      if (this.javaField?.isAccessible == false) {
         return false
      }
      if (this.getter.javaMethod?.isAccessible == false) {
         return false
      }
   } else if (this is KProperty.Getter<*>) {
      // A getter or setter reference is checked against its own method and against the field of
      // the property it belongs to.
      if (this.property.javaField?.isAccessible == false) {
         return false
      }
      if (this.javaMethod?.isAccessible == false) {
         return false
      }
   } else if (this is KMutableProperty.Setter<*>) {
      if (this.property.javaField?.isAccessible == false) {
         return false
      }
      if (this.javaMethod?.isAccessible == false) {
         return false
      }
   } else {
      // A callable that is not a property, an accessor or a function gets an exception here
      // instead of a result.
      if (this !is KFunction<*>) {
         throw UnsupportedOperationException("Unknown callable: " + this + " (" + this.javaClass + ")")
      }
      if (this.javaMethod?.isAccessible == false) {
         return false
      }
      // Functions also have their reflect implementation's caller and default caller checked. The
      // safe cast skips members that are not an AccessibleObject, and a null implementation or
      // caller skips that check.
      val callerMember = this.asKCallableImpl()?.caller?.member
      if ((callerMember as? AccessibleObject)?.isAccessible == false) {
         return false
      }
      val defaultCallerMember = this.asKCallableImpl()?.defaultCaller?.member
      if ((defaultCallerMember as? AccessibleObject)?.isAccessible == false) {
         return false
      }
   }
   // This is reached only when no checked member reported isAccessible as false.
   return true
}
