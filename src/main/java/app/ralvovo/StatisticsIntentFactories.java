/*
 * Declares the named intent factories of one MVI holder. Fourteen fields come from intentFactory0
 * and eight from intentFactory1, and each is created with a string name that matches its field.
 * The base constructor runs with 1 and false before any of these initializers, so every factory is
 * built on an already initialized MviIntentHolder. The property reference classes in this package
 * read several of these fields through get.
 */
package app.ralvovo;

import mvi.MviIntentHolder;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

public final class StatisticsIntentFactories extends MviIntentHolder {
    /**
     * Factories are created in field order, because Java runs instance initializers from top to
     * bottom.
     */
    public final UiIntentFactory0 navigateBackIntent = intentFactory0("navigateBack");
    public final UiIntentFactory0 copyLinkIntent = intentFactory0("copyLink");
    public final UiIntentFactory0 expandChartIntent = intentFactory0("expandChart");
    public final UiIntentFactory0 changeDataIntent = intentFactory0("changeData");
    public final UiIntentFactory0 requestNextPageIntent = intentFactory0("requestNextPage");
    /**
     * Fields built by intentFactory1 have type UiIntentFactory1, which matches the descriptors of
     * the property references for openHistoryDetailsIntent and openCopyingFromHistoryIntent.
     */
    public final UiIntentFactory1 changeTabIntent = intentFactory1("changeTab");
    public final UiIntentFactory1 changeReferralProgramTabIntent = intentFactory1("changeReferralProgramTab");
    public final UiIntentFactory1 changeStatisticTabIntent = intentFactory1("changeStatisticTab");
    public final UiIntentFactory0 openAllStatisticIntent = intentFactory0("openAllStatistic");
    public final UiIntentFactory1 openHistoryDetailsIntent = intentFactory1("openHistoryDetails");
    public final UiIntentFactory0 resetStatisticsIntent = intentFactory0("resetStatistics");
    public final UiIntentFactory0 confirmResetStatisticsIntent = intentFactory0("confirmResetStatistics");
    public final UiIntentFactory0 openNowCopyingIntent = intentFactory0("openNowCopying");
    public final UiIntentFactory0 openCopyingHistoryIntent = intentFactory0("openCopyingHistory");
    public final UiIntentFactory0 openCopyingPartnersIntent = intentFactory0("openCopyingPartners");
    public final UiIntentFactory1 openPartnerDetailsIntent = intentFactory1("openPartnerDetails");
    public final UiIntentFactory0 closePartnerDetailsIntent = intentFactory0("closePartnerDetails");
    public final UiIntentFactory1 openCopierDetailsIntent = intentFactory1("openCopierDetails");
    public final UiIntentFactory1 openReferralDetailsIntent = intentFactory1("openReferralDetails");
    public final UiIntentFactory0 closeCopierDetailsIntent = intentFactory0("closeCopierDetails");
    public final UiIntentFactory0 changeCopyingStatusIntent = intentFactory0("changeCopyingStatus");
    public final UiIntentFactory1 openCopyingFromHistoryIntent = intentFactory1("openCopyingFromHistory");


    public StatisticsIntentFactories() {
        // Runs before the field initializers above; 1 and false go to MviIntentHolder unchanged.
        super(1, false);
    }
}
