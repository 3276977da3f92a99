/*
 * Holds one page of roles as received: a list of role items plus a flag and a next start value.
 * Each item keeps its permission entries and can change the enable state of one entry. It also
 * folds its enabled entries into one int through DiscordPermission. Items compare and hash by
 * roleId alone, so collections treat copies of a role as the same role even when other fields
 * differ.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.d.mobile.gogo.business.discord.setting.helper.DiscordPermission;
import com.d.utils.Cu;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class RoleEntity implements Serializable {

    private boolean isRemain;
    private int nextStart;
    private List<ItemRoleBean> list;
    @Getter
    @Setter
    public static class ItemRoleBean implements Serializable {
        private String roleId;
        private String roleName;
        private String desc;
        private String color;
        private String fontColor;
        private String memberInfo;
        private int createType;
        private int icon;
        private List<RolePermissionEntity.ItemRolePermission> permissions;
        /**
         * A null or empty color falls back to a fixed ARGB string, so callers never get an empty
         * value.
         */
        public String getColor() {
            return TextUtils.isEmpty(this.color)?"#ff000000":this.color;
        }
        /**
         * 更新其中一项的权限状态
         */
        public void updatePermission(RolePermissionEntity.ItemRolePermission permission) {
            // Every entry whose action matches gets the new enable state. If nothing matches, the
            // list stays unchanged, and a null list throws.
            for (RolePermissionEntity.ItemRolePermission iterator : permissions) {
                if (iterator.getAction() == permission.getAction()) {
                    iterator.setEnable(permission.isEnable());
                }
            }
        }

        public int getRealPermission() {
            int realPermission = 0;
            if (Cu.isNullOrEmpty(permissions)) {
                return realPermission;
            }

            List<RolePermissionEntity.ItemRolePermission> itemRolePermissions = permissions;

            // Starting from 0, the index of each enabled entry (from getPermissionIndex) is merged
            // into the running value; disabled entries add nothing.
            for (RolePermissionEntity.ItemRolePermission realItem : itemRolePermissions) {
                if (realItem.isEnable()) {
                    realPermission = DiscordPermission.changePermission(realPermission, realItem.getPermissionIndex(), 1);
                }
            }
            return realPermission;
        }

        /**
         * 是否是自己创建的
         */
        public boolean isSelfCreate() {
            return createType == 0;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;

            if (!(obj instanceof ItemRoleBean)) return false;
            ItemRoleBean itemBean = (ItemRoleBean) obj;

            // Only roleId counts here, and two null ids are equal, which agrees with hashCode
            // giving 0 for a null id.
            return TextUtils.equals(this.roleId, itemBean.getRoleId());
        }

        @Override
        public int hashCode() {
            return roleId == null ? 0 : roleId.hashCode();
        }
    }
}
