/*
 * Lifecycle event carrying a configuration, instance and key; as a data class, equality compares
 * all three.
 */
package lifecycle.state

data class Created constructor(
  private val configuration: Any,
  private val instance: Any,
  private val key: Any,
  ) : StateEvent() {

  override fun configuration(): Any {
    return configuration
  }

  override fun instance(): Any? {
    return instance
  }

  override fun key(): Any? {
    return key
  }
}
