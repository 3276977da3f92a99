/*
 * Holds one static AccountManager that getManager returns; it stays null until assigned.
 */
package com.talvetra.moarch.account;

/**
 * 账户服务喵星人
 *
 */
public class AccountKit {

    public static AccountManager manager;

    /**
     * 获取帐号管理者，所有账户相关方法皆从此出
     */
    public static AccountManager getManager() {
        return manager;
    }
}
