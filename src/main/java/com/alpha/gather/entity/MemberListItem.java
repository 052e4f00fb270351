/*
 * Read-only member row; getItemType() always returns TYPE_MEMBER_ITEM, which sets these rows apart
 * from other MultipleItem kinds.
 */
package com.alpha.gather.entity;

/**
 * 会员列表单个数据
 */
public class MemberListItem extends MultipleItem {
    private String username;
    private String phoneNum;
    private String registTime;
    /**
     * indirect is a string, not a flag; its values are interpreted by callers.
     */
    private String indirect;

    @Override
    public int getItemType() {
        return TYPE_MEMBER_ITEM;
    }

    public String getUsername() {
        return username;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getRegistTime() {
        return registTime;
    }

    public String getIndirect() {
        return indirect;
    }
}
