/*
 * Holds one user's profile as a Serializable value: identity, profile text, counters, block and
 * report flags, channel membership data and roles, written through setters or public fields and
 * read through getters. Several getters derive a value instead of returning a field. The birthday
 * is normalized to a date string and then cut to a year, and role ids are joined into one
 * comma-separated string. Integer codes become booleans for creator, manager, chat, push and
 * logged-out states, and a uid prefix marks robots. Equality and hashing rest on uid alone, so two
 * instances with the same uid count as one user in sets, maps and list lookups, whatever their
 * other fields hold.
 */
package com.d.mobile.gogo.business.user;

import android.text.TextUtils;

import com.d.mobile.gogo.business.discord.setting.GENDER;
import com.d.mobile.gogo.business.discord.setting.fragment.role.entity.RoleEntity;
import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.TimeConvertUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SimpleUserInfo implements Serializable {
    private String nickname;
    private String birthday;
    private String gender;
    private String uid;
    private String avatar;
    private boolean isBand;
    private String regCity;//省市编码
    /**
     * Starts as an empty AddressInfoEntity, so getSchoolAddrInfo returns an object unless
     * setSchoolAddrInfo is later given null.
     */
    private AddressInfoEntity schoolAddrInfo = new AddressInfoEntity();
    private String introduction;
    private long entranceTime;
    private int feedNum;
    private int fansNum;
    private int followNum;
    private int likeMarkNum;
    private int relation; //和当前登录用户的关系
    private boolean isBlack;
    private boolean beBlack;
    private String stationLevel;
    private String desc;
    private String background;
    private boolean hiddenMarkList;
    private boolean hiddenCommunityList;//是否隐藏一起加入的圈子
    private ItemEmoEntity lastEmo;
    private String age;
    private StudentEntry student;
    private boolean canBlock;
    private boolean canReport;
    private String mobile;
    private boolean register;
    private String smsContent; //短信内容；
    /**
     * isUserLogout treats the value 2 as a logged-out account; every other value, including the
     * default 0, reads as not logged out.
     */
    public int status;
    private int adminRole;
    private boolean userIsBeForbiddenWords;
    public String grade;//user 的等级
    public String session;
    @Deprecated
    public int role;//老的圈主 和管理员
    /**
     * -1 marks the creator and values above 1 mark a manager; 0 and 1 mark neither (see isCreator
     * and isManager).
     */
    public int permissions;
    //用户在当前频道的加入时间，在线时间，禁言时间
    public int joinTime, onlineTime, muteTime;
    /**
     * For this field and allowPush, isAllowChat and isAllowPush test for exactly 1, so any other
     * value, including the default 0, reads as not allowed.
     */
    public int allowPrivateMsg;
    public int allowPush;
    public boolean curSendToPrivateMsg, toSendCurPrivateMsg;
    public String roleId;
    /**
     * These booleans are kept apart from the int isMute below; setMuted changes isMuted only, and
     * nothing here keeps the two in step.
     */
    public boolean isBlocked, isOnline, isMuted;
    /**
     * 用户被禁言相关信息
     */
    public int isMute;//isMute  1:禁言 0:非禁言;


    /**
     * 用户地址
     */
    public String location;

    /**
     * 用户创建时间
     */
    public long createTime;

    public List<UserLabel> label;
    /**
     * Starts empty rather than null, so getFirstRole and other readers can use it before setRoles
     * is called.
     */
    public List<RoleEntity.ItemRoleBean> roles = new ArrayList<>();

    /**
     * Joined into one comma-separated string by getSeverRoleIds; kept apart from the single roleId
     * field.
     */
    public List<String> roleIds;
    /**
     * openChannelNotify
     */
    public Map<String, Integer> openChannelNotify;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof SimpleUserInfo))
            return false;
        SimpleUserInfo user = (SimpleUserInfo) obj;
        // Identity is the uid alone, matching hashCode. The receiver's uid is dereferenced, so it
        // must be set before this is called; the other object's uid may be null and then compares
        // unequal.
        return getUid().equals(user.getUid());
    }

    public int getAdminRole() {
        return adminRole;
    }

    public String getAge() {
        return age;
    }

    public int getAllowPrivateMsg() {
        return allowPrivateMsg;
    }

    public int getAllowPush() {
        return allowPush;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackground() {
        return background;
    }

    public int getBirthYear() {
        // Takes the part before the first '-' of getShowBirthDay: a stored "1998-05-02" gives
        // "1998" and so 1998. An empty display string splits into one empty element, which the
        // check below catches.
        String yearStr = getShowBirthDay().split("-")[0];
        // Without a birthday this is the current year, the last one the year sheet offers.
        return TextUtils.isEmpty(yearStr) ? TimeConvertUtils.getYear(System.currentTimeMillis()) : Integer.parseInt(yearStr);
    }

    public String getBirthday() {
        return birthday;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public long getEntranceTime() {
        return entranceTime;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFeedNum() {
        return feedNum;
    }

    public RoleEntity.ItemRoleBean getFirstRole() {
        // Returns null when Cu.isNullOrEmpty(roles) holds; otherwise returns the role at index 0
        // in list order, with no sorting applied.
        if (Cu.isNullOrEmpty(roles)) {
            return null;
        }
        return roles.get(0);
    }

    public int getFollowNum() {
        return followNum;
    }

    public String getGender() {
        return gender;
    }

    public String getGenderShow() {
        // Maps the raw stored gender value to its GENDER entry and returns that entry's display
        // name, so the stored code and the shown text differ.
        return GENDER.getGenderByValue(getGender()).getShowName();
    }

    public String getGrade() {
        return grade;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getIsMute() {
        return isMute;
    }

    public int getJoinTime() {
        return joinTime;
    }

    public List<UserLabel> getLabel() {
        return label;
    }

    public ItemEmoEntity getLastEmo() {
        return lastEmo;
    }

    public int getLikeMarkNum() {
        return likeMarkNum;
    }

    public String getLocation() {
        return location;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMuteTime() {
        return muteTime;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOnlineTime() {
        return onlineTime;
    }

    public Map<String, Integer> getOpenChannelNotify() {
        return openChannelNotify;
    }

    public int getPermissions() {
        return permissions;
    }

    public String getRegCity() {
        return regCity;
    }

    public int getRelation() {
        return relation;
    }

    @Deprecated
    public int getRole() {
        return role;
    }

    public String getRoleId() {
        return roleId;
    }

    public List<String> getRoleIds() {
        return roleIds;
    }

    public List<RoleEntity.ItemRoleBean> getRoles() {
        return roles;
    }

    public AddressInfoEntity getSchoolAddrInfo() {
        return schoolAddrInfo;
    }

    public String getSession() {
        return session;
    }

    public String getSeverRoleIds() {
        // A null or empty roleIds list yields an empty string, which also keeps the trailing-comma
        // removal below from running on an empty builder.
        if (Cu.isNullOrEmpty(roleIds)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Each id is followed by a comma, so ["3", "7"] builds "3,7,"; ids are appended as they
        // are, with no dedup and no escaping of commas inside an id.
        for (String roleId : roleIds) {
            sb.append(roleId).append(",");
        }
        // Drops the final trailing comma, turning "3,7," into "3,7".
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public String getShowBirthDay() {
        String birthday = RR.toStringOrEmpty(this.birthday);
        // A value that already holds '-' is taken as a formatted date, such as "1998-05-02", and
        // returned unchanged.
        if (birthday.contains("-")) {
            return birthday;
        }
        try {
            // Any other value is read as a number and formatted by
            // TimeConvertUtils.formatSecondsAsDateTime; an empty result falls through to the raw
            // value returned below.
            long timesStamp = Long.parseLong(birthday);
            String time = TimeConvertUtils.formatSecondsAsDateTime(timesStamp);
            if (!TextUtils.isEmpty(time))
                return time;

        } catch (NumberFormatException e) {
            // Non-numeric text ends up here: the stack trace is printed and the raw value is
            // returned, so callers never see the exception.
            e.printStackTrace();
        }

        return birthday;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public String getStationLevel() {
        return stationLevel;
    }

    public int getStatus() {
        return status;
    }

    public StudentEntry getStudent() {
        return student;
    }

    public String getUid() {
        return uid;
    }

    public boolean hasFinishSexAndBirthDayInfo() {
        // Both birthday and gender must be non-empty strings; a birthday in either stored form,
        // dashed date or number, counts as filled in.
        return !TextUtils.isEmpty(birthday) && !TextUtils.isEmpty(gender);
    }

    @Override
    public int hashCode() {
        // Hashes only the uid to stay consistent with equals; Objects.hash also accepts a null
        // uid.
        return Objects.hash(getUid());
    }


    public boolean isAllowChat() {
        // Only exactly 1 allows chat; 0, 2 or any other code returns false.
        return allowPrivateMsg == 1;
    }

    public boolean isAllowPush() {
        return allowPush == 1;
    }

    public boolean isBand() {
        return isBand;
    }

    public boolean isBeBlack() {
        return beBlack;
    }

    public boolean isBlack() {
        return isBlack;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    /**
     * 目前用户是否可以拉黑
     */
    public boolean isCanBlock() {
        return canBlock;
    }

    /**
     * 是否可以举报
     */
    public boolean isCanReport() {
        return canReport;
    }

    /**
     * 是否为圈主
     */
    public boolean isCreator() {
        // -1 is the creator code; a creator also passes isManager.
        return permissions == -1;
    }

    public boolean isCurSendToPrivateMsg() {
        return curSendToPrivateMsg;
    }

    public boolean isFemale() {
        // Objects.equals keeps a null gender from throwing, and a null gender makes both isFemale
        // and isMale return false.
        return Objects.equals(gender, GENDER.WOMEN.value);

    }

    public boolean isHiddenCommunityList() {
        return hiddenCommunityList;
    }

    public boolean isHiddenMarkList() {
        return hiddenMarkList;
    }

    public boolean isMale() {
        return Objects.equals(gender, GENDER.MAN.value);

    }

    /**
     * 是否为管理员
     *
     * @return 普通管理员和圈主都返回true
     */
    public boolean isManager() {
        // For example, -1 and 2 return true, while 0 and 1 return false; negative codes other than
        // -1 also return false.
        return permissions == -1 || permissions > 1;
    }

    public boolean isMuted() {
        return isMuted;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public boolean isRegister() {
        return register;
    }

    public boolean isRobot() {
        // A uid starting with "bot" marks a robot account. uid must be non-null and at least three
        // characters long, or substring throws.
        String type = uid.substring(0, 3);
        return "bot".equals(type);
    }

    public boolean isSelf() {
        // Compares this uid with the logged-in user's id through UserRelationUtils, so the answer
        // follows whichever user is logged in at call time.
        return UserRelationUtils.isCurrentUser(uid);
    }

    public boolean isToSendCurPrivateMsg() {
        return toSendCurPrivateMsg;
    }

    public boolean isUserIsBeForbiddenWords() {
        return userIsBeForbiddenWords;
    }

    public boolean isUserLogout() {
        // Status 2 is the logged-out code; every other value counts as not logged out.
        return status == 2;
    }

    public void setAdminRole(int adminRole) {
        this.adminRole = adminRole;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAllowPrivateMsg(int allowPrivateMsg) {
        this.allowPrivateMsg = allowPrivateMsg;
    }

    public void setAllowPush(int allowPush) {
        this.allowPush = allowPush;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBand(boolean band) {
        isBand = band;
    }

    public void setBeBlack(boolean beBlack) {
        this.beBlack = beBlack;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    public void setCanBlock(boolean canBlock) {
        this.canBlock = canBlock;
    }

    public void setCanReport(boolean canReport) {
        this.canReport = canReport;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurSendToPrivateMsg(boolean curSendToPrivateMsg) {
        this.curSendToPrivateMsg = curSendToPrivateMsg;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEntranceTime(long entranceTime) {
        this.entranceTime = entranceTime;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFeedNum(int feedNum) {
        this.feedNum = feedNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setHiddenCommunityList(boolean hiddenCommunityList) {
        this.hiddenCommunityList = hiddenCommunityList;
    }

    public void setHiddenMarkList(boolean hiddenMarkList) {
        this.hiddenMarkList = hiddenMarkList;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsMute(int isMute) {
        this.isMute = isMute;
    }

    public void setJoinTime(int joinTime) {
        this.joinTime = joinTime;
    }

    public void setLabel(List<UserLabel> label) {
        this.label = label;
    }

    public void setLastEmo(ItemEmoEntity lastEmo) {
        this.lastEmo = lastEmo;
    }

    public void setLikeMarkNum(int likeMarkNum) {
        this.likeMarkNum = likeMarkNum;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMuteTime(int muteTime) {
        this.muteTime = muteTime;
    }

    public void setMuted(boolean muted) {
        isMuted = muted;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setOnlineTime(int onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setOpenChannelNotify(Map<String, Integer> openChannelNotify) {
        this.openChannelNotify = openChannelNotify;
    }

    public void setPermissions(int permissions) {
        this.permissions = permissions;
    }

    public void setRegCity(String regCity) {
        this.regCity = regCity;
    }

    public void setRegister(boolean register) {
        this.register = register;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    @Deprecated
    public void setRole(int role) {
        this.role = role;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleIds(List<String> roleIds) {
        this.roleIds = roleIds;
    }

    public void setRoles(List<RoleEntity.ItemRoleBean> roles) {
        // Replaces the list reference itself, so a null argument removes the empty-list default
        // set at the field.
        this.roles = roles;
    }

    public void setSchoolAddrInfo(AddressInfoEntity schoolAddrInfo) {
        this.schoolAddrInfo = schoolAddrInfo;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public void setStationLevel(String stationLevel) {
        this.stationLevel = stationLevel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudent(StudentEntry student) {
        this.student = student;
    }

    public void setToSendCurPrivateMsg(boolean toSendCurPrivateMsg) {
        this.toSendCurPrivateMsg = toSendCurPrivateMsg;
    }

    public void setUid(String uid) {
        // Changing uid changes equals and hashCode, so an instance should not get a new uid while
        // it sits in a hash-based set or map.
        this.uid = uid;
    }

    public void setUserIsBeForbiddenWords(boolean userIsBeForbiddenWords) {
        this.userIsBeForbiddenWords = userIsBeForbiddenWords;
    }

    @Override
    public String toString() {
        // Built from every field's getter. birthday is printed raw, not through getShowBirthDay,
        // and both isMuted and isMute appear because they are separate fields.
        return "SimpleUserInfo(nickname=" + this.getNickname() + ", birthday=" + this.getBirthday() + ", gender=" + this.getGender() + ", uid=" + this.getUid() + ", avatar=" + this.getAvatar() + ", isBand=" + this.isBand() + ", regCity=" + this.getRegCity() + ", schoolAddrInfo=" + this.getSchoolAddrInfo() + ", introduction=" + this.getIntroduction() + ", entranceTime=" + this.getEntranceTime() + ", feedNum=" + this.getFeedNum() + ", fansNum=" + this.getFansNum() + ", followNum=" + this.getFollowNum() + ", likeMarkNum=" + this.getLikeMarkNum() + ", relation=" + this.getRelation() + ", isBlack=" + this.isBlack() + ", beBlack=" + this.isBeBlack() + ", stationLevel=" + this.getStationLevel() + ", desc=" + this.getDesc() + ", background=" + this.getBackground() + ", hiddenMarkList=" + this.isHiddenMarkList() + ", hiddenCommunityList=" + this.isHiddenCommunityList() + ", lastEmo=" + this.getLastEmo() + ", age=" + this.getAge() + ", student=" + this.getStudent() + ", canBlock=" + this.isCanBlock() + ", canReport=" + this.isCanReport() + ", mobile=" + this.getMobile() + ", register=" + this.isRegister() + ", smsContent=" + this.getSmsContent() + ", status=" + this.getStatus() + ", adminRole=" + this.getAdminRole() + ", userIsBeForbiddenWords=" + this.isUserIsBeForbiddenWords() + ", grade=" + this.getGrade() + ", session=" + this.getSession() + ", role=" + this.getRole() + ", permissions=" + this.getPermissions() + ", joinTime=" + this.getJoinTime() + ", onlineTime=" + this.getOnlineTime() + ", muteTime=" + this.getMuteTime() + ", allowPrivateMsg=" + this.getAllowPrivateMsg() + ", allowPush=" + this.getAllowPush() + ", curSendToPrivateMsg=" + this.isCurSendToPrivateMsg() + ", toSendCurPrivateMsg=" + this.isToSendCurPrivateMsg() + ", roleId=" + this.getRoleId() + ", isBlocked=" + this.isBlocked() + ", isOnline=" + this.isOnline() + ", isMuted=" + this.isMuted() + ", isMute=" + this.getIsMute() + ", location=" + this.getLocation() + ", createTime=" + this.getCreateTime() + ", label=" + this.getLabel() + ", roles=" + this.getRoles() + ", roleIds=" + this.getRoleIds() + ", openChannelNotify=" + this.getOpenChannelNotify() + ")";
    }

}
