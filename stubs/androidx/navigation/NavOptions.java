/* Stand-in for AndroidX Navigation's NavOptions (an AAR not reachable here): the options the builder sets. */
package androidx.navigation;

public final class NavOptions {
    final int enterAnim, exitAnim, popEnterAnim, popExitAnim, popUpTo;
    final boolean popUpToInclusive, singleTop;

    NavOptions(Builder b) {
        enterAnim = b.enterAnim;
        exitAnim = b.exitAnim;
        popEnterAnim = b.popEnterAnim;
        popExitAnim = b.popExitAnim;
        popUpTo = b.popUpTo;
        popUpToInclusive = b.popUpToInclusive;
        singleTop = b.singleTop;
    }

    public static final class Builder {
        int enterAnim = -1, exitAnim = -1, popEnterAnim = -1, popExitAnim = -1, popUpTo = -1;
        boolean popUpToInclusive, singleTop;

        public Builder setEnterAnim(int anim) { enterAnim = anim; return this; }

        public Builder setExitAnim(int anim) { exitAnim = anim; return this; }

        public Builder setPopEnterAnim(int anim) { popEnterAnim = anim; return this; }

        public Builder setPopExitAnim(int anim) { popExitAnim = anim; return this; }

        public Builder setPopUpTo(int destinationId, boolean inclusive) {
            popUpTo = destinationId;
            popUpToInclusive = inclusive;
            return this;
        }

        public Builder setLaunchSingleTop(boolean singleTop) { this.singleTop = singleTop; return this; }

        public NavOptions build() { return new NavOptions(this); }
    }
}
