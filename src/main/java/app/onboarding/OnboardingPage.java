/*
 * Value object for one onboarding page: a title, a description and an image resource id, with
 * equality, hashing and text built from all three.
 */
package app.onboarding;

import resource2.Res;

public final class OnboardingPage {
    public final Res title;
    public final Res description;
    public final int imageRes;

    public OnboardingPage(int imageRes, Res title, Res description) {
        this.title = title;
        this.description = description;
        this.imageRes = imageRes;
    }

    public int hashCode() {
        // Example: title hash 1, description hash 2, imageRes 3 give (1 * 31 + 2) * 31 + 3 = 1026;
        // a null title or description throws here.
        return (this.title.hashCode() * 31 + this.description.hashCode()) * 31 + this.imageRes;
    }

    @Override
    public boolean equals(Object other) {
        // Identical references return true at once; otherwise all three fields must match.
        if (this != other) {
            if (other instanceof OnboardingPage) {
                OnboardingPage page = (OnboardingPage)other;
                if (this.title.equals(page.title) && this.description.equals(page.description) && this.imageRes == page.imageRes) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public String toString() {
        return "OnboardingPage(title=" + this.title + ", description=" + this.description + ", imageRes=" + this.imageRes + ")";
    }
}
