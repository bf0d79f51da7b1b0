/*
 * Adapts one stored factory object to the IntentFactory and TaskConverter interfaces. The kind
 * code is fixed at construction. It chooses which factory interface target is cast to and which
 * elements of the argument array are passed on. createIntent forwards to that factory's invoke and
 * casts the result to ViewModel, while toTask treats target as a TaskSource. Both fields are
 * final, so an instance always dispatches the same way. A target whose type does not match its
 * kind fails with ClassCastException on first use.
 */
package app.feedback3;

import com.google.android.gms.tasks.Task;

import java.util.List;

import account.model.AccountRef;
import app.copy.config.MainTab;
import app.copy.settings.ConfigRef;
import app.ralvovo.model.AccountItem;
import app.ralvovo.model.Partner;
import app.ralvovo.model.StopOrderType;
import app.ralvovo.model.Trader2;
import app.ralvovo.model.TradesTab;
import app.coroutine.ViewModel;
import app.crypto.WalletAction;
import app.di3.DependencyProvider;
import app.di6.CaseProvider;
import app.di6.InputModelFactory;
import app.di6.InteractorFactory;
import app.di6.ServiceFactory2;
import app.di6.UseCaseFactory;
import app.finance.InfoProvider;
import app.finance.Transaction;
import app.finance.model.Wallet;
import app.registry.IntentFactory;
import app.tasks.TaskConverter;
import app.tasks.TaskFactory;
import app.tasksource.TaskSource;
import cache.model.UserId;

/**
 * Several kinds share one target type. For example, InteractorFactory serves kinds 1, 4, 5, 6, 7,
 * 8 and 10, and the argument types are what tell those kinds apart.
 */
public final class DispatchFunction implements IntentFactory, TaskConverter {
    /**
     * Dispatch code read by createIntent. Values 0 to 11 and 14 to 28 have their own branches, and
     * every other value falls to the default branch.
     */
    public final int kind;
    /**
     * Either the factory invoked by createIntent or the TaskSource used by toTask; its required
     * type depends on kind.
     */
    public final Object target;

    public DispatchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects the factory type of target and how many arguments it takes
    @Override
    public ViewModel createIntent(Object[] args) {
        // args must hold at least as many elements as the chosen branch reads, in the order shown,
        // or the array access throws. For example, kind 2 reads a Partner at index 0 and a List at
        // index 1. Kinds 0, 9, 15, 16, 18, 20, 21, 23, 24 and 27 call invoke with no arguments and
        // never touch args, so an empty array is fine for them.
        switch (kind) {
            case 0 -> {
                return (ViewModel) ((DependencyProvider) this.target).invoke();
            }
            case 1 -> {
                return (ViewModel) ((InteractorFactory) this.target).invoke((AccountRef) args[0]);
            }
            case 2 -> {
                return (ViewModel) ((UseCaseFactory) this.target).invoke((Partner) args[0], (List) args[1]);
            }
            case 3 -> {
                // Same two-argument UseCaseFactory shape as kinds 2 and 11, but with a MainTab and
                // a ConfigRef, so a caller must pair the kind with matching argument types.
                return (ViewModel) ((UseCaseFactory) this.target).invoke((MainTab) args[0], (ConfigRef) args[1]);
            }
            case 4 -> {
                return (ViewModel) ((InteractorFactory) this.target).invoke((Trader2) args[0]);
            }
            case 5 -> {
                // Kinds 5 and 10 are handled identically: an InteractorFactory given a UserId.
                return (ViewModel) ((InteractorFactory) this.target).invoke((UserId) args[0]);
            }
            case 6 -> {
                return (ViewModel) ((InteractorFactory) this.target).invoke((TradesTab) args[0]);
            }
            case 7 -> {
                return (ViewModel) ((InteractorFactory) this.target).invoke((Boolean) args[0]);
            }
            case 8 -> {
                return (ViewModel) ((InteractorFactory) this.target).invoke((AccountItem) args[0]);
            }
            case 9 -> {
                return (ViewModel) ((ServiceFactory2) this.target).invoke();
            }
            case 10 -> {
                return (ViewModel) ((InteractorFactory) this.target).invoke((UserId) args[0]);
            }
            case 11 -> {
                return (ViewModel) ((UseCaseFactory) this.target).invoke((Trader2) args[0], (StopOrderType) args[1]);
            }
            case 14 -> {
                return (ViewModel) ((InputModelFactory) this.target).invoke((WalletAction) args[0]);
            }
            case 15 -> {
                return (ViewModel) ((CaseProvider) this.target).invoke();
            }
            case 16 -> {
                return (ViewModel) ((CaseProvider) this.target).invoke();
            }
            case 17 -> {
                return (ViewModel) ((InputModelFactory) this.target).invoke((Boolean) args[0]);
            }
            case 18 -> {
                return (ViewModel) ((CaseProvider) this.target).invoke();
            }
            case 19 -> {
                return (ViewModel) ((InputModelFactory) this.target).invoke((String) args[0]);
            }
            case 20 -> {
                return (ViewModel) ((CaseProvider) this.target).invoke();
            }
            case 21 -> {
                return (ViewModel) ((CaseProvider) this.target).invoke();
            }
            case 22 -> {
                return (ViewModel) ((InputModelFactory) this.target).invoke((List) args[0]);
            }
            case 23 -> {
                return (ViewModel) ((CaseProvider) this.target).invoke();
            }
            case 24 -> {
                return (ViewModel) ((CaseProvider) this.target).invoke();
            }
            case 25 -> {
                return (ViewModel) ((InputModelFactory) this.target).invoke((InfoProvider) args[0]);
            }
            case 26 -> {
                return (ViewModel) ((InputModelFactory) this.target).invoke((String) args[0]);
            }
            case 27 -> {
                return (ViewModel) ((CaseProvider) this.target).invoke();
            }
            case 28 -> {
                return (ViewModel) ((InputModelFactory) this.target).invoke((Transaction) args[0]);
            }
            // Reached by kinds 12 and 13 and by any value below 0 or above 28. All of them are
            // treated as an InputModelFactory that takes a Wallet at index 0.
            default -> {
                return (ViewModel) ((InputModelFactory) this.target).invoke((Wallet) args[0]);
            }
        }
    }

    @Override
    public Task toTask(Object input) {
        // The task is built from target alone through TaskFactory.createTask, so this path needs a
        // TaskSource target or the cast throws.
        TaskSource source = (TaskSource) this.target;
        return TaskFactory.createTask(source);
    }
}
