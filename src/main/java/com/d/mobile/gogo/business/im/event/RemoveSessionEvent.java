/*
 * Event that names a session to remove by its integer type and string id, both public mutable
 * fields.
 */
package com.d.mobile.gogo.business.im.event;

public class RemoveSessionEvent {

    public int sessionType;
    public String sessionId;

    public RemoveSessionEvent(int sessionType, String sessionId) {
        this.sessionType = sessionType;
        this.sessionId = sessionId;
    }
}
