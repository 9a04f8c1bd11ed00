/* Stand-in for the ad SDK's step-flow library (vendor, not on Maven Central): a task runs its one step at once, with no next/previous steps. */
package com.bytedance.sdk.component.flow.step;

public class SelectorRegistry {
    public static final SelectorRegistry INSTANCE = new SelectorRegistry();
    private final StepSelector selector = new StepSelector();

    public StepSelector get(String key) {
        return selector;
    }
}
