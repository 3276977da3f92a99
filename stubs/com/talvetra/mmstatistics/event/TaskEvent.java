/*
 * Stands in for the statistics SDK's task event (see Event).
 */
package com.talvetra.mmstatistics.event;

public class TaskEvent extends Event<TaskEvent> {
    public String type;
    public String status;

    private TaskEvent() {
        super("task");
    }

    public static TaskEvent create() {
        return new TaskEvent();
    }

    public TaskEvent type(String type) {
        this.type = type;
        return this;
    }

    public TaskEvent status(String status) {
        this.status = status;
        return this;
    }
}
