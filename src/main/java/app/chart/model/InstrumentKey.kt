/*
 * Pairs a server number with a group name as a value key. Its hash is 31 * server +
 * group.hashCode(), so server 3 gives 93 plus the group's hash.
 */
package app.chart.model

class InstrumentKey(val server: Int, val group: String) {
  override fun equals(other: Any?) = this === other || other is InstrumentKey && server == other.server && group == other.group

  override fun hashCode(): Int {
    var result = server.hashCode()
    result = 31 * result + group.hashCode()
    return result
  }

  override fun toString() = "InstrumentKey(server=" + server + ", group=" + group + ")"
}
