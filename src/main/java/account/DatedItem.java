/*
 * A ContentLoadStatus that also reports a LocalDate through date().
 */
package account;

import j$.time.LocalDate;

public interface DatedItem extends ContentLoadStatus {
    LocalDate date();
}
