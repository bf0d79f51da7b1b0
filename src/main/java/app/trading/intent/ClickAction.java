package app.trading.intent;

import app.account5.Account2;
import app.account5.OrderPayload;
import app.account5.ProfileField;
import app.trader2.TraderScreen;

import app.coroutine.state.e0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {
    public final int classId;
    public final Account2 source;
    public final AccountDetailsViewModel viewModel;

    public ClickAction(
            AccountDetailsViewModel accountDetailsViewModel,
            Account2 source,
            int i) {
        this.classId = i;
        this.viewModel = accountDetailsViewModel;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                lb0.d_2 coroutineScope = this.viewModel.a;
                Account2 source = this.source;
                // The copy variant is the last CopyAccountInfoAction argument: 2 here, 0 for
                // classId 7 and 1 for every other unlisted classId.
                e0_2.u(
                        coroutineScope,
                        null,
                        null,
                        new app.trading.intent.CopyAccountInfoAction(
                                this.viewModel, source, null, 2),
                        3);
                return Unit.a;
            case 1:
                Account2 source2 = this.source;
                if (source2.kind == OrderPayload.Copyright) {
                    this.viewModel.q(AppScope.copyright);
                } else {
                    this.viewModel.e(new ActivateTradingIntent(TraderScreen.AccountDetails));
                }
                return Unit.a;
            case 2:
                Account2 source3 = this.source;
                // Cases 2 to 6 differ only in the ProfileField: Leverage, Name, TraderPassword,
                // InvestorPassword, PhonePassword.
                this.viewModel.e(new SettingsState(new app.account5.AccountSettings(source3, ProfileField.Leverage)));
                return Unit.a;
            case 3:
                Account2 source4 = this.source;
                this.viewModel.e(new SettingsState(new app.account5.AccountSettings(source4, ProfileField.Name)));
                return Unit.a;
            case 4:
                Account2 source5 = this.source;
                this.viewModel.e(new SettingsState(new app.account5.AccountSettings(source5, ProfileField.TraderPassword)));
                return Unit.a;
            case 5:
                Account2 source6 = this.source;
                this.viewModel.e(new SettingsState(new app.account5.AccountSettings(source6, ProfileField.InvestorPassword)));
                return Unit.a;
            case 6:
                Account2 source7 = this.source;
                this.viewModel.e(new SettingsState(new app.account5.AccountSettings(source7, ProfileField.PhonePassword)));
                return Unit.a;
            case 7:
                lb0.d_2 coroutineScope2 = this.viewModel.a;
                Account2 source8 = this.source;
                e0_2.u(
                        coroutineScope2,
                        null,
                        null,
                        new app.trading.intent.CopyAccountInfoAction(
                                this.viewModel, source8, null, 0),
                        3);
                return Unit.a;
            // Reached by 8, by negatives and by any other number; for example, classId 42 starts
            // copy variant 1.
            default:
                lb0.d_2 coroutineScope3 = this.viewModel.a;
                Account2 source9 = this.source;
                e0_2.u(
                        coroutineScope3,
                        null,
                        null,
                        new app.trading.intent.CopyAccountInfoAction(
                                this.viewModel, source9, null, 1),
                        3);
                return Unit.a;
        }
    }

    public ClickAction(Account2 account2, AccountDetailsViewModel accountDetailsViewModel) {
        this.classId = 1;
        this.source = account2;
        this.viewModel = accountDetailsViewModel;
    }
}
