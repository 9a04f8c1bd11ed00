/* Stand-in for the ad SDK's step-flow library (vendor, not on Maven Central): a task runs its one step at once, with no next/previous steps. */
package com.bytedance.sdk.component.flow.step;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StepSelector {
    public List<Step> getNext(Step step, String id, Map<String, Object> extra) {
        return Collections.emptyList();
    }

    public List<Step> getPrevious(Step step, String id, Map<String, Object> extra) {
        return Collections.emptyList();
    }
}
