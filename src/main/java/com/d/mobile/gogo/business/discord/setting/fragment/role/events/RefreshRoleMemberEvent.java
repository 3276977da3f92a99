/*
 * Event carrying member ids; RoleEditFragment observes it and removes those members from its shown
 * list.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.events;

import java.util.List;

public class RefreshRoleMemberEvent {

    public List<String> memberIds;

    public RefreshRoleMemberEvent(List<String> memberIds) {
        this.memberIds = memberIds;
    }
}
