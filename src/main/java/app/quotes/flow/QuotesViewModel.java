/*
 * View model for quotes that keeps the quotes repository, session state and ticker config reader.
 * It exposes the instruments flow of the websocket repository as quotesFlow and derives
 * quotesState from a coroutine built over itself.
 */
package app.quotes.flow;

import app.gateway.QuotesSessionState;
import app.belvara.BelvaRaConfigReader;
import app.belvara.BelvaRaRepository;
import app.trading.data.OnePairWorker;
import app.trading.data.QuotesRepository;
import app.trading.data.WebSocketWidgetInstrumentsRepository;

import trading.AccountActionCoroutine;

public final class QuotesViewModel extends b8.h0_2 {
    public final jb0.i_2 quotesFlow;
    public final QuotesSessionState quoteMapper;
    public final ld0.j_2 quotesState;
    public final QuotesRepository quotesRepo;
    public final BelvaRaConfigReader tickerSource;

    public QuotesViewModel(QuotesRepository quotesRepo, OnePairWorker tabsRepository, QuotesSessionState quoteMapper, BelvaRaConfigReader tickerSource, BelvaRaRepository belvaRaRepository, WebSocketWidgetInstrumentsRepository webSocketWidgetInstrumentsRepository, gb0.b0_2 coroutineScope) {
        super(coroutineScope);
        this.quotesRepo = quotesRepo;
        this.quoteMapper = quoteMapper;
        this.tickerSource = tickerSource;
        this.quotesFlow = webSocketWidgetInstrumentsRepository.instrumentsFlow;
        // The tabs and BelvaRa repositories are used only by this AccountActionCoroutine, which
        // also gets this view model and a null last argument; the result of O is stored as
        // quotesState.
        this.quotesState = b8.h0_2.O(this, new AccountActionCoroutine(this, belvaRaRepository, tabsRepository, null));
    }
}
