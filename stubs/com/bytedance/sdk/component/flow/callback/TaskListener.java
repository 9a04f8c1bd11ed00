/* Stand-in for the ad SDK's step-flow library (vendor, not on Maven Central): a task runs its one step at once, with no next/previous steps. */
package com.bytedance.sdk.component.flow.callback;

import com.bytedance.sdk.component.flow.task.Task;

public interface TaskListener {
    void onReady(Task task);
}
