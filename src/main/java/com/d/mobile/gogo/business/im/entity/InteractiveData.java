/*
 * Serializable holder for an entry's icon, title, description, latest count and target URL.
 */
package com.d.mobile.gogo.business.im.entity;

import java.io.Serializable;

public class InteractiveData implements Serializable {
    public String iconUrl;
    public String title;
    public String desc;
    public int latestCount;
    public String gotoUrl;

}
