/*
 * Maps one argument to a view model that shares the flow's AuthViewModel: id 0 wraps an AuthKey
 * into a NavigationFeatureViewModel, and any other id wraps an AuthProvider into a ScreenModel.
 * The argument is cast to the type that branch expects, so passing the wrong kind throws
 * ClassCastException.
 */
package app.di;

import app.auth.keys.AuthKey;
import app.auth5.AuthProvider;
import navigation.back.NavigationFeatureViewModel;
import app.auth7.ScreenModel;

import kotlin.jvm.functions.Function1;

public final class MapperFactory implements Function1 {
    public final int $r8$classId;
    public final AuthFlowComponent container;

    public MapperFactory(AuthFlowComponent authFlowComponent, int i) {
        this.$r8$classId = i;
        this.container = authFlowComponent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        AuthFlowComponent authFlowComponent = this.container;
        switch (i) {
            case 0:
                AuthKey authKey = (AuthKey) obj;
                return new NavigationFeatureViewModel(authKey, authFlowComponent.getAuthViewModel());
            default:
                AuthProvider authProvider = (AuthProvider) obj;
                return new ScreenModel(authProvider, authFlowComponent.getAuthViewModel());
        }
    }
}
