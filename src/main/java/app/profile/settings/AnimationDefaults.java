/*
 * Builds one shared content value when the class loads, which ProfileSection passes to
 * ModalBottomSheet.show.
 */
package app.profile.settings;

import app.actions.ScreenLambdas;

public abstract class AnimationDefaults {
    public static final k2.b_2 content;

    static {
        ScreenLambdas screenLambdas = new ScreenLambdas(8);
        content = new k2.b_2(screenLambdas, false, 255595126);
    }
}
