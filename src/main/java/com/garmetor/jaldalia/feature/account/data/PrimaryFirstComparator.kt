/*
 * Orders accounts so that primary ones come before the rest.
 */
package com.garmetor.jaldalia.feature.account.data

import com.garmetor.jaldalia.feature.account.domain.entity.Account

internal class PrimaryFirstComparator : Comparator<Account> {

    override fun compare(a: Account, b: Account): Int {
        // False sorts before true, so primary a against non-primary b gives -1.
        return compareValues(!a.isPrimary, !b.isPrimary)
    }
}
