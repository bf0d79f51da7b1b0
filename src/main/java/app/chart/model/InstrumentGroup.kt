/*
 * Couples a server number and group name with an instruments list and a favorite-symbols list into
 * a value whose equality and hash cover all four fields.
 */
package app.chart.model

class InstrumentGroup(val server: Int, val name: String, val instruments: List<*>, val favoritesInstrumentSymbols: List<*>) {
  /**
   * The lists compare element by element in order, so the same favorites listed in another order
   * make two groups unequal.
   */
  override fun equals(other: Any?) = this === other || other is InstrumentGroup && server == other.server && name == other.name && instruments == other.instruments && favoritesInstrumentSymbols == other.favoritesInstrumentSymbols

  override fun hashCode(): Int {
    var result = server.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + instruments.hashCode()
    result = 31 * result + favoritesInstrumentSymbols.hashCode()
    return result
  }

  override fun toString() = "InstrumentGroup(server=" + server + ", name=" + name + ", instruments=" + instruments + ", favoritesInstrumentSymbols=" + favoritesInstrumentSymbols + ")"
}
