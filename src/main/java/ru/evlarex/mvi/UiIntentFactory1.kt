/*
 * Turns calls with a payload of type T into UiIntent values pushed onto a shared
 * MutableSharedFlow, then passes the same payload to local observers. A random per-instance
 * factoryId marks each intent and alone decides equality, so same-named factories stay distinct.
 */
package ru.evlarex.mvi

import androidx.compose.runtime.Stable
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow

@Stable
class UiIntentFactory1<T>(override val name: String, private val sendRelay: MutableSharedFlow<UiIntent>) : (T) -> Unit, Consumer<T>, UiIntentFactory {
  /**
   * Per-instance sequence: the first emit gets id 0, the next 1, and so on.
   */
  private var nextId = 0L
  private val factoryId = UUID.randomUUID().toString()

  override fun accept(v: T) {
    emit(v)
  }

  /**
   * Replaced by a new list on each change, so emit walks a fixed snapshot; an action added twice
   * runs twice.
   */
  private var observers = emptyList<(payload: T) -> Unit>()

  fun addObserver(action: (T) -> Unit) = apply { observers += action }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UiIntentFactory1<*>) return false
    if (javaClass != other.javaClass) return false

    if (factoryId != other.factoryId) return false

    return true
  }

  override fun hashCode() = factoryId.hashCode()

  override fun invoke(p1: T) {
    emit(p1)
  }

  override fun isOwnerOf(intent: UiIntent) = intent.factoryId == factoryId

  fun removeObserver(action: (T) -> Unit) = apply { observers -= action }

  fun emit(payload: T) {
    sendRelay.tryEmit(UiIntent(nextId++, factoryId, name, payload))
    observers.forEach { it(payload) }
  }
}
