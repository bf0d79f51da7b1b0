package app.screen.content;

import app.ralvovo.PartnerDetailsAction;

import app.ralvovo.StatisticsTab;

import app.ralvovo.StatisticsModel;

import app.copier2.CopierContentKt;

import app.statistics.TabDefaults;

import androidx.compose.runtime.Composer;

import app.viewstate2.FromAccountLambda;

import kotlin.jvm.functions.Function2;

/**
 * Two composable sections. Kind 0 expects a PartnerDetailsAction and any other kind a
 * StatisticsTab; any other subclass of target throws on the cast.
 */
public final class SectionInvoker implements Function2 {
    public final int kind;
    public final StatisticsModel target;

    public SectionInvoker(StatisticsModel statisticsModel, int i2) {
        this.kind = i2;
        this.target = statisticsModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        Composer composer = (Composer) obj;
        switch (i2) {
            case 0:
                composer.startReplaceGroup(-81271389);
                PartnerDetailsAction partnerDetailsAction = (PartnerDetailsAction) this.target;
                CopierContentKt.copierContent(partnerDetailsAction.partner, partnerDetailsAction.referrals, null, composer, 4);
                composer.end(false);
                return null;
            default:
                composer.startReplaceGroup(2018467041);
                // Tab content here always uses TabDefaults.DEFAULT.
                FromAccountLambda.TabContent(((StatisticsTab) this.target).tab, TabDefaults.DEFAULT, null, composer, 48, 4);
                composer.end(false);
                return null;
        }
    }
}
