/*
 * Adapts stored content to a three-argument invoke in which obj2 is always cast to the composer.
 * Variant 0, and every value other than 1, runs content with the composer and 0;
 * SelreLinWidgetKt.Surface uses variant 0 to place its content inside a card. Variant 1 reads the
 * ChatEffect held in field b of an n9.a_2 child and shows the screen that matches its type.
 */
package app.widget.balance;

import app.task.n_2;

import app.rooms.RoomScreen;

import kotlin.jvm.functions.Function3;

import app.util3.ErrorUtils;

import app.screens2.HomeComponent;

import kotlin.Unit;

import authflow.LoginPreview;

import app.flows.AuthComponentFlow;
import app.flows.AuthorizedComponentFlow;
import app.flows.ChatEffect;
import app.flows.ChatsComponentFlow;
import app.flows.OnboardingComponentFlow;
import app.flows.RegistrationComponentFlow;

import app.registration2.RegistrationScreen;

public final class BalanceSlotContent implements l {
    public final int variant;
    public final k2.b_2 content;

    public BalanceSlotContent(int variant, k2.b_2 content) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                n_2 composer = (n_2) obj2;
                // The second argument is the fixed 0 rather than anything taken from obj3, which
                // no branch reads.
                Integer zero = 0;
                this.content.invoke(composer, zero);
                return Unit.INSTANCE;
            }
            case 1: {
                n9.a_2 child = (n9.a_2) obj;
                n_2 composer = (n_2) obj2;
                // The instanceof checks run in order, so a value matching several types takes the
                // first branch. Each branch wraps its screen between a d0 call with its own number
                // and a closing q(false).
                ChatEffect effect = (ChatEffect) child.b;
                if (effect instanceof AuthComponentFlow) {
                    composer.d0(-1620020561);
                    LoginPreview.PreviewContent(((AuthComponentFlow) effect).component, composer, 0);
                    composer.q(false);
                } else if (effect instanceof ChatsComponentFlow) {
                    composer.d0(-1620018672);
                    RoomScreen.Content(((ChatsComponentFlow) effect).component, composer, 0);
                    composer.q(false);
                } else if (effect instanceof OnboardingComponentFlow) {
                    composer.d0(-1620016587);
                    ErrorUtils.ErrorScaffold(((OnboardingComponentFlow) effect).component, composer, 0);
                    composer.q(false);
                } else if (effect instanceof RegistrationComponentFlow) {
                    composer.d0(-1620014281);
                    RegistrationScreen.Content(((RegistrationComponentFlow) effect).component, composer, 0);
                    composer.q(false);
                } else {
                    // Only AuthorizedComponentFlow reaches the stored content, which is called
                    // with its HomeComponent, the composer and 0. A ChatEffect of any type not
                    // listed makes invoke throw whatever b8.u_2.o returns.
                    if (!(effect instanceof AuthorizedComponentFlow)) {
                        throw b8.u_2.o(-1620022387, composer, false);
                    }
                    composer.d0(-1620011979);
                    HomeComponent component = ((AuthorizedComponentFlow) effect).component;
                    Integer zero = 0;
                    this.content.invoke(component, composer, zero);
                    composer.q(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                n_2 composer = (n_2) obj2;
                Integer zero2 = 0;
                this.content.invoke(composer, zero2);
                return Unit.INSTANCE;
            }
        }
    }
}
