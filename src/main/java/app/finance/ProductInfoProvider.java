/*
 * Extends InfoProvider with a Deposit for details and a title string.
 */
package app.finance;

import app.network.model.Deposit;

public interface ProductInfoProvider extends InfoProvider {
    Deposit getDetails();

    String getTitle();
}
