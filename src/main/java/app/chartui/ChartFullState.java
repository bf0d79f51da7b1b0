/*
 * Immutable value holding three flags for which parts of a full chart view are shown. Equality,
 * hash and string form all go field by field, so two instances with the same three flags compare
 * equal and hash alike.
 */
package app.chartui;

import app.compose.util.ComposeUtils;

public final class ChartFullState implements BarCompanion {
    public final boolean chart;
    public final boolean indicators;
    public final boolean controls;

    public ChartFullState(boolean chart, boolean indicators, boolean controls) {
        this.chart = chart;
        this.indicators = indicators;
        this.controls = controls;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartFullState)) {
            return false;
        }
        ChartFullState chartFullState = (ChartFullState) obj;
        if (this.chart != chartFullState.chart) {
            return false;
        }
        if (this.indicators != chartFullState.indicators) {
            return false;
        }
        if (this.controls != chartFullState.controls) {
            return false;
        }
        return true;
    }

    /**
     * Combines the flags as a base-31 polynomial of the Boolean hash values 1231 for true and 1237
     * for false. With all three true this gives (1231*31+1231)*31+1231 = 1222383.
     */
    @Override
    public final int hashCode() {
        boolean chartValue = this.chart;
        int chartHash;
        int indicatorsHash;
        if (chartValue) {
            chartHash = 1231;
        } else {
            chartHash = 1237;
        }
        int result = chartHash * 31;
        if (this.indicators) {
            indicatorsHash = 1231;
        } else {
            indicatorsHash = 1237;
        }
        return ((result + indicatorsHash) * 31) + (this.controls ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Puts each literal label in front of its flag, in the order chart, indicators, controls,
        // and closes with a parenthesis.
        return ComposeUtils.appendBooleanAndString(ComposeUtils.newBuilder("Full(chart=", this.chart, ", indicators=", this.indicators, ", controls="), this.controls, ")");
    }
}
