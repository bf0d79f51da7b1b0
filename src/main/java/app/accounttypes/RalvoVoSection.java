/*
 * Names the settings sections, each carrying a header and a footer text built once when the enum
 * loads.
 */
package app.accounttypes;

import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import resource2.UiText;

public enum RalvoVoSection {
    /**
     * General is the only section whose header and footer are both empty.
     */
    General(StatusFilters.emptyText(), StatusFilters.emptyText()),
    Trading(StatusFilters.textSource(R.string.tradingCopying_trading_header), StatusFilters.textSource(R.string.tradingCopying_trading_footer)),
    Copying(StatusFilters.textSource(R.string.tradingCopying_copying_header), StatusFilters.textSource(R.string.tradingCopying_copying_footer)),
    TradingAndCopying(StatusFilters.textSource(R.string.profile_timeZoneSettings_ralvoVo_header),
            StatusFilters.textSource(R.string.profile_timeZoneSettings_ralvoVo_footer));

    public final UiText footer;

    public final UiText header;

    /**
     * The first argument is the header and the second the footer, although the fields are declared
     * footer first.
     */
    RalvoVoSection(UiText uiText, UiText uiText2) {
        this.header = uiText;
        this.footer = uiText2;
    }
}
