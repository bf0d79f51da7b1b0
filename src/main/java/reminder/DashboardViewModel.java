/*
 * Sets up reminder state entirely in the constructor. uiState starts from a ReminderState built
 * with null. A task launched from ReminderSuspendAction has its source observed and passed, with a
 * SuspendTaskLambda bound to this object, into the view model's scope. A second launch from
 * DispatchLambda becomes sideEffects.
 */
package reminder;

import app.ui2.p1_2;

import app.calendar.jobs.DispatchLambda;

import app.profile.settings.FlowOperator;

import app.chart.flow2.SuspendTaskLambda;

import app.googleauth2.GoogleAuthRepository;

import jb0.u_2;
import jb0.z1_2;

import loader.ListLoader;

import viewmodel.ComponentInfo;

public final class DashboardViewModel extends ComponentInfo {

    public final ListLoader sideEffects;
    
    public final z1_2 uiState;
    
    public DashboardViewModel(final gb0.b0_2 coroutineScope, final GoogleAuthRepository googleAuthRepository) {
        super(coroutineScope);
        this.uiState = u_2.c(new ReminderState(null));
        final ListLoader m = ComponentInfo.launch(this, new ReminderSuspendAction(googleAuthRepository, null));
        u_2.B(new FlowOperator(15, m.source.observe(true), new SuspendTaskLambda(this, null, 7)), (lb0.d_2)this.scope);
        p1_2.b(m, null, 3);
        this.sideEffects = ComponentInfo.launch(this, new DispatchLambda(googleAuthRepository, null, 8));
    }
}
