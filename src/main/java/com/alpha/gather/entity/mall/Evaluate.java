/*
 * One product review row, as a MultipleItem that always reports EVALUATE, with reviewer name,
 * avatar, text and time.
 */
package com.alpha.gather.entity.mall;

import com.alpha.gather.entity.MultipleItem;

/**
 * 商品评价单个数据
 */
public class Evaluate extends MultipleItem {
    private String username;
    private String profilePic;
    private String comment;
    /**
     * The time is kept as text; nothing here parses or formats it.
     */
    private String commentAt;

    @Override
    public int getItemType() {
        return EVALUATE;
    }

    public String getUsername() {
        return username;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentAt() {
        return commentAt;
    }
}
