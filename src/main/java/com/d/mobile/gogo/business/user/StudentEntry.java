/*
 * Serializable value holding a school title and an integer state; equality, hashing and text are
 * built field by field over both.
 */
package com.d.mobile.gogo.business.user;

import java.io.Serializable;

public class StudentEntry implements Serializable {
    private String schoolTitle;
    private int state;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StudentEntry)) return false;
        final StudentEntry other = (StudentEntry) o;
        // The reverse canEqual check lets a subclass that narrows canEqual refuse equality, which
        // keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$schoolTitle = this.getSchoolTitle();
        final Object other$schoolTitle = other.getSchoolTitle();
        if (this$schoolTitle == null ? other$schoolTitle != null : !this$schoolTitle.equals(other$schoolTitle))
            return false;
        if (this.getState() != other.getState()) return false;
        return true;
    }

    public boolean canEqual(Object other) {
        return other instanceof StudentEntry;
    }

    public String getSchoolTitle() {
        return this.schoolTitle;
    }

    public int getState() {
        return this.state;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $schoolTitle = this.getSchoolTitle();
        // Starts at 1, multiplies by 59 for each field and uses 43 for a null title. A null title
        // with state 0 gives 1*59+43 = 102, then 102*59+0 = 6018.
        result = result * PRIME + ($schoolTitle == null ? 43 : $schoolTitle.hashCode());
        result = result * PRIME + this.getState();
        return result;
    }

    public void setSchoolTitle(String schoolTitle) {
        this.schoolTitle = schoolTitle;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "StudentEntry(schoolTitle=" + this.getSchoolTitle() + ", state=" + this.getState() + ")";
    }
}
