/*
 * Holds the fixed, ordered list of client onboarding tutorial steps, numbered 1 to 5, each pairing
 * a title with a description from string resources.
 */
package app.cabinet3;

import app.steps.TutorialStep;
import app.ui2.StringResolver;

import com.litefinance.cabinet.R;

import java.util.Arrays;
import java.util.List;

public abstract class DormantOption {
   /**
    * Each StringResolver.resolve call runs once, when the class initializes, not on each read.
    * Arrays.asList gives a fixed-size list, so add or remove throws UnsupportedOperationException
    * while set still replaces an element. Each step number equals its list index plus one, e.g.
    * index 0 holds step 1.
    */
   public static final List<TutorialStep> steps = Arrays.asList(new TutorialStep[]{new TutorialStep(1, StringResolver.resolve(R.string.interactiveOnboarding_client_profile_title), StringResolver.resolve(R.string.interactiveOnboarding_client_profile_description)), new TutorialStep(2, StringResolver.resolve(R.string.interactiveOnboarding_client_accountSelector_title), StringResolver.resolve(R.string.interactiveOnboarding_client_accountSelector_description)), new TutorialStep(3, StringResolver.resolve(R.string.interactiveOnboarding_client_financeButtons_title), StringResolver.resolve(R.string.interactiveOnboarding_client_financeButtons_description)), new TutorialStep(4, StringResolver.resolve(R.string.interactiveOnboarding_client_marketTab_title), StringResolver.resolve(R.string.interactiveOnboarding_client_marketTab_description)), new TutorialStep(5, StringResolver.resolve(R.string.interactiveOnboarding_client_chatTab_title), StringResolver.resolve(R.string.interactiveOnboarding_client_chatTab_description))});
}
