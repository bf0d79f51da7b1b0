/*
 * Runs one of fourteen stack-based navigation flows (account, deposit, wallet, start, withdrawal,
 * external sign-in, verification, login, market, trades, intro, trader, auth prompt, profile),
 * chosen by which constructor builds the controller. Each constructor stores a `kind` code, the
 * dependency component, an output callback, a coroutine scope, the first child configurations and
 * a child factory. The base stack reads these through getScope, getActors and getProcessor.
 * onEvent branches first on `kind` and then on the event's type. Each event becomes a navigate,
 * navigateBack or resetToRoot call on the base stack, or a result sent up through `output`.
 * Several branches also read the active child's configuration from getStack() and require it to be
 * of a given class.
 */
package app.account.flow;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * All fields are public and final and are set once in a constructor, so one instance stays on the
 * same flow for its whole life. The `kind` value ties together every switch in the class. A branch
 * for one kind may cast `output`, `dependency` or `processor` only to the types that kind's
 * constructor stores.
 */
public final class FlowController extends navigation.StackComponent {
    /**
     * Initial child configurations handed to the stack through getActors. Most constructors store
     * a single-element list. The market Full entry stores two configurations. The account
     * constructor stores a ProfileState followed by zero or one item. The wallet constructor
     * stores whatever list its caller passes in.
     */
    public final List actors;
    /**
     * Flow selector from 0 to 13. Each of the fourteen constructors assigns a different value.
     * Kind 3 has no case in onEvent and falls to its default, so the start flow ignores all child
     * events. Kind 13 is handled by the default branches of getScope, onDismiss and getProcessor.
     */
    public final int kind;
    /**
     * Child factory built at the end of each constructor with `this` as its argument, after kind,
     * dependency, output, scope and actors are assigned. getProcessor casts it back to the factory
     * class that matches the kind.
     */
    public final Function2 processor;
    /**
     * Kinds 1, 2 and 4, the finances constructors, wrap the component's scope with
     * dispatch.Scopes.bind. Every other constructor stores component.coroutineScope() unchanged.
     * getScope returns this field for all kinds.
     */
    public final coroutines.Scope scope;
    /**
     * Callback to the parent flow. Several branches cast it to the concrete type their constructor
     * accepts: EventDispatcher for kind 2, BaseOption for kinds 3 and 5, FlowOutput for kinds 6
     * and 13, VerificationOutput for kind 10 and PromptOutput for kind 12. Changing a
     * constructor's parameter type breaks these casts at run time.
     */
    public final Function1 output;
    /**
     * Dependency component kept as Object. It is cast back only where a branch needs a service
     * from it: FinancesComponent on the withdrawal Retry event and MyFriendsComponent when the
     * login flow records a tracking event.
     */
    public final Object dependency;


    /**
     * Returns the same stored scope for every kind. For kinds 1, 2 and 4 it first casts that scope
     * to scopes.BoundScope, the type their constructors build through dispatch.Scopes.bind.
     */
    @Override
    public final coroutines.Scope getScope() {
        switch (kind) {
            case 0:
                return scope;
            case 1:
                return ((scopes.BoundScope) scope);
            case 2:
                return ((scopes.BoundScope) scope);
            case 3:
                return scope;
            case 4:
                return ((scopes.BoundScope) scope);
            case 5:
                return scope;
            case 6:
                return scope;
            case 7:
                return scope;
            case 8:
                return scope;
            case 9:
                return scope;
            case 10:
                return scope;
            case 11:
                return scope;
            case 12:
                return scope;
            default:
                return scope;
        }
    }

    /**
     * Reports to the parent that the flow was dismissed, using the value each parent expects.
     * Kinds 3, 6 and 10 do not send a value. They call navigateBack on the owner held by their
     * output object, so dismissal pops one level in that owner's stack. Kind 12 does not send a
     * dismissal at all but an authorization request.
     */
    @Override
    public final void onDismiss() {
        switch (kind) {
            case 0: {
                // Account flow: the parent receives AccountResult.Dismissed through the plain
                // Function1 output.
                output.invoke(account.AccountResult.Dismissed);
                return;
            }
            case 1: {
                output.invoke(app.deposit.ui.ProfileEvent.Dismissed);
                return;
            }
            case 2: {
                // The cast holds because the kind 2 constructor accepts only an EventDispatcher as
                // its output.
                app.cabinet.ui.EventDispatcher dispatcher = (app.cabinet.ui.EventDispatcher) output;
                dispatcher.invoke(wallet.WalletResult.Dismissed);
                return;
            }
            // Start flow: the BaseOption passed to the kind 3 constructor exposes an owner, and
            // dismissal pops that owner back one step.
            case 3: {
                ((BaseOption) output).owner.navigateBack();
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 4: {
                output.invoke(app.payment.WithdrawalEffect.Dismissed);
                return;
            }
            case 5: {
                BaseOption option = (BaseOption) output;
                // External sign-in flow: the BaseOption output receives the Dismissed singleton.
                // onEvent's FinishEvent branch sends Completed through the same object.
                option.invoke(googleauth.Dismissed.INSTANCE);
                return;
            }
            // Verification flow: like kind 3, dismissal becomes a back step on the owner held by
            // the FlowOutput.
            case 6: {
                ((outputs.FlowOutput) output).owner.navigateBack();
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 7: {
                output.invoke(login.Dismissed.INSTANCE);
                return;
            }
            case 8: {
                output.invoke(marketentry.Dismissed.INSTANCE);
                return;
            }
            case 9: {
                output.invoke(tradesentry.Dismissed.INSTANCE);
                return;
            }
            // Intro flow: the VerificationOutput given to the kind 10 constructor carries the
            // owner that is popped here.
            case 10: {
                ((verification.VerificationOutput) output).owner.navigateBack();
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 11: {
                output.invoke(traderentry.Dismissed.INSTANCE);
                return;
            }
            // Auth prompt: closing the prompt is reported as AuthRequest.AuthorizationRequested.
            // This is the same value handleAuthorization sends for a ChoiceEvent with ordinal 0,
            // so the parent cannot tell the two apart.
            case 12: {
                ((prompt.PromptOutput) output).invoke(auth.AuthRequest.AuthorizationRequested);
                return;
            }
            // Only kind 13, the profile flow, reaches here. It sends ProfileDismissed through its
            // FlowOutput.
            default: {
                ((outputs.FlowOutput) output).invoke(profileflow.ProfileDismissed.INSTANCE);
                return;
            }
        }
    }

    /**
     * Entry point for events raised by child screens. After choosing the kind, each branch tests
     * the event's type in a fixed order. A top-level type that no branch names is ignored. A known
     * sealed parent type carrying an unlisted subtype throws NoWhenBranchMatchedException. The
     * integer codes passed to the command constructors are opaque here; the matching command
     * classes interpret them.
     */
    @Override
    public void onEvent(Object event) {
        switch (kind) {
            case 0:
                // Account flow: plain navigation items map to ScreenCommand with a fixed code.
                // Edit-name, edit-email, edit-phone and avatar items pass the event itself in an
                // AccountCommand with codes 0 to 3, so the target screen can read it. Theme is
                // tested last, after Back, and any other AccountEvent subtype throws.
                if (event instanceof accountscreen.AccountEvent) {
                    accountscreen.AccountEvent accountEvent = (accountscreen.AccountEvent) event;
                    if (accountEvent instanceof accountscreen.PersonalData) {
                        navigate(new screens.ScreenCommand(2));
                    } else if (accountEvent instanceof accountscreen.Security) {
                        navigate(new screens.ScreenCommand(4));
                    } else if (accountEvent instanceof accountscreen.Password) {
                        navigate(new screens.ScreenCommand(5));
                    } else if (accountEvent instanceof accountscreen.Notifications) {
                        navigate(new screens.ScreenCommand(6));
                    } else if (accountEvent instanceof accountscreen.Language) {
                        navigate(new screens.ScreenCommand(7));
                    } else if (accountEvent instanceof accountscreen.About) {
                        navigate(new screens.ScreenCommand(8));
                    } else if (accountEvent instanceof accountscreen.Support) {
                        navigate(new screens.ScreenCommand(9));
                    } else if (accountEvent instanceof accountscreen.Documents) {
                        navigate(new screens.ScreenCommand(10));
                    } else if (accountEvent instanceof accountscreen.Limits) {
                        navigate(new screens.ScreenCommand(11));
                    } else if (accountEvent instanceof accountscreen.Logout) {
                        navigate(new screens.ScreenCommand(12));
                    } else if (accountEvent instanceof accountscreen.EditName) {
                        navigate(new AccountCommand(accountEvent, 0));
                    } else if (accountEvent instanceof accountscreen.EditEmail) {
                        navigate(new AccountCommand(accountEvent, 1));
                    } else if (accountEvent instanceof accountscreen.DeleteAccount) {
                        navigate(new screens.ScreenCommand(20));
                    } else if (accountEvent instanceof accountscreen.EditPhone) {
                        navigate(new AccountCommand(accountEvent, 2));
                    } else if (accountEvent instanceof accountscreen.Avatar) {
                        navigate(new AccountCommand(accountEvent, 3));
                    } else if (accountEvent instanceof accountscreen.Terms) {
                        navigate(new screens.ScreenCommand(27));
                    } else if (accountEvent instanceof accountscreen.Privacy) {
                        navigate(new screens.ScreenCommand(28));
                    } else if (accountEvent instanceof accountscreen.Licenses) {
                        navigate(new screens.ScreenCommand(29));
                    } else if (accountEvent instanceof accountscreen.Back) {
                        // Back becomes a BackCommand with code 0 instead of a direct navigateBack
                        // call, leaving the choice of target to the command.
                        navigate(new BackCommand(0));
                    } else {
                        if (!(accountEvent instanceof accountscreen.Theme)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        navigate(new screens.ScreenCommand(3));
                    }
                } else if (event instanceof logout.LogoutEvent) {
                    logout.LogoutEvent logoutEvent = (logout.LogoutEvent) event;
                    if (logoutEvent instanceof logout.Confirmed) {
                        navigate(new screens.ScreenCommand(16));
                    } else {
                        if (!(logoutEvent instanceof logout.Cancelled)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        navigate(new screens.ScreenCommand(17));
                    }
                } else if (event instanceof deletion.DeletionDone) {
                    if (!((deletion.DeletionDone) event instanceof deletion.DeletionDone)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // A finished account deletion becomes ScreenCommand 21.
                    navigate(new screens.ScreenCommand(21));
                } else if (event instanceof emailchange.EmailEvent) {
                    // Email-change events are not split by subtype. The whole event is wrapped in
                    // EventCommand 0, and link clicks below go the same way with code 1.
                    navigate(new EventCommand(0, event));
                } else if (event instanceof avatar.AvatarEvent) {
                    // Avatar picker: Camera and Gallery carry the event in AvatarCommand with
                    // codes 0 and 1. Remove and Cancel need no payload and map to ScreenCommand 14
                    // and 15.
                    avatar.AvatarEvent avatarEvent = (avatar.AvatarEvent) event;
                    if (avatarEvent instanceof avatar.Camera) {
                        navigate(new AvatarCommand(avatarEvent, 0));
                    } else if (avatarEvent instanceof avatar.Gallery) {
                        navigate(new AvatarCommand(avatarEvent, 1));
                    } else if (avatarEvent instanceof avatar.Remove) {
                        navigate(new screens.ScreenCommand(14));
                    } else {
                        if (!(avatarEvent instanceof avatar.Cancel)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        navigate(new screens.ScreenCommand(15));
                    }
                } else if (event instanceof links.LinkClicked) {
                    navigate(new EventCommand(1, event));
                } else if (event instanceof password.PasswordEvent) {
                    // Password, phone and language sub-screens follow one pattern. Cancel maps to
                    // a plain ScreenCommand (13, 18 or 19). The success event is carried in a
                    // ResultCommand whose first argument tells the three apart: 0 for password, 1
                    // for phone, 2 for language.
                    password.PasswordEvent passwordEvent = (password.PasswordEvent) event;
                    if (passwordEvent instanceof password.Cancel) {
                        navigate(new screens.ScreenCommand(13));
                    } else {
                        if (!(passwordEvent instanceof password.Changed)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        navigate(new ResultCommand(0, passwordEvent));
                    }
                } else if (event instanceof phonechange.PhoneEvent) {
                    phonechange.PhoneEvent phoneEvent = (phonechange.PhoneEvent) event;
                    if (phoneEvent instanceof phonechange.Cancel) {
                        navigate(new screens.ScreenCommand(18));
                    } else {
                        if (!(phoneEvent instanceof phonechange.Changed)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        navigate(new ResultCommand(1, phoneEvent));
                    }
                } else if (event instanceof name.NameEvent) {
                    // Name editing: Saved and Edited carry the event in NameCommand with codes 0
                    // and 1. Cancel navigates with a new BaseOption built around this controller
                    // and code 0.
                    name.NameEvent nameEvent = (name.NameEvent) event;
                    if (nameEvent instanceof name.Saved) {
                        navigate(new NameCommand(nameEvent, 0));
                    } else if (nameEvent instanceof name.Edited) {
                        navigate(new NameCommand(nameEvent, 1));
                    } else {
                        if (!(nameEvent instanceof name.Cancel)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        navigate(new BaseOption(this, 0));
                    }
                } else if (event instanceof language.LanguageEvent) {
                    language.LanguageEvent languageEvent = (language.LanguageEvent) event;
                    if (languageEvent instanceof language.Cancel) {
                        navigate(new screens.ScreenCommand(19));
                    } else {
                        if (!(languageEvent instanceof language.Selected)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        navigate(new ResultCommand(2, languageEvent));
                    }
                }
                // Events of a type not tested above reach this return and are dropped.
                return;
            // Deposit flow: screen actions map to DepositCommand codes 13 to 20. Actions aimed
            // outside the flow go to the parent as ProfileEvent values, and Back pops the stack
            // directly.
            case 1:
                if (event instanceof depositscreen.AmountClicked) {
                    navigate(new payments.DepositCommand(13));
                } else if (event instanceof depositform.Submitted) {
                    navigate(new payments.DepositCommand(14));
                } else if (event instanceof depositform.CloseClicked) {
                    // The close button depends on the stack's back-stack size. With exactly one
                    // entry it becomes DepositCommand 15. With zero or two or more entries it only
                    // pops one level.
                    if (((stack.StackState) getStack().getValue()).backStack.size() == 1) {
                        navigate(new payments.DepositCommand(15));
                    } else {
                        navigateBack();
                    }
                } else if (event instanceof depositscreen.MethodClicked) {
                    navigate(new payments.DepositCommand(16));
                } else if (event instanceof depositinfo.InfoClicked) {
                    navigate(new payments.DepositCommand(17));
                } else if (event instanceof depositscreen.HistoryClicked) {
                    navigate(new payments.DepositCommand(18));
                } else if (event instanceof depositresult.Back) {
                    navigateBack();
                } else {
                    // Results leaving the flow: Done and HomeClicked both send NavigateToRoot,
                    // ProfileClicked and VerifyClicked send their own requests, and HelpClicked
                    // and toolbar BackClicked stay inside the flow as commands 19 and 20. Any
                    // other event is ignored.
                    boolean isDone = event instanceof depositresult.Done;
                    Function1 out = output;
                    if (isDone) {
                        out.invoke(app.deposit.ui.ProfileEvent.NavigateToRoot);
                    } else if (event instanceof depositscreen.ProfileClicked) {
                        out.invoke(app.deposit.ui.ProfileEvent.ProfileRequested);
                    } else if (event instanceof depositscreen.VerifyClicked) {
                        out.invoke(app.deposit.ui.ProfileEvent.VerifyProfileRequested);
                    } else if (event instanceof depositscreen.HomeClicked) {
                        out.invoke(app.deposit.ui.ProfileEvent.NavigateToRoot);
                    } else if (event instanceof depositscreen.HelpClicked) {
                        navigate(new payments.DepositCommand(19));
                    } else if (event instanceof toolbar.BackClicked) {
                        navigate(new payments.DepositCommand(20));
                    }
                }
                return;
            case 2:
                // Wallet flow: events that carry data (wallet chosen, transfer, add wallet,
                // transfer done) pass the whole event in EventCommand with codes 6 to 9. Events
                // without data map to WalletCommand 5 to 9. Unmatched events are dropped.
                if (event instanceof walletlist.WalletSelected) {
                    navigate(new EventCommand(6, event));
                } else if (event instanceof walletdetails.TransferClicked) {
                    navigate(new EventCommand(7, event));
                } else if (event instanceof walletdetails.HistoryClicked) {
                    navigate(new walletnav.WalletCommand(5));
                } else if (event instanceof walletdetails.SettingsClicked) {
                    navigate(new walletnav.WalletCommand(6));
                } else if (event instanceof walletlist.AddWallet) {
                    navigate(new EventCommand(8, event));
                } else if (event instanceof wallettransfer.TransferDone) {
                    navigate(new EventCommand(9, event));
                } else if (event instanceof wallettransfer.TransferCancelled) {
                    navigate(new walletnav.WalletCommand(7));
                } else if (event instanceof closing.CloseEvent) {
                    navigate(new walletnav.WalletCommand(8));
                } else if (event instanceof toolbar.BackClicked) {
                    navigate(new walletnav.WalletCommand(9));
                }
                return;
            case 4:
                // Withdrawal flow: like the deposit flow, with WithdrawalCommand codes and
                // WithdrawalEffect results sent to the parent.
                if (event instanceof withdrawalscreen.AmountClicked) {
                    navigate(new withdrawal.WithdrawalCommand(0));
                } else if (event instanceof withdrawalscreen.MethodClicked) {
                    navigate(new withdrawal.WithdrawalCommand(4));
                } else if (event instanceof withdrawalform.Submitted) {
                    navigate(new withdrawal.WithdrawalCommand(5));
                } else if (event instanceof withdrawalform.CloseClicked) {
                    // Same back-stack rule as the deposit close button. Exactly one back-stack
                    // entry gives WithdrawalCommand 6, and any other size pops one level.
                    if (((stack.StackState) getStack().getValue()).backStack.size() == 1) {
                        navigate(new withdrawal.WithdrawalCommand(6));
                    } else {
                        navigateBack();
                    }
                } else {
                    // The ProfileClicked and VerifyClicked requests go to the parent. The card,
                    // account and bank choices carry the event in EventCommand 10 to 12. A close
                    // event pops one level.
                    boolean isProfile = event instanceof withdrawalscreen.ProfileClicked;
                    Function1 out = output;
                    if (isProfile) {
                        out.invoke(app.payment.WithdrawalEffect.ProfileRequested);
                    } else if (event instanceof withdrawalscreen.VerifyClicked) {
                        out.invoke(app.payment.WithdrawalEffect.VerifyProfileRequested);
                    } else if (event instanceof withdrawalscreen.CardSelected) {
                        navigate(new EventCommand(10, event));
                    } else if (event instanceof withdrawalscreen.HelpClicked) {
                        navigate(new withdrawal.WithdrawalCommand(7));
                    } else if (event instanceof withdrawalscreen.AccountSelected) {
                        navigate(new EventCommand(11, event));
                    } else if (event instanceof closing.CloseEvent) {
                        navigateBack();
                    } else if (event instanceof withdrawalscreen.BankSelected) {
                        navigate(new EventCommand(12, event));
                    } else if (event instanceof withdrawalscreen.Retry) {
                        ((app.di6.FinancesComponent) dependency).session().refresh();
                        // The session refresh on the finances component runs before
                        // WithdrawalCommand 8 is issued. The cast to FinancesComponent holds
                        // because the kind 4 constructor accepts only that component.
                        navigate(new withdrawal.WithdrawalCommand(8));
                    } else if (event instanceof toolbar.BackClicked) {
                        // The toolbar back button reads the active child's configuration. If that
                        // is a ResultConfig whose finishOnBack flag is set, it pops one level; any
                        // other WithdrawalConfig gives WithdrawalCommand 9. The cast to
                        // WithdrawalConfig throws ClassCastException when the active configuration
                        // is of another type.
                        withdrawal.WithdrawalConfig config = (withdrawal.WithdrawalConfig) ((stack.StackState) getStack().getValue()).active.configuration;
                        if (config instanceof withdrawal.ResultConfig && ((withdrawal.ResultConfig) config).finishOnBack) {
                            navigateBack();
                        } else {
                            navigate(new withdrawal.WithdrawalCommand(9));
                        }
                    }
                }
                return;
            case 5:
                // External sign-in flow: only FinishEvent is handled. It sends Completed through
                // the BaseOption output, and every other event is ignored.
                if (event instanceof googleflow.FinishEvent) {
                    ((BaseOption) output).invoke(googleauth.Completed.INSTANCE);
                }
                return;
            case 6:
                // Verification flow: the menu-style VerificationEvent subtypes map to KycCommand
                // codes 23 to 29 or to VerificationCommand 0 and 1. SupportClicked is the final
                // expected subtype, and anything else throws.
                if (event instanceof screens.VerificationEvent) {
                    screens.VerificationEvent verificationEvent = (screens.VerificationEvent) event;
                    if (verificationEvent instanceof screens.StartClicked) {
                        navigate(new kycnav.KycCommand(23));
                    } else if (verificationEvent instanceof screens.InfoClicked) {
                        navigate(new kycnav.KycCommand(24));
                    } else if (verificationEvent instanceof screens.DocumentsClicked) {
                        navigate(new kycnav.KycCommand(25));
                    } else if (verificationEvent instanceof screens.AddressClicked) {
                        navigate(new kycnav.KycCommand(26));
                    } else if (verificationEvent instanceof screens.SelfieClicked) {
                        navigate(new kycnav.KycCommand(27));
                    } else if (verificationEvent instanceof screens.UploadClicked) {
                        navigate(new kycnav.KycCommand(28));
                    } else if (verificationEvent instanceof screens.QuestionsClicked) {
                        navigate(new kycnav.KycCommand(29));
                    } else if (verificationEvent instanceof screens.StatusClicked) {
                        navigate(new verification.VerificationCommand(0));
                    } else {
                        if (!(verificationEvent instanceof screens.SupportClicked)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        navigate(new verification.VerificationCommand(1));
                    }
                } else if (event instanceof kycintro.IntroEvent) {
                    kycintro.IntroEvent introEvent = (kycintro.IntroEvent) event;
                    if (!(introEvent instanceof kycintro.IntroEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Intro events are passed along in a ScreenSwitch with code 11. Photo results
                    // use 12, answered questions 13 and scan starts 10.
                    navigate(new common.ScreenSwitch(11, introEvent));
                } else if (event instanceof documentpicker.DocumentPicked) {
                    documentpicker.DocumentPicked picked = (documentpicker.DocumentPicked) event;
                    if (!(picked instanceof documentpicker.DocumentPicked)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The picked document's type, not the event itself, selects the command.
                    // Passport, IdCard, DriverLicense and ResidencePermit give VerificationCommand
                    // 2 to 5, and an unknown DocumentType throws.
                    documents.DocumentType type = picked.type;
                    if (type instanceof documents.Passport) {
                        navigate(new verification.VerificationCommand(2));
                    } else if (type instanceof documents.IdCard) {
                        navigate(new verification.VerificationCommand(3));
                    } else if (type instanceof documents.DriverLicense) {
                        navigate(new verification.VerificationCommand(4));
                    } else {
                        if (!(type instanceof documents.ResidencePermit)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        navigate(new verification.VerificationCommand(5));
                    }
                } else if (event instanceof camera.PhotoTaken) {
                    camera.PhotoTaken photoTaken = (camera.PhotoTaken) event;
                    if (!(photoTaken instanceof camera.PhotoTaken)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    navigate(new common.ScreenSwitch(12, photoTaken));
                } else if (event instanceof upload.UploadClosed) {
                    if (!((upload.UploadClosed) event instanceof upload.UploadClosed)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Closing the upload screen pops one level rather than issuing a command.
                    navigateBack();
                } else if (event instanceof kycdone.ContinueClicked) {
                    if (!((kycdone.ContinueClicked) event instanceof kycdone.ContinueClicked)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Continue on the completion screen maps to VerificationCommand 6.
                    navigate(new verification.VerificationCommand(6));
                } else if (event instanceof selfie.SelfieEvent) {
                    // Selfie results pass the event in DocumentCommand with codes 0 to 2 for
                    // Captured, Retake and Confirmed.
                    selfie.SelfieEvent selfieEvent = (selfie.SelfieEvent) event;
                    if (selfieEvent instanceof selfie.Captured) {
                        navigate(new verification.DocumentCommand(selfieEvent, 0));
                    } else if (selfieEvent instanceof selfie.Retake) {
                        navigate(new verification.DocumentCommand(selfieEvent, 1));
                    } else {
                        if (!(selfieEvent instanceof selfie.Confirmed)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        navigate(new verification.DocumentCommand(selfieEvent, 2));
                    }
                } else {
                    boolean isScanEvent = event instanceof docscan.ScanEvent;
                    Object match = null;
                    if (isScanEvent) {
                        docscan.ScanEvent scanEvent = (docscan.ScanEvent) event;
                        if (scanEvent instanceof docscan.ScanStarted) {
                            navigate(new common.ScreenSwitch(10, scanEvent));
                        } else {
                            if (!(scanEvent instanceof docscan.ScanFinished)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // A finished scan needs the active child to be a DocumentConfig,
                            // because the DataCommand built below uses that config's document. If
                            // the active child is of another class, an IllegalStateException is
                            // thrown. Its message joins the simple names that
                            // common.Reflect.factory reports for the expected and the actual
                            // configuration class.
                            Object active = ((stack.StackState) getStack().getValue()).active.configuration;
                            verification.DocumentConfig config = (verification.DocumentConfig) (active instanceof verification.DocumentConfig ? active : match);
                            if (config == null) {
                                common.ClassFactory factory;
                                throw new IllegalStateException(("active configuration expected to be "
                                        + (factory = common.Reflect.factory).kotlinClass(verification.DocumentConfig.class).simpleName() + ", but actually is "
                                        + factory.kotlinClass(((stack.StackState) getStack().getValue()).active.configuration.getClass()).simpleName()).toString());
                            }
                            kycdata.DocumentData document = config.document;
                            // DataCommand 13 pairs the stored document with the scan event that
                            // finished it.
                            navigate(new DataCommand(13, document, scanEvent));
                        }
                    } else if (event instanceof forms.FormSubmitted) {
                        forms.FormSubmitted formSubmitted = (forms.FormSubmitted) event;
                        if (!(formSubmitted instanceof forms.FormSubmitted)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Form submission works like scan completion. The active child must be a
                        // FormConfig, and its form is sent with the event in DataCommand 14.
                        Object active = ((stack.StackState) getStack().getValue()).active.configuration;
                        verification.FormConfig config = (verification.FormConfig) (active instanceof verification.FormConfig ? active : match);
                        if (config == null) {
                            common.ClassFactory factory;
                            throw new IllegalStateException(("active configuration expected to be "
                                    + (factory = common.Reflect.factory).kotlinClass(verification.FormConfig.class).simpleName() + ", but actually is "
                                    + factory.kotlinClass(((stack.StackState) getStack().getValue()).active.configuration.getClass()).simpleName()).toString());
                        }
                        kycdata.FormData form = config.form;
                        navigate(new DataCommand(14, form, formSubmitted));
                    } else if (event instanceof questions.Answered) {
                        questions.Answered answered = (questions.Answered) event;
                        if (!(answered instanceof questions.Answered)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        navigate(new common.ScreenSwitch(13, answered));
                    } else if (event instanceof kycstatus.StatusEvent) {
                        // Status screen: Refresh and Support map to KycCommand 21 and 22. Finish
                        // calls resetToRoot on the stack instead of navigating. Details is the
                        // last expected subtype and is passed on in ScreenSwitch 9.
                        kycstatus.StatusEvent statusEvent = (kycstatus.StatusEvent) event;
                        if (statusEvent instanceof kycstatus.Refresh) {
                            navigate(new kycnav.KycCommand(21));
                        } else if (statusEvent instanceof kycstatus.Support) {
                            navigate(new kycnav.KycCommand(22));
                        } else if (statusEvent instanceof kycstatus.Finish) {
                            resetToRoot();
                        } else {
                            if (!(statusEvent instanceof analytics4.Details)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            navigate(new common.ScreenSwitch(9, statusEvent));
                        }
                    }
                }
                return;
            case 7:
                {
                    // Login flow: the Registered and LoggedIn singletons are read once here so
                    // every result branch below can send them through the same output.
                    boolean isSignInResult = event instanceof signinresult.SignInResult;
                    login.Registered registered = login.Registered.INSTANCE;
                    login.LoggedIn loggedIn = login.LoggedIn.INSTANCE;
                    Function1 out = output;
                    if (isSignInResult) {
                        // Result enums are mapped by ordinal: 0 sends Registered, 1 sends
                        // LoggedIn, and any other ordinal throws. SignUpResult just below uses the
                        // same mapping. For example, a SignUpResult whose ordinal is 1 reports
                        // LoggedIn.
                        int ordinal = ((signinresult.SignInResult) event).ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            out.invoke(loggedIn);
                        } else {
                            out.invoke(registered);
                        }
                    } else if (event instanceof signupresult.SignUpResult) {
                        int ordinal = ((signupresult.SignUpResult) event).ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            out.invoke(loggedIn);
                        } else {
                            out.invoke(registered);
                        }
                    } else {
                        // A verified one-time code first records a tracking event through the
                        // MyFriendsComponent analytics and then reports LoggedIn. A social result
                        // with ordinal 1 does the same. A social result with ordinal 0 reports
                        // Registered without tracking, and the sign-in and sign-up results above
                        // never track.
                        boolean isCodeVerified = event instanceof otp.CodeVerified;
                        Object dep = dependency;
                        if (isCodeVerified) {
                            ((app.di3.MyFriendsComponent) dep).analytics().track(new tracking.TrackingEvent("af_login"));
                            out.invoke(loggedIn);
                        } else if (event instanceof social.SocialResult) {
                            int ordinal = ((social.SocialResult) event).ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                ((app.di3.MyFriendsComponent) dep).analytics().track(new tracking.TrackingEvent("af_login"));
                                out.invoke(loggedIn);
                            } else {
                                out.invoke(registered);
                            }
                        } else if (event instanceof loginscreen.LoginEvent) {
                            // Login screen actions: ForgotPassword and Help map to StateAccessor
                            // codes 4 and 5. Skip sends Skipped to the parent. EnterPhone and
                            // EnterEmail pass the event in LoginCommand 0 and 1.
                            loginscreen.LoginEvent loginEvent = (loginscreen.LoginEvent) event;
                            if (loginEvent instanceof loginscreen.ForgotPassword) {
                                navigate(new app.copier.StateAccessor(4));
                            } else if (loginEvent instanceof loginscreen.Skip) {
                                out.invoke(login.Skipped.INSTANCE);
                            } else if (loginEvent instanceof loginscreen.EnterPhone) {
                                navigate(new loginflow.LoginCommand(loginEvent, 0));
                            } else if (loginEvent instanceof loginscreen.EnterEmail) {
                                navigate(new loginflow.LoginCommand(loginEvent, 1));
                            } else {
                                if (!(loginEvent instanceof loginscreen.Help)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                navigate(new app.copier.StateAccessor(5));
                            }
                        } else if (event instanceof phone.PhoneEvent) {
                            phone.PhoneEvent phoneEvent = (phone.PhoneEvent) event;
                            // A sent code or sent email link is passed on in a PayloadCommand (6
                            // for phone, 11 for email). The Back subtypes map to StateAccessor 2
                            // and 1.
                            if (phoneEvent instanceof phone.CodeSent) {
                                navigate(new commands.PayloadCommand(6, phoneEvent));
                            } else {
                                if (!(phoneEvent instanceof phone.Back)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                navigate(new app.copier.StateAccessor(2));
                            }
                        } else if (event instanceof links.LinkClicked) {
                            links.LinkClicked linkClicked = (links.LinkClicked) event;
                            // Link clicks keep their event in PayloadCommand 7, with no subtype
                            // split.
                            navigate(new commands.PayloadCommand(7, linkClicked));
                        } else if (event instanceof email.EmailEvent) {
                            email.EmailEvent emailEvent = (email.EmailEvent) event;
                            if (emailEvent instanceof email.LinkSent) {
                                navigate(new commands.PayloadCommand(11, emailEvent));
                            } else {
                                if (!(emailEvent instanceof email.Back)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                navigate(new app.copier.StateAccessor(1));
                            }
                        } else if (event instanceof reset.ResetEvent) {
                            reset.ResetEvent resetEvent = (reset.ResetEvent) event;
                            // Closing the password reset screen sends the same Dismissed value
                            // that onDismiss sends for kind 7. A Sent reset goes on in
                            // PayloadCommand 8.
                            if (resetEvent instanceof reset.Close) {
                                out.invoke(login.Dismissed.INSTANCE);
                            } else {
                                if (!(resetEvent instanceof reset.Sent)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                navigate(new commands.PayloadCommand(8, resetEvent));
                            }
                        } else if (event instanceof captcha.CaptchaRequired) {
                            // A captcha request switches through StateAccessor 3 and carries no
                            // data from the event.
                            navigate(new app.copier.StateAccessor(3));
                        }
                    }
                    return;
                }
            case 8:
                // Market flow: list actions pass the event in MarketCommand with codes 0 to 3, and
                // SortClicked is the last expected subtype.
                if (event instanceof marketlist.ListEvent) {
                    marketlist.ListEvent listEvent = (marketlist.ListEvent) event;
                    if (listEvent instanceof marketlist.ItemClicked) {
                        navigate(new market.MarketCommand(listEvent, 0));
                    } else if (listEvent instanceof marketlist.SearchClicked) {
                        navigate(new market.MarketCommand(listEvent, 1));
                    } else if (listEvent instanceof marketlist.FilterClicked) {
                        navigate(new market.MarketCommand(listEvent, 2));
                    } else {
                        if (!(listEvent instanceof marketlist.SortClicked)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        navigate(new market.MarketCommand(listEvent, 3));
                    }
                } else if (event instanceof news.NewsEvent) {
                    // News, calendar and alert events are passed whole in EventCommand 15, 16 and
                    // 17 without a subtype split.
                    navigate(new EventCommand(15, event));
                } else if (event instanceof calendar.CalendarEvent) {
                    navigate(new EventCommand(16, event));
                } else if (event instanceof alerts.AlertEvent) {
                    navigate(new EventCommand(17, event));
                } else {
                    // Symbol screen actions. Chart, Alerts, Share and RelatedSymbol read the
                    // symbol from the active SymbolConfig and throw IllegalStateException when the
                    // active child has another configuration. The other subtypes only pass the
                    // event in a SymbolCommand with a fixed code.
                    boolean isSymbolEvent = event instanceof symbol.SymbolEvent;
                    app.compose4.OpenTrade openTrade = null;
                    Object match = null;
                    if (isSymbolEvent) {
                        symbol.SymbolEvent symbolEvent = (symbol.SymbolEvent) event;
                        if (symbolEvent instanceof app.compose4.Chart) {
                            Object active = ((stack.StackState) getStack().getValue()).active.configuration;
                            market.SymbolConfig config = (market.SymbolConfig) (active instanceof market.SymbolConfig ? active : match);
                            if (config == null) {
                                common.ClassFactory factory;
                                throw new IllegalStateException(("active configuration expected to be "
                                        + (factory = common.Reflect.factory).kotlinClass(market.SymbolConfig.class).simpleName() + ", but actually is "
                                        + factory.kotlinClass(((stack.StackState) getStack().getValue()).active.configuration.getClass()).simpleName()).toString());
                            }
                            String symbolName = config.symbol;
                            // Chart reopens the current symbol through OpenSymbol with code 1.
                            // Alerts below uses the same symbol with code 2.
                            navigate(new marketnav.OpenSymbol(symbolName, 1));
                        } else if (symbolEvent instanceof symbol.Buy) {
                            navigate(new marketnav.SymbolCommand(symbolEvent, 16));
                        } else if (symbolEvent instanceof symbol.Sell) {
                            navigate(new marketnav.SymbolCommand(symbolEvent, 17));
                        } else if (symbolEvent instanceof analytics4.Details) {
                            navigate(new marketnav.SymbolCommand(symbolEvent, 18));
                        } else if (symbolEvent instanceof symbol.Alerts) {
                            Object active = ((stack.StackState) getStack().getValue()).active.configuration;
                            market.SymbolConfig config = (market.SymbolConfig) (active instanceof market.SymbolConfig ? active : match);
                            if (config == null) {
                                common.ClassFactory factory;
                                throw new IllegalStateException(("active configuration expected to be "
                                        + (factory = common.Reflect.factory).kotlinClass(market.SymbolConfig.class).simpleName() + ", but actually is "
                                        + factory.kotlinClass(((stack.StackState) getStack().getValue()).active.configuration.getClass()).simpleName()).toString());
                            }
                            String symbolName = config.symbol;
                            navigate(new marketnav.OpenSymbol(symbolName, 2));
                        } else if (symbolEvent instanceof symbol.Share) {
                            Object active = ((stack.StackState) getStack().getValue()).active.configuration;
                            market.SymbolConfig config = (market.SymbolConfig) (active instanceof market.SymbolConfig ? active : match);
                            if (config == null) {
                                common.ClassFactory factory;
                                throw new IllegalStateException(("active configuration expected to be "
                                        + (factory = common.Reflect.factory).kotlinClass(market.SymbolConfig.class).simpleName() + ", but actually is "
                                        + factory.kotlinClass(((stack.StackState) getStack().getValue()).active.configuration.getClass()).simpleName()).toString());
                            }
                            String symbolName = config.symbol;
                            // Sharing sends the active symbol together with the event in
                            // ShareCommand 2.
                            navigate(new sharing.ShareCommand(2, symbolName, symbolEvent));
                        } else if (symbolEvent instanceof symbol.Info) {
                            navigate(new marketnav.SymbolCommand(symbolEvent, 19));
                        } else if (symbolEvent instanceof symbol.News) {
                            navigate(new marketnav.SymbolCommand(symbolEvent, 20));
                        } else if (symbolEvent instanceof symbol.Trade) {
                            navigate(new marketnav.SymbolCommand(symbolEvent, 21));
                        } else if (symbolEvent instanceof symbol.Favorite) {
                            navigate(new marketnav.SymbolCommand(symbolEvent, 22));
                        } else if (symbolEvent instanceof symbol.Copy) {
                            navigate(new marketnav.SymbolCommand(symbolEvent, 13));
                        } else if (symbolEvent instanceof symbol.Settings) {
                            navigate(new marketnav.SymbolCommand(symbolEvent, 14));
                        } else {
                            if (!(symbolEvent instanceof symbol.RelatedSymbol)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // RelatedSymbol navigates to SymbolCommand 15 only when s_2.l, applied
                            // to the event's symbol and the active config's symbol, returns false.
                            // When it returns true, the event produces no navigation.
                            String related = ((symbol.RelatedSymbol) symbolEvent).symbol;
                            Object active = ((stack.StackState) getStack().getValue()).active.configuration;
                            market.SymbolConfig config = (market.SymbolConfig) (active instanceof market.SymbolConfig ? active : match);
                            if (config == null) {
                                common.ClassFactory factory;
                                throw new IllegalStateException(("active configuration expected to be "
                                        + (factory = common.Reflect.factory).kotlinClass(market.SymbolConfig.class).simpleName() + ", but actually is "
                                        + factory.kotlinClass(((stack.StackState) getStack().getValue()).active.configuration.getClass()).simpleName()).toString());
                            }
                            if (!kotlin.text.s_2.l(related, config.symbol)) {
                                navigate(new marketnav.SymbolCommand(symbolEvent, 15));
                            }
                        }
                    } else if (event instanceof positions.PositionEvent) {
                        // Position actions: Close maps to StateAccessor 22, and the other action
                        // subtypes pass the event in PositionCommand 5 to 9. Ignored matches but
                        // does nothing, and any other subtype throws.
                        positions.PositionEvent positionEvent = (positions.PositionEvent) event;
                        if (positionEvent instanceof positions.Close) {
                            navigate(new app.copier.StateAccessor(22));
                        } else if (positionEvent instanceof positions.Open) {
                            navigate(new marketnav.PositionCommand(positionEvent, 5));
                        } else if (positionEvent instanceof positions.Edit) {
                            navigate(new marketnav.PositionCommand(positionEvent, 6));
                        } else if (positionEvent instanceof positions.Partial) {
                            navigate(new marketnav.PositionCommand(positionEvent, 7));
                        } else if (positionEvent instanceof positions.Reverse) {
                            navigate(new marketnav.PositionCommand(positionEvent, 8));
                        } else if (positionEvent instanceof app.copy.History) {
                            navigate(new marketnav.PositionCommand(positionEvent, 9));
                        } else if (!(positionEvent instanceof positions.Ignored)) {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else if (event instanceof search.SearchEvent) {
                        search.SearchEvent searchEvent = (search.SearchEvent) event;
                        // Search: QueryChanged maps to SearchCommand 2 and Cleared to
                        // SearchCommand 3. SymbolSelected reuses an existing symbol screen in the
                        // stack when one matches.
                        if (searchEvent instanceof search.QueryChanged) {
                            navigate(new marketnav.SearchCommand(searchEvent, 2));
                        } else {
                            if (!(searchEvent instanceof search.Cleared)) {
                                if (!(searchEvent instanceof search.SymbolSelected)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                String selected = ((search.SymbolSelected) searchEvent).symbol;
                                // The scan walks the stack's items backwards from position count,
                                // so the first match found is the highest-positioned SymbolConfig
                                // that passes the s_2.l check.
                                children.ChildList items = ((stack.StackState) getStack().getValue()).items;
                                int count = items.count();
                                collections.ReverseIterator iterator = new collections.ReverseIterator(items, count);
                                int index;
                                // Finds the newest child showing the selected symbol, searching from the top of the stack
                                while (true) {
                                    if (!iterator.hasPrevious()) {
                                        // -1 means no item matched. The index test below uses it
                                        // to choose between popping to an existing screen and
                                        // opening a new one.
                                        index = -1;
                                        break;
                                    }
                                    Object configuration = ((children.Child) iterator.previous()).configuration;
                                    market.SymbolConfig config;
                                    if (configuration instanceof market.SymbolConfig) {
                                        config = (market.SymbolConfig) configuration;
                                    } else {
                                        config = null;
                                    }
                                    if (config != null && kotlin.text.s_2.l(config.symbol, selected)) {
                                        index = iterator.index;
                                        break;
                                    }
                                }
                                if (index >= 0) {
                                    // A match pops the stack back to that item's index with PopTo
                                    // code 4 and returns early, so OpenSymbol below is not
                                    // reached.
                                    navigate(new marketnav.PopTo(index, 4));
                                    return;
                                }
                                // With no match, the selected symbol opens as a new screen through
                                // OpenSymbol with code 3.
                                navigate(new marketnav.OpenSymbol(selected, 3));
                                return;
                            }
                            navigate(new marketnav.SearchCommand(searchEvent, 3));
                        }
                    } else if (event instanceof orders.OrderEvent) {
                        orders.OrderEvent orderEvent = (orders.OrderEvent) event;
                        // Order actions pass the event in OrderCommand with codes 3, 4 and 5 for
                        // Place, Modify and Cancel.
                        if (orderEvent instanceof orders.Place) {
                            navigate(new marketnav.OrderCommand(orderEvent, 3));
                        } else if (orderEvent instanceof orders.Modify) {
                            navigate(new marketnav.OrderCommand(orderEvent, 4));
                        } else {
                            if (!(orderEvent instanceof orders.Cancel)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            navigate(new marketnav.OrderCommand(orderEvent, 5));
                        }
                    } else if (event instanceof tradeclose.CloseEvent) {
                        tradeclose.CloseEvent closeEvent = (tradeclose.CloseEvent) event;
                        if (closeEvent instanceof tradeclose.Confirm) {
                            // Confirming a trade close needs a TradeConfig as the active
                            // configuration and throws IllegalStateException otherwise. A
                            // CloseTradeCommand with code 0 is issued only when the stored trade
                            // is an OpenTrade. For any other Trade subtype, confirming does
                            // nothing.
                            Object active = ((stack.StackState) getStack().getValue()).active.configuration;
                            market.TradeConfig config = (market.TradeConfig) (!(active instanceof market.TradeConfig) ? null : active);
                            if (config == null) {
                                common.ClassFactory factory;
                                throw new IllegalStateException(("active configuration expected to be "
                                        + (factory = common.Reflect.factory).kotlinClass(market.TradeConfig.class).simpleName() + ", but actually is "
                                        + factory.kotlinClass(((stack.StackState) getStack().getValue()).active.configuration.getClass()).simpleName()).toString());
                            }
                            trades.Trade trade = config.trade;
                            if (trade instanceof app.compose4.OpenTrade) {
                                openTrade = (app.compose4.OpenTrade) trade;
                                match = openTrade;
                            }
                            if (match != null) {
                                navigate(new market.CloseTradeCommand(openTrade, 0));
                            }
                        } else {
                            if (!(closeEvent instanceof tradeclose.Dismiss)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // Dismissing the close dialog maps to StateAccessor 20. After it,
                            // trade-closed Done maps to 21, error Retry to 24 and success Continue
                            // to 23.
                            navigate(new app.copier.StateAccessor(20));
                        }
                    } else if (event instanceof tradeclosed.Done) {
                        if (!((tradeclosed.Done) event instanceof tradeclosed.Done)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        navigate(new app.copier.StateAccessor(21));
                    } else if (event instanceof tradeerror.Retry) {
                        if (!((tradeerror.Retry) event instanceof tradeerror.Retry)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        navigate(new app.copier.StateAccessor(24));
                    } else if (event instanceof tradesuccess.Continue) {
                        if (!((tradesuccess.Continue) event instanceof tradesuccess.Continue)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        navigate(new app.copier.StateAccessor(23));
                    }
                }
                return;
            case 9:
                // The trades, trader, auth prompt and profile flows use the private helpers below,
                // which share the same type-test and command pattern.
                handleAuthEvent(event);
                return;
            case 10:
                if (event instanceof introscreen.IntroEvent) {
                    // Intro flow: every IntroEvent, whatever its subtype, maps to IntroCommand 23.
                    navigate(new outputs.IntroCommand(23));
                }
                return;
            case 11:
                handleTraderEvent(event);
                return;
            case 12:
                handleAuthorization(event);
                return;
            case 13:
                handleProfileEvent(event);
                return;
            // Kind 3 reaches here, so the start flow drops every child event.
            default:
                return;
        }
    }

    /**
     * Trades flow (kind 9). TradesIntent subtypes pass the intent in ActionHandler with codes 0 to
     * 7, in test order, and StopCopyingAll is the last expected one. Unmatched events are ignored.
     * Each matched branch returns straight away, and the CloseEvent branch also ends without
     * navigating when the trade is not open.
     */
    private final void handleAuthEvent(Object event) {
        if (event instanceof app.trades.TradesIntent) {
            app.trades.TradesIntent intent = (app.trades.TradesIntent) event;
            if (intent instanceof app.trades.TradingHistory) {
                navigate(new tradesflow.ActionHandler(intent, 7));
                return;
            }
            if (intent instanceof app.trades.ProfitabilityIntent) {
                navigate(new tradesflow.ActionHandler(intent, 0));
                return;
            }
            if (intent instanceof tradesintents.ChangeTrade) {
                navigate(new tradesflow.ActionHandler(intent, 1));
                return;
            }
            if (intent instanceof tradesintents.CloseTrade) {
                navigate(new tradesflow.ActionHandler(intent, 2));
                return;
            }
            if (intent instanceof tradesintents.CloseAllTrades) {
                navigate(new tradesflow.ActionHandler(intent, 3));
                return;
            }
            if (intent instanceof app.trades.CloseAllPendingTrades) {
                navigate(new tradesflow.ActionHandler(intent, 4));
                return;
            }
            if (intent instanceof app.trades.CopyingConfiguration) {
                navigate(new tradesflow.ActionHandler(intent, 5));
                return;
            }
            if (!(intent instanceof app.trades.StopCopyingAll)) {
                throw new NoWhenBranchMatchedException();
            }
            navigate(new tradesflow.ActionHandler(intent, 6));
            return;
        }
        boolean isHistoryEvent = event instanceof history.HistoryEvent;
        app.compose4.OpenTrade openTrade = null;
        Object match = null;
        if (isHistoryEvent) {
            history.HistoryEvent historyEvent = (history.HistoryEvent) event;
            // History Close maps to StateAccessor 25. Open needs an app.copy.History configuration
            // on top, which the AccountHistory entry of the kind 9 constructor supplies. Its
            // accountId travels in PayloadCommand 21.
            if (historyEvent instanceof history.Close) {
                navigate(new app.copier.StateAccessor(25));
                return;
            }
            if (!(historyEvent instanceof history.Open)) {
                throw new NoWhenBranchMatchedException();
            }
            Object active = ((stack.StackState) getStack().getValue()).active.configuration;
            app.copy.History historyConfig = (app.copy.History) (active instanceof app.copy.History ? active : match);
            if (historyConfig == null) {
                common.ClassFactory factory;
                throw new IllegalStateException(("active configuration expected to be "
                        + (factory = common.Reflect.factory).kotlinClass(app.copy.History.class).simpleName() + ", but actually is "
                        + factory.kotlinClass(((stack.StackState) getStack().getValue()).active.configuration.getClass()).simpleName()).toString());
            }
            cache.model.AccountId accountId = historyConfig.accountId;
            navigate(new commands.PayloadCommand(21, accountId));
            return;
        }
        if (event instanceof copysettings.SettingsSaved) {
            if (!((copysettings.SettingsSaved) event instanceof copysettings.SettingsSaved)) {
                throw new NoWhenBranchMatchedException();
            }
            // Saved copy settings map to TradesCommand 1, and success Continue below maps to
            // TradesCommand 0.
            navigate(new tradesflow.TradesCommand(1));
            return;
        }
        if (event instanceof tradeclose.CloseEvent) {
            tradeclose.CloseEvent closeEvent = (tradeclose.CloseEvent) event;
            if (!(closeEvent instanceof tradeclose.Confirm)) {
                if (!(closeEvent instanceof tradeclose.Dismiss)) {
                    throw new NoWhenBranchMatchedException();
                }
                // Dismissing the close dialog here maps to StateAccessor 29. The market and trader
                // flows use other codes for the same event.
                navigate(new app.copier.StateAccessor(29));
                return;
            }
            // As in the market flow, confirming a close requires the active configuration to be a
            // TradeDetails and throws otherwise. Only an OpenTrade produces a CloseTradeCommand,
            // here with code 1.
            Object active = ((stack.StackState) getStack().getValue()).active.configuration;
            tradesflow.TradeDetails details = (tradesflow.TradeDetails) (!(active instanceof tradesflow.TradeDetails) ? null : active);
            if (details == null) {
                common.ClassFactory factory;
                throw new IllegalStateException(("active configuration expected to be "
                        + (factory = common.Reflect.factory).kotlinClass(tradesflow.TradeDetails.class).simpleName() + ", but actually is "
                        + factory.kotlinClass(((stack.StackState) getStack().getValue()).active.configuration.getClass()).simpleName()).toString());
            }
            trades.Trade trade = details.trade;
            if (trade instanceof app.compose4.OpenTrade) {
                openTrade = (app.compose4.OpenTrade) trade;
                match = openTrade;
            }
            if (match != null) {
                navigate(new market.CloseTradeCommand(openTrade, 1));
                return;
            }
        } else {
            if (event instanceof tradeclosed.Done) {
                if (!((tradeclosed.Done) event instanceof tradeclosed.Done)) {
                    throw new NoWhenBranchMatchedException();
                }
                // Completion and retry results: closed Done maps to StateAccessor 26, Retry to 28
                // and copy result Done to 27.
                navigate(new app.copier.StateAccessor(26));
                return;
            }
            if (event instanceof tradeerror.Retry) {
                if (!((tradeerror.Retry) event instanceof tradeerror.Retry)) {
                    throw new NoWhenBranchMatchedException();
                }
                navigate(new app.copier.StateAccessor(28));
                return;
            }
            if (event instanceof tradesuccess.Continue) {
                if (!((tradesuccess.Continue) event instanceof tradesuccess.Continue)) {
                    throw new NoWhenBranchMatchedException();
                }
                navigate(new tradesflow.TradesCommand(0));
                return;
            }
            if (event instanceof copyresult.Done) {
                if (!((copyresult.Done) event instanceof copyresult.Done)) {
                    throw new NoWhenBranchMatchedException();
                }
                navigate(new app.copier.StateAccessor(27));
                return;
            }
        }
    }

    /**
     * Profile flow (kind 13): it never navigates inside its own stack. A selected or shared item
     * is wrapped in OpenItem or ShareItem and sent to the parent through FlowOutput, and other
     * events are ignored.
     */
    private final void handleProfileEvent(Object event) {
        outputs.FlowOutput handler = (outputs.FlowOutput) this.output;
        if (event instanceof profileevents.ItemSelected) {
            handler.invoke(new profileflow.OpenItem(((profileevents.ItemSelected) event).item));
        } else if (event instanceof profileevents.ItemShared) {
            handler.invoke(new profileflow.ShareItem(((profileevents.ItemShared) event).item));
        }
    }

    /**
     * Auth prompt (kind 12): the choice's ordinal decides the request. 0 sends
     * AuthorizationRequested, 1 sends RegistrationRequested, and any other ordinal throws. Events
     * that are not ChoiceEvent are ignored.
     */
    private final void handleAuthorization(Object event) {
        if (event instanceof choice.ChoiceEvent) {
            choice.ChoiceEvent variant = (choice.ChoiceEvent) event;
            prompt.PromptOutput handler = (prompt.PromptOutput) this.output;
            int ordinal = variant.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                handler.invoke(auth.AuthRequest.RegistrationRequested);
                return;
            }
            handler.invoke(auth.AuthRequest.AuthorizationRequested);
        }
    }

    /**
     * Trader flow (kind 11). List actions mostly pass the event in TraderCommand with codes 0 to
     * 3, except search, which maps to RouteCommand 20. Every branch that navigates returns at
     * once. Events of types not tested are dropped.
     */
    private final void handleTraderEvent(Object event) {
        if (event instanceof traderlist.TraderListEvent) {
            traderlist.TraderListEvent intent = (traderlist.TraderListEvent) event;
            if (intent instanceof traderlist.TraderClicked) {
                navigate(new trader.TraderCommand(intent, 0));
                return;
            }
            if (intent instanceof traderlist.SearchClicked) {
                navigate(new routing.RouteCommand(20));
                return;
            }
            if (intent instanceof traderlist.CopyClicked) {
                navigate(new trader.TraderCommand(intent, 1));
                return;
            }
            if (intent instanceof traderlist.FilterClicked) {
                navigate(new trader.TraderCommand(intent, 2));
                return;
            }
            if (!(intent instanceof traderlist.SortClicked)) {
                throw new NoWhenBranchMatchedException();
            }
            navigate(new trader.TraderCommand(intent, 3));
            return;
        }
        boolean isTraderEvent = event instanceof quatevel.TraderEvent;
        app.compose4.OpenTrade openTrade = null;
        Object match = null;
        if (isTraderEvent) {
            quatevel.TraderEvent intent = (quatevel.TraderEvent) event;
            if (intent instanceof quatevel.ShareClicked) {
                // Sharing a trader needs a TraderConfig as the active configuration, like the one
                // the Profile entry of the kind 11 constructor creates. Its traderId goes into
                // ShareLinkCommand 7. The active configuration is read again rather than taken
                // from the event, and a mismatch throws IllegalStateException.
                Object active = ((stack.StackState) getStack().getValue()).active.configuration;
                trader.TraderConfig config = (trader.TraderConfig) (active instanceof trader.TraderConfig ? active : match);
                if (config == null) {
                    common.ClassFactory factory;
                    throw new IllegalStateException(("active configuration expected to be "
                            + (factory = common.Reflect.factory).kotlinClass(trader.TraderConfig.class).simpleName() + ", but actually is "
                            + factory.kotlinClass(((stack.StackState) getStack().getValue()).active.configuration.getClass()).simpleName()).toString());
                }
                long traderId = config.traderId;
                navigate(new deeplinks.ShareLinkCommand(7, traderId));
                return;
            }
            if (intent instanceof quatevel.CopyClicked) {
                // Copying reads the same traderId and sends it with the event in
                // CopyTraderCommand, under the same active-configuration rule as sharing.
                Object active = ((stack.StackState) getStack().getValue()).active.configuration;
                trader.TraderConfig config = (trader.TraderConfig) (active instanceof trader.TraderConfig ? active : match);
                if (config == null) {
                    common.ClassFactory factory;
                    throw new IllegalStateException(("active configuration expected to be "
                            + (factory = common.Reflect.factory).kotlinClass(trader.TraderConfig.class).simpleName() + ", but actually is "
                            + factory.kotlinClass(((stack.StackState) getStack().getValue()).active.configuration.getClass()).simpleName()).toString());
                }
                long traderId = config.traderId;
                navigate(new copy.CopyTraderCommand(intent, traderId));
                return;
            }
            if (intent instanceof quatevel.StatsClicked) {
                // Strategy tabs pass the event in StrategyCommand with codes 0 to 5, and
                // AboutClicked is the last expected subtype.
                navigate(new trader.StrategyCommand(intent, 0));
                return;
            }
            if (intent instanceof quatevel.RiskClicked) {
                navigate(new trader.StrategyCommand(intent, 1));
                return;
            }
            if (intent instanceof quatevel.TradesClicked) {
                navigate(new trader.StrategyCommand(intent, 2));
                return;
            }
            if (intent instanceof quatevel.ChartClicked) {
                navigate(new trader.StrategyCommand(intent, 3));
                return;
            }
            if (intent instanceof quatevel.FollowersClicked) {
                navigate(new trader.StrategyCommand(intent, 4));
                return;
            }
            if (!(intent instanceof quatevel.AboutClicked)) {
                throw new NoWhenBranchMatchedException();
            }
            navigate(new trader.StrategyCommand(intent, 5));
            return;
        }
        if (event instanceof copysetup.CopySetupEvent) {
            copysetup.CopySetupEvent intent = (copysetup.CopySetupEvent) event;
            // Copy setup: AmountChanged, Confirm and Cancel pass the event in CopyCommand 0 to 2.
            // Info needs no payload and maps to RouteCommand 13.
            if (intent instanceof copysetup.AmountChanged) {
                navigate(new trader.CopyCommand(intent, 0));
                return;
            }
            if (intent instanceof copysetup.Info) {
                navigate(new routing.RouteCommand(13));
                return;
            }
            if (intent instanceof copysetup.Confirm) {
                navigate(new trader.CopyCommand(intent, 1));
                return;
            }
            if (!(intent instanceof copysetup.Cancel)) {
                throw new NoWhenBranchMatchedException();
            }
            navigate(new trader.CopyCommand(intent, 2));
            return;
        }
        if (event instanceof portfolio.PortfolioEvent) {
            portfolio.PortfolioEvent action = (portfolio.PortfolioEvent) event;
            // Portfolio actions map to RouteCommand 14 to 18, except Back, which pops the stack
            // directly.
            if (action instanceof portfolio.Deposit) {
                navigate(new routing.RouteCommand(14));
                return;
            }
            if (action instanceof portfolio.Back) {
                navigateBack();
                return;
            }
            if (action instanceof portfolio.Withdraw) {
                navigate(new routing.RouteCommand(15));
                return;
            }
            if (action instanceof portfolio.Stop) {
                navigate(new routing.RouteCommand(16));
                return;
            }
            if (action instanceof portfolio.Pause) {
                navigate(new routing.RouteCommand(17));
                return;
            }
            if (!(action instanceof portfolio.Edit)) {
                throw new NoWhenBranchMatchedException();
            }
            navigate(new routing.RouteCommand(18));
            return;
        }
        if (event instanceof transitions.LinkOpened) {
            transitions.LinkOpened action = (transitions.LinkOpened) event;
            if (!(action instanceof transitions.LinkOpened)) {
                throw new NoWhenBranchMatchedException();
            }
            // Opened links are passed whole in LinkCommand 17.
            navigate(new outputs.LinkCommand(17, action));
            return;
        }
        if (event instanceof tradeclose.CloseEvent) {
            tradeclose.CloseEvent intent = (tradeclose.CloseEvent) event;
            if (!(intent instanceof tradeclose.Confirm)) {
                if (!(intent instanceof tradeclose.Dismiss)) {
                    throw new NoWhenBranchMatchedException();
                }
                // Dismiss maps to RouteCommand 12, and closed Done below maps to 19.
                navigate(new routing.RouteCommand(12));
                return;
            }
            // Confirming a close here requires a TraderTradeConfig as the active configuration and
            // issues CloseTradeCommand code 2, only for an OpenTrade.
            Object active = ((stack.StackState) getStack().getValue()).active.configuration;
            trader.TraderTradeConfig config = (trader.TraderTradeConfig) (!(active instanceof trader.TraderTradeConfig) ? null : active);
            if (config == null) {
                common.ClassFactory factory;
                throw new IllegalStateException(("active configuration expected to be "
                        + (factory = common.Reflect.factory).kotlinClass(trader.TraderTradeConfig.class).simpleName() + ", but actually is "
                        + factory.kotlinClass(((stack.StackState) getStack().getValue()).active.configuration.getClass()).simpleName()).toString());
            }
            trades.Trade state = config.trade;
            if (state instanceof app.compose4.OpenTrade) {
                openTrade = (app.compose4.OpenTrade) state;
                match = openTrade;
            }
            if (match != null) {
                navigate(new market.CloseTradeCommand(openTrade, 2));
                return;
            }
        } else if (event instanceof tradeclosed.Done) {
            if (!((tradeclosed.Done) event instanceof tradeclosed.Done)) {
                throw new NoWhenBranchMatchedException();
            }
            navigate(new routing.RouteCommand(19));
            return;
        }
    }

    /**
     * Sends a request outside the flow. The inherited context is cast to LifecycleOwnerWrapper,
     * and a RequestEvent is queued on its dispatcher with the request, two null arguments and the
     * fixed integer 62. Nothing in this class calls it.
     */
    public void sendRequest(requests.Request request) {
        app.navigation9.LifecycleOwnerWrapper vm = (app.navigation9.LifecycleOwnerWrapper) context;
        vm.dispatcher.send(
                new events.RequestEvent(
                 request, null,
                 null, 62));
    }

    /**
     * Returns the stored actors list for every kind, so the stack starts from the configurations
     * the constructor chose. Kinds 0 and 6, whose constructors build the list through
     * ListBuilders, cast it to ListBuilder.
     */
    @Override
    public final List getActors() {
        switch (kind) {
            case 0:
                return (builders.ListBuilder) actors;

            case 1:
                return actors;

            case 2:
                return actors;

            case 3:
                return actors;

            case 4:
                return actors;

            case 5:
                return actors;

            case 6:
                return (builders.ListBuilder) actors;

            case 7:
                return actors;

            case 8:
                return actors;

            case 9:
                return actors;

            case 10:
                return actors;

            case 11:
                return actors;

            case 12:
                return actors;

            default:
                return actors;
        }
    }

    /**
     * Returns the stored factory cast to the class the matching constructor created, for example
     * ClickHandler for kind 0 and ProfileChildFactory for the default, kind 13. The cast holds
     * only because each constructor sets `kind` and `processor` together.
     */
    @Override
    public final Function2 getProcessor() {
        switch (kind) {
            case 0:
                return (ClickHandler) processor;
            case 1:
                return (payments.DepositChildFactory) processor;

            case 2:
                return (payments.WalletChildFactory) processor;

            case 3:
                return (start.StartChildFactory) processor;

            case 4:
                return (payments.WithdrawalChildFactory) processor;

            case 5:
                return (googleauth.GoogleAuthChildFactory) processor;

            case 6:
                return (verification.VerificationChildFactory) processor;
            case 7:
                return (loginflow.LoginChildFactory) processor;

            case 8:
                return (market.MarketChildFactory) processor;

            case 9:
                return (tradesflow.TradesChildFactory) processor;

            case 10:
                return (introflow.IntroChildFactory) processor;

            case 11:
                return (trader.TraderChildFactory) processor;

            case 12:
                return (authchoice.ChoiceChildFactory) processor;

            default:
                return (profileflow.ProfileChildFactory) processor;
        }
    }

    /**
     * Account flow (kind 0). The first configuration is always a ProfileState. Its section is
     * Security for a SecurityDestination, Settings for a SettingsDestination and Profile for every
     * other destination. At most one further item follows. For example, a ChatDestination yields
     * ProfileState(Profile) then ChatItem, while a SecurityDestination yields only
     * ProfileState(Security).
     */
    public FlowController(account.AccountDestination destination, app.navigation9.LifecycleOwnerWrapper context,
                          background.AccountComponent component, Function1 output) {
        super(context);
        this.kind = 0;
        this.dependency = component;
        this.output = output;
        this.scope = component.coroutineScope();
        builders.ListBuilder builder = collections.ListBuilders.create();
        boolean isSecurity;
        // The assignment inside the condition stores the Security test in isSecurity, so the check
        // below can reuse it without testing the destination again.
        builder.add(new ProfileState((isSecurity = destination instanceof account.SecurityDestination) ? sections.AccountSection.Security
                : destination instanceof account.SettingsDestination ? sections.AccountSection.Settings : sections.AccountSection.Profile));
        List componentItems;
        // The Profile, Security and Settings destinations add nothing beyond the ProfileState. The
        // others add one item, and verification and credential targets are built with the flag
        // true. An unknown destination type throws NoWhenBranchMatchedException before any field
        // beyond scope is set.
        if (!(destination instanceof account.ProfileDestination) && !isSecurity && !(destination instanceof account.SettingsDestination)) {
            if (destination instanceof account.ChatDestination) {
                componentItems = Collections.singletonList(ChatItem.INSTANCE);
            } else if (destination instanceof account.PasswordDestination) {
                componentItems = Collections.singletonList(PasswordItem.INSTANCE);
            } else if (destination instanceof account.PreferencesDestination) {
                componentItems = Collections.singletonList(SettingsItem.INSTANCE);
            } else if (destination instanceof account.ProfileItemDestination) {
                componentItems = Collections.singletonList(ProfileItem.INSTANCE);
            } else if (destination instanceof account.VerificationDestination) {
                componentItems = Collections.singletonList(new Verification(((account.VerificationDestination) destination).target, true));
            } else {
                if (!(destination instanceof account.CredentialDestination)) {
                    throw new NoWhenBranchMatchedException();
                }
                componentItems = Collections.singletonList(new CredentialVerification(((account.CredentialDestination) destination).target, true));
            }
        } else {
            componentItems = collections.EmptyItems.INSTANCE;
        }
        builder.addAll((Collection) componentItems);
        // Built only after every item is added, so the list holds the ProfileState first and the
        // optional item second.
        this.actors = collections.ListBuilders.build(builder);
        this.processor = new ClickHandler(this);
    }

    /**
     * Verification flow (kind 6). Identification always heads the list. The Identity step adds
     * nothing more, and each other step adds one configuration, the question step carrying its
     * question. For example, an UploadStep yields Identification then Upload, and an unknown step
     * type throws.
     */
    public FlowController(kycstart.VerificationStep step, app.navigation9.LifecycleOwnerWrapper context,
                          background.VerificationComponent component, outputs.FlowOutput output) {
        super(context);
        this.kind = 6;
        this.dependency = component;
        this.output = output;
        this.scope = component.coroutineScope();
        builders.ListBuilder builder = collections.ListBuilders.create();
        builder.add(verification.Identification.INSTANCE);
        if (!(step instanceof kycstart.Identity)) {
            if (step instanceof kycstart.Info) {
                builder.add(verification.VerificationInfo.INSTANCE);
            } else if (step instanceof kycstart.Preprocessing) {
                builder.add(verification.UserPreproccessing.INSTANCE);
            } else if (step instanceof kycstart.Modal) {
                builder.add(verification.ModalList.INSTANCE);
            } else if (step instanceof kycstart.UploadStep) {
                builder.add(verification.Upload.INSTANCE);
            } else {
                if (!(step instanceof kycstart.QuestionStep)) {
                    throw new NoWhenBranchMatchedException();
                }
                builder.add(new verification.Question(((kycstart.QuestionStep) step).question));
            }
        }
        this.actors = collections.ListBuilders.build(builder);
        this.processor = new verification.VerificationChildFactory(this);
    }

    /**
     * External sign-in flow (kind 5): one configuration built from the sign-in arguments, with a
     * BaseOption output that receives both Completed and Dismissed.
     */
    public FlowController(signin.SignInArgs args, app.navigation9.LifecycleOwnerWrapper context,
                          startup.GoogleAuthComponent component, BaseOption output) {
        super(context);
        this.kind = 5;
        this.dependency = component;
        this.output = output;
        this.scope = component.coroutineScope();
        this.actors = Collections.singletonList(new googleauth.GoogleAuthConfig(args));
        this.processor = new googleauth.GoogleAuthChildFactory(this);
    }

    /**
     * Intro flow (kind 10): takes no entry argument and always starts from the IntroConfig
     * singleton.
     */
    public FlowController(app.navigation9.LifecycleOwnerWrapper context,
                          intro.IntroComponent component, verification.VerificationOutput output) {
        super(context);
        this.kind = 10;
        this.dependency = component;
        this.output = output;
        this.scope = component.coroutineScope();
        this.actors = Collections.singletonList(introflow.IntroConfig.INSTANCE);
        this.processor = new introflow.IntroChildFactory(this);
    }

    /**
     * Trader flow (kind 11): the entry type picks the single start configuration. Profile and
     * Search start with the flag false, and Portfolio carries its portfolio id. An unknown entry
     * throws.
     */
    public FlowController(traderentry.TraderStart entry, app.navigation9.LifecycleOwnerWrapper context, background.TraderComponent component, Function1 output) {
        super(context);
        this.kind = 11;
        this.dependency = component;
        this.output = output;
        this.scope = component.coroutineScope();
        List actors;
        if (entry instanceof traderentry.AllTraders) {
            actors = Collections.singletonList(trader.TradersConfig.INSTANCE);
        } else if (entry instanceof traderentry.Profile) {
            actors = Collections.singletonList(new trader.TraderConfig(((traderentry.Profile) entry).traderId, false));
        } else if (entry instanceof traderentry.Portfolio) {
            actors = Collections.singletonList(new trader.PortfolioConfig(((traderentry.Portfolio) entry).portfolioId));
        } else {
            if (!(entry instanceof traderentry.Search)) {
                throw new NoWhenBranchMatchedException();
            }
            actors = Collections.singletonList(new trader.SearchConfig(false));
        }
        this.actors = actors;
        this.processor = new trader.TraderChildFactory(this);
    }

    /**
     * Deposit flow (kind 1): the mode's ordinal picks the first screen. 0 opens DepositConfig, 1
     * opens DepositMethodsConfig, and any other ordinal throws. The scope is wrapped with
     * dispatch.Scopes.bind, which getScope relies on when it casts to BoundScope.
     */
    public FlowController(deposit.DepositMode mode, app.navigation9.LifecycleOwnerWrapper context,
                          app.di6.FinancesComponent component,
                          Function1 output) {
        super(context);
        this.kind = 1;
        this.dependency = component;
        this.output = output;
        this.scope = dispatch.Scopes.bind(component.coroutineScope());
        int ordinal = mode.ordinal();
        List list;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            list = Collections.singletonList(deposit.DepositMethodsConfig.INSTANCE);
        } else {
            list = Collections.singletonList(deposit.DepositConfig.INSTANCE);
        }
        this.actors = list;
        this.processor = new payments.DepositChildFactory(this);
    }

    /**
     * Wallet flow (kind 2): the caller supplies the initial configurations, which are stored as
     * given. The output must be an EventDispatcher because onDismiss casts to that type.
     */
    public FlowController(List actors, app.navigation9.LifecycleOwnerWrapper context,
                          app.di6.FinancesComponent component,
                          app.cabinet.ui.EventDispatcher output) {
        super(context);
        this.kind = 2;
        this.dependency = component;
        this.output = output;
        this.scope = dispatch.Scopes.bind(component.coroutineScope());
        this.actors = actors;
        this.processor = new payments.WalletChildFactory(this);
    }

    /**
     * Withdrawal flow (kind 4): ordinal 0 starts with an EntryConfig that keeps the standalone
     * flag, 1 starts with PendingConfig, and other ordinals throw. The standalone flag is used
     * only in this choice.
     */
    public FlowController(withdrawal.WithdrawalMode mode, app.navigation9.LifecycleOwnerWrapper context,
                          app.di6.FinancesComponent component,
                          Function1 output,
                          boolean standalone) {
        super(context);
        this.kind = 4;
        this.dependency = component;
        this.output = output;
        this.scope = dispatch.Scopes.bind(component.coroutineScope());
        int ordinal = mode.ordinal();
        List list;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            list = Collections.singletonList(withdrawal.PendingConfig.INSTANCE);
        } else {
            list = Collections.singletonList(new withdrawal.EntryConfig(standalone));
        }
        this.actors = list;
        this.processor = new payments.WithdrawalChildFactory(this);
    }

    /**
     * Start flow (kind 3): one StartConfig. Child events are ignored by onEvent, and dismissal
     * pops the owner of the BaseOption output.
     */
    public FlowController(app.navigation9.LifecycleOwnerWrapper context,
                          startup.StartComponent component, BaseOption output) {
        super(context);
        this.kind = 3;
        this.dependency = component;
        this.output = output;
        this.scope = component.coroutineScope();
        this.actors = Collections.singletonList(start.StartConfig.INSTANCE);
        this.processor = new start.StartChildFactory(this);
    }

    /**
     * Trades flow (kind 9): AllTrades, ForAccount and AccountHistory entries each give one start
     * configuration. The History configuration created for AccountHistory is the one
     * handleAuthEvent requires when history Open arrives.
     */
    public FlowController(tradesentry.TradesStart entry, app.navigation9.LifecycleOwnerWrapper context,
                          background.TradesComponent component, Function1 output) {
        super(context);
        this.kind = 9;
        this.dependency = component;
        this.output = output;
        this.scope = component.coroutineScope();
        List list;
        if (entry instanceof tradesentry.AllTrades) {
            list = Collections.singletonList(tradesflow.TradesConfig.INSTANCE);
        } else if (entry instanceof tradesentry.ForAccount) {
            list = Collections.singletonList(new tradesflow.AccountConfig(((tradesentry.ForAccount) entry).account));
        } else {
            if (!(entry instanceof tradesentry.AccountHistory)) {
                throw new NoWhenBranchMatchedException();
            }
            list = Collections.singletonList(new app.copy.History(((tradesentry.AccountHistory) entry).accountId));
        }
        this.actors = list;
        this.processor = new tradesflow.TradesChildFactory(this);
    }

    /**
     * Login flow (kind 7): each of the five entry types maps to one start configuration singleton,
     * Social being the last expected type. Any other entry throws.
     */
    public FlowController(login.LoginStart entry, app.navigation9.LifecycleOwnerWrapper context,
                          app.di3.MyFriendsComponent component, Function1 output) {
        super(context);
        this.kind = 7;
        this.dependency = component;
        this.output = output;
        this.scope = component.coroutineScope();
        List source;
        if (entry instanceof login.SignIn) {
            source = Collections.singletonList(loginflow.SignInConfig.INSTANCE);
        } else if (entry instanceof login.SignUp) {
            source = Collections.singletonList(loginflow.SignUpConfig.INSTANCE);
        } else if (entry instanceof login.Phone) {
            source = Collections.singletonList(loginflow.PhoneConfig.INSTANCE);
        } else if (entry instanceof login.Email) {
            source = Collections.singletonList(loginflow.EmailConfig.INSTANCE);
        } else {
            if (!(entry instanceof login.Social)) {
                throw new NoWhenBranchMatchedException();
            }

            source = Collections.singletonList(loginflow.SocialConfig.INSTANCE);
        }

        this.actors = source;
        this.processor = new loginflow.LoginChildFactory(this);
    }

    /**
     * Auth prompt (kind 12): starts from the ChoiceConfig singleton, and its PromptOutput receives
     * every result this flow produces.
     */
    public FlowController(app.navigation9.LifecycleOwnerWrapper context,
                          authprompt.AuthPromptComponent component, prompt.PromptOutput output) {
        super(context);
        this.kind = 12;
        this.dependency = component;
        this.output = output;
        this.scope = component.coroutineScope();
        this.actors = Collections.singletonList(authchoice.ChoiceConfig.INSTANCE);
        this.processor = new authchoice.ChoiceChildFactory(this);
    }

    /**
     * Profile flow (kind 13): starts from ProfileConfig. All of its results go to the FlowOutput,
     * both from handleProfileEvent and on dismissal.
     */
    public FlowController(app.navigation9.LifecycleOwnerWrapper context,
                          app.di6.ProfileComponent component, outputs.FlowOutput output) {
        super(context);
        this.kind = 13;
        this.dependency = component;
        this.output = output;
        this.scope = component.coroutineScope();
        this.actors = Collections.singletonList(profileflow.ProfileConfig.INSTANCE);
        this.processor = new profileflow.ProfileChildFactory(this);
    }

    /**
     * Market flow (kind 8): the overview configuration takes the market value from the store's
     * state at construction time. Later store changes do not update it.
     */
    public FlowController(marketentry.MarketStart entry, app.navigation9.LifecycleOwnerWrapper context,
                          background.MarketComponent component, Function1 output) {
        super(context);
        this.kind = 8;
        this.dependency = component;
        this.output = output;
        this.scope = component.coroutineScope();
        List list;
        // Overview starts with the overview screen alone. Full starts with the overview followed
        // by a ListConfig filtered to AllMarket, held in a fixed-size list from Arrays.asList. Any
        // other entry throws.
        if (entry instanceof marketentry.Overview) {
            list = Collections.singletonList(new market.OverviewConfig(((marketdata.MarketState) component.marketStore().state.getValue()).market));
        } else {
            if (!(entry instanceof marketentry.Full)) {
                throw new NoWhenBranchMatchedException();
            }
            list = Arrays.asList(new market.MarketConfig[]{new market.OverviewConfig(((marketdata.MarketState) component.marketStore().state.getValue()).market),
                    new market.ListConfig(filters.MarketFilter.AllMarket)});
        }
        this.actors = list;
        this.processor = new market.MarketChildFactory(this);
    }
}
