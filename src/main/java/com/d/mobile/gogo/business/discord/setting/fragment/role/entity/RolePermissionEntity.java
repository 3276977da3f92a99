/*
 * Holds the permission entries for a role, each with display text, a color, two boolean flags and
 * an int action value.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class RolePermissionEntity implements Serializable {
    private List<ItemRolePermission> permissions;

    @Data
    public static class ItemRolePermission implements Serializable {
        private String title;
        private String desc;
        private String color;
        private boolean canCancel;
        private boolean enable;
        private int action;


        public int getPermissionIndex() {

            // This is the base-2 logarithm of action, truncated to an int: action 8 gives 3, and
            // action 6 gives 2.
            return (int) (Math.log(action)/Math.log(2));
        }
    }
}
