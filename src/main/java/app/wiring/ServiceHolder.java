/*
 * Wraps the account repository's mapping flow in a SwitchedFlowCollector at construction time and
 * exposes it as service.
 */
package app.wiring;

import app.feature.SwitchedFlowCollector;

import app.trading.AccountRepository;

import flows.Flow;

public final class ServiceHolder {
    public final SwitchedFlowCollector service;

    public ServiceHolder(AccountRepository accountRepository) {
        Flow flow = accountRepository.mapping;
        service = new SwitchedFlowCollector(flow, 20);
    }
}
