/*
 * Field-less filter whose toString and hash are built only from the constants ReceiveStatus.All
 * and ReferralPeriod.DEFAULT, so every instance shares one hash within a run.
 */
package app.competition;

public final class ReferralFilter {

    @Override
    public final boolean equals(Object obj) {
        // Null and any object that is not a ReferralFilter fall through to false.
        if (this != obj) {
            if (obj instanceof ReferralFilter) {
                ReceiveStatus receiveStatus = ReceiveStatus.All;
                ReferralPeriod period = ReferralPeriod.DEFAULT;
                if (period.equals(period)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (ReceiveStatus.All.hashCode() * 31) + 616631374;
    }

    @Override
    public final String toString() {
        return "ReferralFilter(receiveStatus=" + ReceiveStatus.All + ", period=" + ReferralPeriod.DEFAULT + ")";
    }
}
