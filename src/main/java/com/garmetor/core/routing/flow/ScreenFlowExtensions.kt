package com.garmetor.core.routing.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.core.ui.flow.ScreenFlowScope

/**
 * Pushes [content] on top of the stack, waits for its screen result, and returns it.
 *
 * Throws [IllegalStateException] if the result is missing or is not an [R].
 */
public suspend inline fun <reified R : Any> ScreenFlowScope.push(
  animation: NodeAnimation = NodeAnimation.Horizontal,
  noinline content: @Composable () -> R?,
): R {
  // Wrapping in movableContentOf lets the screen keep its composition state when it is moved to
  // another place in the tree.
  val result = pushAndAwait(
    content = movableContentOf { content() },
    animation = animation,
  )
  // R is reified, so this cast is checked at runtime; a null result and a wrong type both yield
  // null and end in error.
  return result.result as? R
    ?: error("expected ${R::class.java.simpleName} screen result but was ${result.result}")
}

/**
 * Replaces the current top with [content], waits for its screen result, and returns it.
 *
 * Throws [IllegalStateException] if the result is missing or is not an [R].
 */
public suspend inline fun <reified R : Any> ScreenFlowScope.replaceTop(
  transition: NodeAnimation = NodeAnimation.Horizontal,
  noinline content: @Composable () -> R?,
): R {
  val result = pushAndAwait(
    content = movableContentOf { content() },
    animation = transition,
    dropBeforePush = 1,
  )
  return result.result as? R
    ?: error("expected ${R::class.java.simpleName} screen result but was ${result.result}")
}
