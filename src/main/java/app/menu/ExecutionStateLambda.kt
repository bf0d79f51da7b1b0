/*
 * Two helpers gate a caller's action on whether a predicate's result equals SuccessState, and
 * otherwise return the value unchanged.
 */
package app.menu

import app.loading.LoadState

fun updateIfSuccess(
  value: Any?,
  state: LoadState,
  predicate: (Any?) -> Any?,
  action: (Any?, Boolean) -> Any?,
): Any? {
  // The Boolean passed to action is true only while the load state is Running.
  return if (predicate(value) == SuccessState) {
    action(value, state == LoadState.Running)
  } else {
    value
  }
}

fun updateWithMarker(
  value: Any?,
  state: LoadState,
  predicate: (Any?) -> Any?,
  action: (Any?, Any?) -> Any?,
): Any? {
  val marker = predicate(value)
  return if (marker != SuccessState) {
    // While running, BaseOption replaces the predicate's marker as the action's second argument.
    action(value, if (state == LoadState.Running) BaseOption else marker)
  } else {
    value
  }
}
