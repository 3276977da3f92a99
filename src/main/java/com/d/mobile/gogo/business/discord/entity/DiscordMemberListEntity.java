/*
 * Holds a member list page grouped by role: each MemberItemBean pairs one role's id, name, colors
 * and total with its members, while isRemain and nextString mark whether and where a further page
 * starts. DiscordUserInfo adds join days, first letter, membership and private-message role ids to
 * SimpleUserInfo, and Lombok's @Data generates the accessors.
 */
package com.d.mobile.gogo.business.discord.entity;

import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.utils.Cu;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
public class DiscordMemberListEntity implements Serializable {

    private List<MemberItemBean> list;
    private boolean isRemain;
    private String nextString;

    @Data
    public static class MemberItemBean implements Serializable  {
        /**
         * Member List
         */
        public List<DiscordUserInfo> members;
        /**
         * Role Name
         */
        public String roleName;
        /**
         * Role id
         */
        public String roleId;
        /**
         * role color
         */
        public String color;

        /**
         * role font color
         */
        public String fontColor;

        /**
         * role total user
         */
        public int total;
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class DiscordUserInfo extends SimpleUserInfo {
        /**
         * Appends each id followed by a comma, then drops the last comma, so ["3","7"] gives
         * "3,7"; deleteCharAt needs at least one appended id, which is why the early return comes
         * before the loop.
         */
        public String getServerAllowPrivateMsgRoles() {
            if(Cu.isNullOrEmpty(allowPrivateMsgRoleIds)) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (String rId : allowPrivateMsgRoleIds) {
                builder.append(rId).append(",");
            }
            builder.deleteCharAt(builder.length() - 1);

            return builder.toString();
        }

        public int joinDays;

        public List<String> allowPrivateMsgRoleIds;

        public String firstLetter;

        public boolean isMember;
    }
}
