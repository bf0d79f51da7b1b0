/*
 * Declares one accessor, instrument, that returns an AccountId value.
 */
package app.chart.model;

import cache.model.AccountId;

public interface HasSymbol {
     AccountId instrument();
}
