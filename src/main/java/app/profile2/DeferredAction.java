/*
 * Runs one of ten deferred actions on two captured objects, chosen by kind when invoke is called
 * with no arguments. Kinds 0 and 3 pass second to the function in first. Kinds 1 and 5 pair a
 * presenter refresh with another callback in a fixed order. Kind 2 builds a SavedState snapshot, 4
 * writes a search query into a chat list state flow, 6 emits an author-profile event, 7 calls
 * GlanceUtils.delayedLaunch for a portfolio's user, and 8 builds a PagesComponent. Any other kind
 * dispatches ActivateTrading when an account is set. Kinds 2 and 8 return a value; the rest return
 * Unit.
 */
package app.profile2;

import app.account.ui2.ActivateTrading;

import app.account.ui2.ListenerRegistry;

import accounts.Account;

import app.chat3.ChatInfo;

import chat.ChatListState;

import chat.ChatRoomViewModel;

import children.ActiveChild;

import children.ChildEntry;

import children.SavedChild;

import children.StateNode;

import collections.CollectionHelpers;

import com.arkivanov.decompose.router.children.SavedState;

import com.arkivanov.decompose.router.pages.Pages;

import com.arkivanov.essenty.statekeeper.SerializableContainer;

import app.pelrario.ZalmeVikViewModel;

import app.ralvovo.model.InvestmentPortfolio;

import app.cabinet.application.ActionDispatcher;

import events.EventChannel;

import kotlinx.coroutines.flow.MutableStateFlow;

import glance.GlanceUtils;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import loading.ScreenLoader;

import pages.PagesComponent;

import app.chart.model.Copying;

import app.postdetail.PostDetailViewState;

import app.postdetail.PostIntents;

import app.flow.transform.AccountModePresenter;

import app.questionnaire2.QuestionnaireActionRunner;

import app.dradalio.DradaLioViewState;

import app.dradalio.SearchRoomsComponent;

import androidx.compose.runtime.MutableState;

import runtime.ReadableState;

import savedstate.SavedStateSource;

import tradehistory.TradeHistoryCallback;

import cache.model.UserId;

public final class DeferredAction
implements Function0 {
    /**
     * Picks the branch. The types of first and second are checked only by the casts inside that
     * branch, so a mismatch fails at invoke, not at construction.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((Function1) this.first).invoke((Copying) this.second);
                return Unit.INSTANCE;
            }
            case 1: {
                AccountModePresenter presenter = (AccountModePresenter) this.first;
                TradeHistoryCallback callback = (TradeHistoryCallback) this.second;
                // The presenter refreshes before the trade-history callback runs. Case 5 uses the
                // reverse order, running its runner before refreshing.
                presenter.refresh();
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 saver = (Function1) this.first;
                SavedStateSource source = (SavedStateSource) this.second;
                // The saver turns the parent state into a container. A null result makes the whole
                // snapshot null and skips saving the children.
                SerializableContainer container = (SerializableContainer) saver.invoke((StateNode) source.state);
                SavedState state;
                if (container != null) {
                    ArrayList children = (ArrayList) source.children;
                    int capacity = CollectionHelpers.sizeOrDefault(children, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    // Children are saved in list order, so the snapshot's list lines up index by
                    // index with source.children. An active child saves its live component now, a
                    // saved one reuses its stored container, and any other entry type throws
                    // NoWhenBranchMatchedException.
                    for (ChildEntry entry : (ArrayList<ChildEntry>) children) {
                        SerializableContainer childContainer;
                        if (entry instanceof ActiveChild) {
                            childContainer = ((ActiveChild) entry).component.saveState();
                        } else {
                            if (!(entry instanceof SavedChild)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            childContainer = ((SavedChild) entry).state;
                        }
                        list.add(childContainer);
                    }
                    state = new SavedState(container, list);
                } else {
                    state = null;
                }
                return state;
            }
            case 3: {
                ((Function1) this.first).invoke((ChatInfo) this.second);
                return Unit.INSTANCE;
            }
            case 4: {
                SearchRoomsComponent component = (SearchRoomsComponent) this.first;
                DradaLioViewState viewState = (DradaLioViewState) this.second;
                ChatRoomViewModel dependencies = component.dependencies;
                // The query text is read once, before the retry loop, so every retry applies the
                // same text to the freshly read state.
                String query = viewState.query.input.text;
                MutableStateFlow uiState = dependencies.uiState;
                Object value;
                // Retry until the new query is stored without a concurrent update in between
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        ChatListState.copy((ChatListState) value, query, null, null, false, 14))) {}
                return Unit.INSTANCE;
            }
            case 5: {
                QuestionnaireActionRunner runner = (QuestionnaireActionRunner) this.first;
                AccountModePresenter presenter = (AccountModePresenter) this.second;
                runner.invoke();
                presenter.refresh();
                return Unit.INSTANCE;
            }
            case 6: {
                PostIntents intents = (PostIntents) this.first;
                PostDetailViewState viewState = (PostDetailViewState) this.second;
                EventChannel openAuthorProfile = intents.openAuthorProfile;
                // The author id is wrapped in UserId before being emitted on the open-profile
                // channel.
                long authorId = viewState.details.author.id;
                openAuthorProfile.emit(new UserId(authorId));
                return Unit.INSTANCE;
            }
            case 7: {
                ZalmeVikViewModel viewModel = (ZalmeVikViewModel) this.first;
                InvestmentPortfolio portfolio = (InvestmentPortfolio) this.second;
                ScreenLoader screenLoader = viewModel.repository.screenLoader;
                GlanceUtils.delayedLaunch(portfolio.userId, screenLoader, null, 6);
                return Unit.INSTANCE;
            }
            case 8: {
                ActionDispatcher dispatcher = (ActionDispatcher) this.first;
                Function2 factory = (Function2) this.second;
                // The dispatcher is called on each invoke, and a new PagesComponent wraps its
                // Pages with the factory; that component is returned instead of Unit.
                Pages pages = (Pages) dispatcher.invoke();
                return new PagesComponent(pages, factory);
            }
            default: {
                MutableState accountState = (MutableState) this.first;
                ListenerRegistry registry = (ListenerRegistry) this.second;
                // When the current account is null, nothing is dispatched.
                Account account = (Account) accountState.getValue();
                if (account != null) {
                    registry.dispatchEvent(new ActivateTrading(account));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
