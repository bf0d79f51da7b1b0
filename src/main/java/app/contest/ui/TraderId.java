/*
 * Holds a trader id whose equality, hash and text form all go through UserId helpers, so two
 * instances with matching ids compare equal.
 */
package app.contest.ui;

import cache.model.UserId;

import app.animation.SpecialEffectsUtil;

public final class TraderId implements ContentLambdaTwo {

public final long traderId;

public TraderId(long l) {
    this.traderId = l;
}

@Override
public final boolean equals(Object other) {
    return this == other || other instanceof TraderId that && UserId.isSame(this.traderId, that.traderId);
}

@Override
public final int hashCode() {
    return UserId.hash(this.traderId);
}

@Override
public final String toString() {
    return SpecialEffectsUtil.concat3Builder("Trader(id=", UserId.describe(this.traderId), ")");
}
}
