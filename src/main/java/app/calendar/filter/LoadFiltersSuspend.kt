/*
 * Wraps two ContestsViewModel actions as suspend function objects: loading contests through the
 * repository, and reloading the view model.
 */
package app.calendar.filter

import app.contests.ContestsViewModel
import app.contests.query.ContestQuery

private class LoadFiltersSuspend(
    private val viewModel: ContestsViewModel,
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // The query arguments are fixed, so every call sends the same request.
        viewModel.repository.loadNewYearContests(ContestQuery(2, null, 23))
    }
}

private class ReloadContestsSuspend(
    private val viewModel: ContestsViewModel,
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.reload()
    }
}
