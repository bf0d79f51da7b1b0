/*
 * Adapts a Unit-payload UiIntentFactory1 so a no-argument call, accept or emit sends an intent
 * through the shared relay, with ownership and hashing delegated to the wrapped factory.
 */
package ru.evlarex.mvi

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.MutableSharedFlow

@Stable
class UiIntentFactory0(override val name: String, sendRelay: MutableSharedFlow<UiIntent>) : () -> Unit, Consumer<Unit>, UiIntentFactory {
  private val wrapped = UiIntentFactory1<Unit>(name, sendRelay)

  // Also equal to the wrapped factory itself
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    return when (other) {
      is UiIntentFactory0 -> wrapped == other.wrapped
      else -> wrapped == other
    }
  }

  override fun hashCode() = wrapped.hashCode()

  override fun invoke() {
    emit()
  }

  override fun isOwnerOf(intent: UiIntent) = wrapped.isOwnerOf(intent)

  override fun accept(v: Unit) {
    wrapped.emit(Unit)
  }

  fun emit() {
    wrapped.emit(Unit)
  }
}
