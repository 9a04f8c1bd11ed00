/* Stand-in for the ad SDK's step-flow library (vendor, not on Maven Central): a task runs its one step at once, with no next/previous steps. */
package com.bytedance.sdk.component.flow.task.builder;

import com.bytedance.sdk.component.flow.callback.TaskListener;
import com.bytedance.sdk.component.flow.task.Task;

import org.json.JSONObject;

public class TaskBuilder {
    private final String type;
    private TaskListener listener;

    public TaskBuilder(String type) {
        this.type = type;
    }

    public TaskBuilder config(JSONObject config) {
        return this;
    }

    public TaskBuilder listener(TaskListener listener) {
        this.listener = listener;
        return this;
    }

    public Task build() {
        return new Task(type, listener);
    }
}
