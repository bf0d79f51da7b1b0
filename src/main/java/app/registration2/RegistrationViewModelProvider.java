/*
 * Function2 whose role is fixed by the constructor. Kind 0 is the recompose block that reruns
 * RegistrationScreen.Content for the owner. Kind 1 maps a RegistrationDestination to a screen
 * wrapper. For most destinations, kind 1 scans the DI container's providers for the key equal to
 * the target view model's qualified class name, creates that view model with no arguments and
 * wraps it. The OTP and chat support destinations instead build a PaymentFlowViewModel over a
 * lifecycle wrapper bound to the given CreationExtras, with a RegistrationHandler that routes flow
 * events back to the owner.
 */
package app.registration2;

import basic.NavigationViewModel;
import compose.Composer;
import background.DiContainer;
import app.di2.ServiceProvider;
import email.ChangeEmailViewModel;
import app.cabinet.ui.PaymentFlowViewModel;
import form.RegistrationFeature;
import app.interop.ScopedProvider;
import app.auth.keys.ReservedKey;
import lifecycle.state.CreationExtras;
import app.navigation9.LifecycleOwnerWrapper;
import app.di4.OtpModule;
import phone.ChangePhoneViewModel;
import kotlin.jvm.internal.Reflection;
import app.registry.ViewModelProvider;
import signup.SignupViewModel;
import skip.SkipRegistrationViewModel;
import app.proceed.ProceedViewModel;
import app.kyc.KycPresenter;
import app.ui.content2.SupportKey;
import text.Strings;
import app.coroutine.ViewModel;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RegistrationViewModelProvider implements Function2 {
    /**
     * 0 selects recomposition and any other value selects destination mapping; only the
     * constructors set it.
     */
    public final int kind;
    public final RegistrationViewModel owner;

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                return this.invoke((Composer) o1, (Integer) o2);
            default:
                return this.invoke((RegistrationDestination) o1, (CreationExtras) o2);
        }
    }

    /**
     * Builds the kind 1 destination mapper.
     */
    public RegistrationViewModelProvider(RegistrationViewModel viewModel) {
        this.kind = 1;
        this.owner = viewModel;
    }

    /**
     * Always builds kind 0 whatever i holds; RegistrationScreen.Content uses it as its restart
     * block.
     */
    public RegistrationViewModelProvider(RegistrationViewModel viewModel, int i) {
        this.kind = 0;
        this.owner = viewModel;
    }

    private Unit invoke(Composer composer, Integer changed) {
        // Content receives flags from updateChangedFlags(1), not from the changed argument.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        RegistrationScreen.Content(this.owner, composer, flags);
        return Unit.INSTANCE;
    }

    private Object invoke(RegistrationDestination destination, CreationExtras extras) {
        RegistrationViewModel vm = this.owner;
        // Cast applies to every destination, so an owner field that is not a LifecycleOwnerWrapper
        // throws ClassCastException before any branch runs.
        LifecycleOwnerWrapper lifecycleOwner = (LifecycleOwnerWrapper) vm.owner;
        DiContainer environment = vm.environment;
        // Each view-model branch overwrites this with its target class's qualified name when that
        // name is non-null; the not-registered message reports whatever key was searched.
        String key = "";
        // Signup branch. Each branch down to ChangePhone repeats the same steps with a different
        // view model class and wrapper: resolve the name, find the provider, create, type-check,
        // wrap.
        if (destination instanceof SignupDestination) {
            // Factories get a fresh zero-length argument array through Arrays.copyOf.
            Object[] args = new Object[0];
            String name = Reflection.INSTANCE.classOf(SignupViewModel.class).getQualifiedName();
            if (name != null) {
                key = name;
            }
            // Linear scan that stops at the first provider whose key equals the name, so any later
            // provider with the same key is never consulted.
            Iterator iterator = environment.getProviders().iterator();
            Object found = null;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // Each element is cast, so a non-ViewModelProvider entry reached before the match
                // throws ClassCastException.
                if (((ViewModelProvider) next).key.equals(key)) {
                    found = next;
                    break;
                }
            }
            ViewModelProvider provider = (ViewModelProvider) found;
            ViewModel created = null;
            if (provider != null) {
                created = provider.factory.create(Arrays.copyOf(args, 0));
            }
            // A factory that returns null or a different type leads to the same exception as a
            // missing provider.
            SignupViewModel viewModel = created instanceof SignupViewModel ? (SignupViewModel) created : null;
            if (viewModel == null) {
                // For example, with no matching provider the message reads "ViewModel " plus the
                // qualified SignupViewModel name plus " is not registered".
                throw new IllegalStateException(Strings.concat("ViewModel ", key, " is not registered"));
            }
            return new Signup(viewModel);
        }
        // Since equals checks only the type, instanceof here matches INSTANCE and any other
        // BasicRegistration2 alike; the result wraps a NavigationViewModel.
        if (destination instanceof BasicRegistration2) {
            Object[] args = new Object[0];
            String name = Reflection.INSTANCE.classOf(NavigationViewModel.class).getQualifiedName();
            if (name != null) {
                key = name;
            }
            Iterator iterator = environment.getProviders().iterator();
            Object found = null;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (((ViewModelProvider) next).key.equals(key)) {
                    found = next;
                    break;
                }
            }
            ViewModelProvider provider = (ViewModelProvider) found;
            ViewModel created = null;
            if (provider != null) {
                created = provider.factory.create(Arrays.copyOf(args, 0));
            }
            NavigationViewModel viewModel = created instanceof NavigationViewModel ? (NavigationViewModel) created : null;
            if (viewModel == null) {
                throw new IllegalStateException(Strings.concat("ViewModel ", key, " is not registered"));
            }
            return new BasicRegistration(viewModel);
        }
        // Form destination resolves a RegistrationFeature by its qualified name and wraps it in
        // RegistrationForm.
        if (destination instanceof RegistrationFormDestination) {
            Object[] args = new Object[0];
            String name = Reflection.INSTANCE.classOf(RegistrationFeature.class).getQualifiedName();
            if (name != null) {
                key = name;
            }
            Iterator iterator = environment.getProviders().iterator();
            Object found = null;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (((ViewModelProvider) next).key.equals(key)) {
                    found = next;
                    break;
                }
            }
            ViewModelProvider provider = (ViewModelProvider) found;
            ViewModel created = null;
            if (provider != null) {
                created = provider.factory.create(Arrays.copyOf(args, 0));
            }
            RegistrationFeature viewModel = created instanceof RegistrationFeature ? (RegistrationFeature) created : null;
            if (viewModel == null) {
                throw new IllegalStateException(Strings.concat("ViewModel ", key, " is not registered"));
            }
            return new RegistrationForm(viewModel);
        }
        // SumSub destination resolves a KycPresenter and wraps it in SumSub.
        if (destination instanceof SumSubDestination) {
            Object[] args = new Object[0];
            String name = Reflection.INSTANCE.classOf(KycPresenter.class).getQualifiedName();
            if (name != null) {
                key = name;
            }
            Iterator iterator = environment.getProviders().iterator();
            Object found = null;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (((ViewModelProvider) next).key.equals(key)) {
                    found = next;
                    break;
                }
            }
            ViewModelProvider provider = (ViewModelProvider) found;
            ViewModel created = null;
            if (provider != null) {
                created = provider.factory.create(Arrays.copyOf(args, 0));
            }
            KycPresenter viewModel = created instanceof KycPresenter ? (KycPresenter) created : null;
            if (viewModel == null) {
                throw new IllegalStateException(Strings.concat("ViewModel ", key, " is not registered"));
            }
            return new SumSub(viewModel);
        }
        // Submit destination resolves a ProceedViewModel and wraps it in Submit.
        if (destination instanceof SubmitDestination) {
            Object[] args = new Object[0];
            String name = Reflection.INSTANCE.classOf(ProceedViewModel.class).getQualifiedName();
            if (name != null) {
                key = name;
            }
            Iterator iterator = environment.getProviders().iterator();
            Object found = null;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (((ViewModelProvider) next).key.equals(key)) {
                    found = next;
                    break;
                }
            }
            ViewModelProvider provider = (ViewModelProvider) found;
            ViewModel created = null;
            if (provider != null) {
                created = provider.factory.create(Arrays.copyOf(args, 0));
            }
            ProceedViewModel viewModel = created instanceof ProceedViewModel ? (ProceedViewModel) created : null;
            if (viewModel == null) {
                throw new IllegalStateException(Strings.concat("ViewModel ", key, " is not registered"));
            }
            return new Submit(viewModel);
        }
        // Skip destination resolves a SkipRegistrationViewModel and wraps it in SkipRegistration.
        if (destination instanceof SkipRegistrationDestination) {
            Object[] args = new Object[0];
            String name = Reflection.INSTANCE.classOf(SkipRegistrationViewModel.class).getQualifiedName();
            if (name != null) {
                key = name;
            }
            Iterator iterator = environment.getProviders().iterator();
            Object found = null;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (((ViewModelProvider) next).key.equals(key)) {
                    found = next;
                    break;
                }
            }
            ViewModelProvider provider = (ViewModelProvider) found;
            ViewModel created = null;
            if (provider != null) {
                created = provider.factory.create(Arrays.copyOf(args, 0));
            }
            SkipRegistrationViewModel viewModel = created instanceof SkipRegistrationViewModel ? (SkipRegistrationViewModel) created : null;
            if (viewModel == null) {
                throw new IllegalStateException(Strings.concat("ViewModel ", key, " is not registered"));
            }
            return new SkipRegistration(viewModel);
        }
        // Change-email destination resolves a ChangeEmailViewModel and wraps it in ChangeEmail.
        if (destination instanceof ChangeEmailDestination) {
            Object[] args = new Object[0];
            String name = Reflection.INSTANCE.classOf(ChangeEmailViewModel.class).getQualifiedName();
            if (name != null) {
                key = name;
            }
            Iterator iterator = environment.getProviders().iterator();
            Object found = null;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (((ViewModelProvider) next).key.equals(key)) {
                    found = next;
                    break;
                }
            }
            ViewModelProvider provider = (ViewModelProvider) found;
            ViewModel created = null;
            if (provider != null) {
                created = provider.factory.create(Arrays.copyOf(args, 0));
            }
            ChangeEmailViewModel viewModel = created instanceof ChangeEmailViewModel ? (ChangeEmailViewModel) created : null;
            if (viewModel == null) {
                throw new IllegalStateException(Strings.concat("ViewModel ", key, " is not registered"));
            }
            return new ChangeEmail(viewModel);
        }
        // Change-phone destination resolves a ChangePhoneViewModel and wraps it in ChangePhone.
        if (destination instanceof ChangePhoneDestination) {
            Object[] args = new Object[0];
            String name = Reflection.INSTANCE.classOf(ChangePhoneViewModel.class).getQualifiedName();
            if (name != null) {
                key = name;
            }
            Iterator iterator = environment.getProviders().iterator();
            Object found = null;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (((ViewModelProvider) next).key.equals(key)) {
                    found = next;
                    break;
                }
            }
            ViewModelProvider provider = (ViewModelProvider) found;
            ViewModel created = null;
            if (provider != null) {
                created = provider.factory.create(Arrays.copyOf(args, 0));
            }
            ChangePhoneViewModel viewModel = created instanceof ChangePhoneViewModel ? (ChangePhoneViewModel) created : null;
            if (viewModel == null) {
                throw new IllegalStateException(Strings.concat("ViewModel ", key, " is not registered"));
            }
            return new ChangePhone(viewModel);
        }
        // Only the two flow branches below assign result; the view-model branches return directly.
        Object result;
        if (destination instanceof OtpScheme) {
            // The destination's own scheme key becomes the flow's key, unlike the chat branch,
            // which uses SupportKey.INSTANCE.
            ReservedKey scheme = ((OtpScheme) destination).scheme;
            // Each flow gets a new wrapper built from the CreationExtras passed to this call.
            LifecycleOwnerWrapper wrapper = lifecycleOwner.withDelegate(extras);
            // Fetches the OtpModule from environment.instances under a fixed string key and passes
            // a kind 10 ServiceProvider for creation; the cast fails if that key holds another
            // type.
            OtpModule module = (OtpModule) environment.instances.getOrCreate("@RegistrationOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent",
                    new ServiceProvider(environment, 10));
            // Kind 0 handler: FlowScreenProvider values from this flow go to owner.handleAction.
            RegistrationHandler handler = new RegistrationHandler(vm, 0);
            PaymentFlowViewModel flowViewModel = new PaymentFlowViewModel(scheme, wrapper, module, handler);
            result = new OtpFlow(flowViewModel);
        } else {
            // Any RegistrationDestination type not matched above ends here with
            // NoWhenBranchMatchedException, so a new destination type needs its own branch.
            if (!(destination instanceof ChatSupportDestination)) {
                throw new NoWhenBranchMatchedException();
            }
            LifecycleOwnerWrapper wrapper = lifecycleOwner.withDelegate(extras);
            // Chat support takes its ScopedProvider from the parent container instead of an OTP
            // module.
            ScopedProvider scopedProvider = environment.parent.getScopedProvider();
            // Kind 1 handler: a DormantOption reloads the owner and performs a pending exit at
            // most once.
            RegistrationHandler handler = new RegistrationHandler(vm, 1);
            SupportKey supportKey = SupportKey.INSTANCE;
            PaymentFlowViewModel flowViewModel = new PaymentFlowViewModel(supportKey, wrapper, scopedProvider, handler);
            result = new ChatSupportFlow(flowViewModel);
        }
        return result;
    }
}
