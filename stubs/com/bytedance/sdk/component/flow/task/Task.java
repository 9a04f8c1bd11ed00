/* Stand-in for the ad SDK's step-flow library (vendor, not on Maven Central): a task runs its one step at once, with no next/previous steps. */
package com.bytedance.sdk.component.flow.task;

import com.bytedance.sdk.component.flow.callback.TaskCallback;
import com.bytedance.sdk.component.flow.callback.TaskListener;
import com.bytedance.sdk.component.flow.step.Step;

public class Task {
    private final String type;
    private final TaskListener listener;

    public Task(String type, TaskListener listener) {
        this.type = type;
        this.listener = listener;
    }

    public void start() {
        if (listener != null) {
            listener.onReady(this);
        }
    }

    public Step getCurrentStep() {
        return new Step(type);
    }

    public String getSelectorKey() {
        return type;
    }

    /** The step runs as soon as its callback is set. */
    public void setCallback(TaskCallback callback) {
        callback.execute();
    }
}
