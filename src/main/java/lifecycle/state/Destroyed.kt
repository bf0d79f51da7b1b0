/*
 * Lifecycle event with configuration and key only; instance() always returns null, and equality
 * compares both.
 */
package lifecycle.state

data class Destroyed constructor(
  private val configuration: Any,
  private val key: Any
) : StateEvent() {

  override fun configuration(): Any {
    return configuration
  }

  override fun instance(): Any? {
    return null
  }

  override fun key(): Any? {
    return key
  }
}
