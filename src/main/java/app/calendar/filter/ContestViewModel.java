/*
 * Builds a view model that turns calendar and contest repository data into filter state, loaders
 * and flows, all set up once in the constructor. The constructor seeds a mutable filter state with
 * the shared default filter and reuses the calendar repository's banner and calendar flows. It
 * creates an event flow, a screen loader and four list loaders through ComponentInfo helpers. Two
 * of the loaders share one lambda class and the other two share another. The combined state joins
 * the filters loader's observed state with the contest repository's prize and active banner flows.
 */
package app.calendar.filter;

import app.viewmodel.ComponentInfo;

import app.coroutine.state.b0_2;

import app.feature.SwitchedFlowCollector;

import jb0.u_2;
import jb0.z1_2;

import app.loader.ListLoader;
import app.loader.ScreenLoader;
import app.loader.UiEventFlow;

import app.coroutines2.SuspendLambdaDispatch;

import app.dashboard.network.CalendarRepository;

import app.animation3.FlowContinuation;

import api.ContestRepository;

import app.coroutines.UserRepository;

import app.trading.MappedFlow;

import app.tasks2.StateCombiner;

public final class ContestViewModel extends ComponentInfo {

public final CalendarRepository session;

public final UserRepository settings;

public final z1_2 state;

public final MappedFlow bannersFlow;

public final UiEventFlow events;

public final ScreenLoader screenLoader;

public final SwitchedFlowCollector calendarFlow;

public final ListLoader filterStateLoader;

public final ListLoader filtersLoader;

public final ListLoader contestLoader;

public final jb0.i_2 combinedState;

public final ListLoader filterUpdateLoader;

    public ContestViewModel(CalendarRepository calendarRepository, b0_2 coroutineScope, UserRepository userRepository, ContestRepository contestRepository) {
        super(coroutineScope);
        this.session = calendarRepository;
        this.settings = userRepository;
        // The initial state pairs a null first field with ContestConstants.defaultState, so every
        // new instance starts from the same default filter.
        this.state = u_2.c(new CalendarFilterState(null, ContestConstants.defaultState));
        this.bannersFlow = calendarRepository.bannersFlow;
        this.events = ComponentInfo.createEventFlow(this, new SuspendLambdaDispatch(this, null, 26));
        this.screenLoader = ComponentInfo.createScreenLoader(this, new FlowContinuation(this, null, 14));
        this.calendarFlow = calendarRepository.calendarFlow;
        this.filterStateLoader = ComponentInfo.createListLoader(this, new CollectFilterStateSuspend(this, null, 0));
        this.filtersLoader = ComponentInfo.createListLoader(this, new LoadFiltersSuspend(contestRepository, null, 1));
        // Differs from filtersLoader only in the last argument passed to LoadFiltersSuspend.
        this.contestLoader = ComponentInfo.createListLoader(this, new LoadFiltersSuspend(contestRepository, null, 0));
        // filtersLoader must already be assigned above, because its state is observed here; moving
        // this line earlier would dereference a null field.
        this.combinedState = u_2.p(u_2.l(this.filtersLoader.state.observe(true), contestRepository.prizeFlow, contestRepository.activeBannerFlow, new StateCombiner(4, null, 2)));
        // Shares CollectFilterStateSuspend with filterStateLoader and differs only in the last
        // argument.
        this.filterUpdateLoader = ComponentInfo.createListLoader(this, new CollectFilterStateSuspend(this, null, 1));
    }
}
