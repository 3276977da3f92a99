/*
 * Adds a task type and status to the point fields, both empty by default; EVPointFactory fills
 * them from a TaskPoint annotation. toString prints these two first, then the inherited fields on
 * a new line.
 */
package com.talvetra.lcapt.evlog;

public class TaskPointInfo extends PointInfo{

    public String type = "";
    public String status = "";

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TaskPointInfo{" +
                "type='" + type + '\'' +
                ", status='" + status + '\'' +
                '}' + "\n" + super.toString();
    }
}
