/*
 * Packs many small no-argument callbacks into one Function0. The mode fixed at construction picks
 * a branch of invoke, and that branch casts target to the one type it works with. Most branches
 * fire an action on the target, such as starting a repository refresh, a loader or a dismissal,
 * and then return Unit. The rest return a value read or built from the target, such as a state, a
 * Pages value, a database helper, a count or an iterator. A caller must pair each mode with a
 * target of the matching type, because nothing checks the pair before invoke runs.
 */
package app.cabinet.application;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.camera.core.impl.i_2;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import app.accounts.AccountViewModel;
import app.activity.ActivityViewModel;
import app.cache.CachePolicy;
import app.catalog.CatalogViewModel;
import app.chat.ChatClient;
import app.chat.ChatScreenModel;
import app.chat.ChatSettings;
import app.components.ComponentInfo;
import app.confirm.ConfirmEvent;
import app.confirm.ConfirmViewModel;
import app.context.ContextUtils;
import app.details.DetailsViewModel;
import app.dialogs.DialogViewModel;
import app.dialogs.DismissEvent;
import app.extensions.CachedRequestCalls;
import app.extensions.RequestCalls;
import app.feed.FeedViewModel;
import app.filters.FiltersState;
import app.filters.FiltersViewModel;
import app.flow.FlowHandle;
import app.host.HostViewModel;
import app.launch.ComponentCoroutine;
import app.lists.ItemList;
import app.overview.OverviewViewModel;
import app.pages.FifthPage;
import app.pages.FirstPage;
import app.pages.FourthPage;
import app.pages.PageConfig;
import app.pages.PagesComponent;
import app.pages.SecondPage;
import app.pages.ThirdPage;
import app.report.ReportViewModel;
import app.search.SearchViewModel;
import app.selection.SelectionCallback;
import app.session.SessionViewModel;
import app.settings.SettingsViewModel;
import app.status.StatusViewModel;
import app.summary.SummaryViewModel;

import com.arkivanov.decompose.router.pages.Pages;

import app.coroutine.state.e0_2;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.internal.ContextScope;

import s70.o0_2;

public final class ActionDispatcher implements Function0 {
    /**
     * Selects the branch of invoke. Values 0 to 28 are handled explicitly, and every other value
     * falls through to the Iterable branch at the end.
     */
    public final int mode;
    /**
     * The object the chosen branch casts and acts on. Its required type depends on mode, and only
     * the mode 2 branch checks it for null.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a target of the wrong type shows up as a
     * ClassCastException only when invoke runs that branch.
     */
    public ActionDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                return ((CabinetComponent) target).state;
            case 1:
                {
                    // Starts the view model's refresh request with no arguments. Modes 8, 11, 16,
                    // 19 and 26 make the same call on other view models' repositories.
                    RequestCalls.start(((CabinetViewModel) target).repository.refreshRequest, null, 3);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    FlowHandle flowHandle = (FlowHandle) target;
                    // A null handle is skipped, so this branch does nothing when no flow is
                    // attached.
                    if (flowHandle != null) {
                        flowHandle.finish(1);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                return ContextUtils.resolve(((ChatSettings) target).context);
            case 4:
                {
                    ChatClient chatClient = (ChatClient) target;
                    // Hands the work to the client's executor and returns Unit as soon as the
                    // executor has accepted the task.
                    chatClient.executor.execute(new i_2(27, chatClient));
                    return Unit.INSTANCE;
                }
            case 5:
                ((ChatScreenModel) target).connection.start();
                return Unit.INSTANCE;
            case 6:
                {
                    SelectionCallback selectionCallback = (SelectionCallback) target;
                    // Reads the items at call time, so the callback receives what the selection
                    // holds when the dispatcher is invoked, not when it was built.
                    List items = selectionCallback.selection.items;
                    selectionCallback.onSelected.invoke(items);
                    return Unit.INSTANCE;
                }
            case 7:
                ((DetailsViewModel) target).loader.start();
                return Unit.INSTANCE;
            case 8:
                {
                    RequestCalls.start(((CatalogViewModel) target).repository.refreshRequest, null, 3);
                    return Unit.INSTANCE;
                }
            case 9:
                ((FeedViewModel) target).loader.start();
                return Unit.INSTANCE;
            case 10:
                {
                    // Passes SkipCache with no params. Mode 20 differs by passing TryUseCache
                    // along with its own params.
                    CachedRequestCalls.start(((OverviewViewModel) target).repository.refreshRequest, null, CachePolicy.SkipCache, null, 12);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    RequestCalls.start(((SummaryViewModel) target).repository.refreshRequest, null, 3);
                    return Unit.INSTANCE;
                }
            case 12:
                ((t2.k_2) (t2.j_2) target).a(true);
                return Unit.INSTANCE;
            case 13:
                return ((SessionViewModel) target).provider.get();
            case 14:
                return ((n1.b0_2) target).j();
            case 15:
                {
                    ComponentInfo component = ((HostViewModel) target).component;
                    e0_2.u((ContextScope) component.scope, null, null, new ComponentCoroutine(component, null, 4), 3);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    RequestCalls.start(((StatusViewModel) target).repository.refreshRequest, null, 3);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    // Each attempt copies the latest FiltersState with a fresh o0_2.b() value and
                    // the flag false. compareAndSet fails if another writer changed the state
                    // since the read, and the loop then rebuilds from the newer value instead of
                    // overwriting it.
                    MutableStateFlow state = ((FiltersViewModel) target).state;
                    Object value;
                    // retry until no concurrent update slipped in between
                    while (!state.compareAndSet(value = state.getValue(), FiltersState.copy$default((FiltersState) value, o0_2.b(), false, 8))) {}
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    PagesComponent pagesComponent = (PagesComponent) target;
                    Object companion = Pages.Companion;
                    // A new list is built on each call, holding the five page configs in this
                    // fixed order, and is paired with the component's current selectedIndex.
                    List list = Arrays.asList(new PageConfig[]{FirstPage.INSTANCE, SecondPage.INSTANCE, ThirdPage.INSTANCE, FourthPage.INSTANCE, FifthPage.INSTANCE});
                    int selectedIndex = pagesComponent.selectedIndex;
                    return new Pages<>(selectedIndex, list);
                }
            case 19:
                {
                    RequestCalls.start(((ReportViewModel) target).repository.refreshRequest, null, 3);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    AccountViewModel accountViewModel = (AccountViewModel) target;
                    CachedRequestCalls.start(accountViewModel.repository.refreshRequest, accountViewModel.params, CachePolicy.TryUseCache, null, 12);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    DialogViewModel dialogViewModel = (DialogViewModel) target;
                    // Resets the session before sending DismissEvent, so anything that reacts to
                    // the dismissal finds the session already reset.
                    dialogViewModel.session.reset();
                    dialogViewModel.send(DismissEvent.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 22:
                ((SearchViewModel) target).reset();
                return Unit.INSTANCE;
            case 23:
                // The count is autoboxed to Integer to fit Function0's Object return, and an empty
                // list gives 0.
                return ((ItemList) target).items.size();
            case 24:
                {
                    FrameworkSQLiteOpenHelper openHelper = (FrameworkSQLiteOpenHelper) target;
                    SupportSQLiteOpenHelper.Callback callback = openHelper.callback;
                    String name = openHelper.name;
                    SQLiteOpenHelper helper;
                    // Only a named database goes into the no-backup directory. For example, the
                    // name app.db with useNoBackupDirectory set becomes the absolute path of
                    // app.db inside getNoBackupFilesDir(). A null name takes the else branch even
                    // when the flag is set.
                    if (name != null && openHelper.useNoBackupDirectory) {
                        File noBackupFilesDir = openHelper.context.getNoBackupFilesDir();
                        File file = new File(noBackupFilesDir, name);
                        Context context = openHelper.context;
                        String absolutePath = file.getAbsolutePath();
                        r7.c_2 refHolder = new r7.c_2(0);
                        boolean allowDataLossOnRecovery = openHelper.allowDataLossOnRecovery;
                        helper = new FrameworkSQLiteOpenHelper.OpenHelper(context, absolutePath, refHolder, callback, allowDataLossOnRecovery);
                    } else {
                        // Passes the name unchanged. For SQLiteOpenHelper that is a plain database
                        // name, or an in-memory database when the name is null.
                        Context context = openHelper.context;
                        String helperName = openHelper.name;
                        r7.c_2 refHolder = new r7.c_2(0);
                        boolean allowDataLossOnRecovery = openHelper.allowDataLossOnRecovery;
                        helper = new FrameworkSQLiteOpenHelper.OpenHelper(context, helperName, refHolder, callback, allowDataLossOnRecovery);
                    }
                    // Copies the write-ahead-logging setting onto the new helper, so the caller
                    // receives it already configured.
                    helper.setWriteAheadLoggingEnabled(openHelper.writeAheadLoggingEnabled);
                    return helper;
                }
            case 25:
                ((ConfirmViewModel) target).send(ConfirmEvent.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                {
                    RequestCalls.start(((ActivityViewModel) target).repository.refreshRequest, null, 3);
                    return Unit.INSTANCE;
                }
            case 27:
                ((SettingsViewModel) target).close();
                return Unit.INSTANCE;
            case 28:
                {
                    Object[] array = (Object[]) target;
                    return new f80.b_2(0, array);
                }
            default:
                // Fallback for any mode outside 0 to 28. The target must be an Iterable, and each
                // call returns a fresh iterator.
                return ((Iterable) target).iterator();
        }
    }
}
