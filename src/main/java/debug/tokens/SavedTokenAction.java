/*
 * Callback bound to one SavedToken and the TokenIntents captured at construction. Type 0 calls b
 * on applyToken with the token, and any other type calls b on deleteToken with it; both return
 * Unit.
 */
package debug.tokens;

import com.garmetor.common.debug.sessiontokens.SavedToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SavedTokenAction implements Function0 {
    public final int type;
    public final SavedToken $token;
    public final TokenIntents this$0;

    public SavedTokenAction(TokenIntents tokenIntents, SavedToken savedToken, int i) {
        this.type = i;
        this.this$0 = tokenIntents;
        this.$token = savedToken;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.this$0.applyToken.b(this.$token);
                return Unit.INSTANCE;
            default:
                this.this$0.deleteToken.b(this.$token);
                return Unit.INSTANCE;
        }
    }
}
