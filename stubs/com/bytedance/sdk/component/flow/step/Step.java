/* Stand-in for the ad SDK's step-flow library (vendor, not on Maven Central): a task runs its one step at once, with no next/previous steps. */
package com.bytedance.sdk.component.flow.step;

import java.util.HashMap;
import java.util.Map;

public class Step {
    private final String type;
    private final Map<String, String> params = new HashMap<>();

    public Step(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
