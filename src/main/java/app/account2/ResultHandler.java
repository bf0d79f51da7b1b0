/*
 * Handles the two outcomes of account creation for the owner view model: kind 0 takes the form
 * results, and any other kind takes a failure.
 */
package app.account2;

import androidx.glance.appwidget.protobuf.g1_2;

import app.account4.AccountViewModel;

import app.account5.CreateAccountFormResults;
import app.account5.TradingMode;

import app.error.presentation.ErrorStateMapper;

import app.feedback2.SnackbarContent;

import app.ui2.ActionSender;

import com.garmetor.core.domain.entity.DomainEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1 {
    public final int kind;
    public final CreateAccountViewModel owner;

    public ResultHandler(CreateAccountViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                AccountViewModel accountViewModel = this.owner.component;
                CreateAccountFormResults results = (CreateAccountFormResults) value;
                // Demo results pass the new account id, together with the dialog state, to g1_2.c.
                // Every other mode sends on the tutorial state instead.
                if (results.mode == TradingMode.Demo) {
                    g1_2.c(accountViewModel.dialogState, results.accountId, null, 6);
                } else {
                    ActionSender.send(accountViewModel.tutorialState, null, 3);
                }
                return Unit.INSTANCE;
            }
        }
        // Every kind other than 0 reaches this point and casts the value to Throwable.
        Throwable throwable = (Throwable) value;
        // DomainEntity errors get no snackbar here, while every other error shows the mapped error
        // message.
        if (!(throwable instanceof DomainEntity)) {
            SnackbarContent snackbar = new SnackbarContent(ErrorStateMapper.getErrorMessage(throwable), null, null, 54);
            this.owner.sendEffect(snackbar);
        }
        return Unit.INSTANCE;
    }
}
