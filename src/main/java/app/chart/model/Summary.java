/*
 * Declares two accessors: an account amount as Money and an opening time.
 */
package app.chart.model;

import currency2.Money;
import java.time.LocalDateTime;

public interface Summary {

    Money account();

    LocalDateTime openedAt();
}
