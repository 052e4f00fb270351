/*
 * Holds the figures for a benefits tab. These are award and point amounts kept as text, referral
 * counts split into member, offline and online groups with all, direct and indirect parts, and a
 * flag for whether an award can be used. Every member is a plain getter and setter with no checks
 * or derived values, so each field reads back exactly what was last set. Because the class is
 * Serializable, an instance can be written out and read back whole.
 */
package com.alpha.gather.entity.benefit;

import java.io.Serializable;

public class BenefitTabDetails implements Serializable{
    /**
     * The amount fields allAward, currentMonthAward, award, allPoint and point are Strings. No
     * arithmetic or formatting happens here, and each stays null until set, so callers that parse
     * them must handle null and non-numeric text.
     */
    private String allAward;
    private String currentMonthAward;
    private String award;
    /**
     * Nothing ties an "All" count to its parts: memberReferrerAll is not computed from
     * memberReferrerDirect and memberReferrerIndirect. With direct 3 and indirect 2, the all count
     * still reads 0 until it is set, and keeping the three consistent is up to whoever sets them.
     */
    private int memberReferrerAll;
    private int memberReferrerDirect;
    private int memberReferrerIndirect;
    private int offlineReferrerAll;
    private int offlineReferrerDirect;
    private int offlineReferrerIndirect;
    private int onlineReferrerAll;
    private int onlineReferrerDirect;
    private int onlineReferrerIndirect;
    /**
     * Only the online group has this fourth count; the member and offline groups have just all,
     * direct and indirect.
     */
    private int onlineReferrerOther;
    /**
     * Defaults to false, so an object built without this value reports that the award cannot be
     * used.
     */
    private boolean canUserAward;
    private String allPoint;
    private String point;

    public String getAllAward() {
        return allAward;
    }

    public void setAllAward(String allAward) {
        this.allAward = allAward;
    }

    public String getCurrentMonthAward() {
        return currentMonthAward;
    }

    public void setCurrentMonthAward(String currentMonthAward) {
        this.currentMonthAward = currentMonthAward;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public int getMemberReferrerAll() {
        return memberReferrerAll;
    }

    public void setMemberReferrerAll(int memberReferrerAll) {
        this.memberReferrerAll = memberReferrerAll;
    }

    public int getMemberReferrerDirect() {
        return memberReferrerDirect;
    }

    public void setMemberReferrerDirect(int memberReferrerDirect) {
        this.memberReferrerDirect = memberReferrerDirect;
    }

    public int getMemberReferrerIndirect() {
        return memberReferrerIndirect;
    }

    public void setMemberReferrerIndirect(int memberReferrerIndirect) {
        this.memberReferrerIndirect = memberReferrerIndirect;
    }

    public int getOfflineReferrerAll() {
        return offlineReferrerAll;
    }

    public void setOfflineReferrerAll(int offlineReferrerAll) {
        this.offlineReferrerAll = offlineReferrerAll;
    }

    public int getOfflineReferrerDirect() {
        return offlineReferrerDirect;
    }

    public void setOfflineReferrerDirect(int offlineReferrerDirect) {
        this.offlineReferrerDirect = offlineReferrerDirect;
    }

    public int getOfflineReferrerIndirect() {
        return offlineReferrerIndirect;
    }

    public void setOfflineReferrerIndirect(int offlineReferrerIndirect) {
        this.offlineReferrerIndirect = offlineReferrerIndirect;
    }

    public int getOnlineReferrerAll() {
        return onlineReferrerAll;
    }

    public void setOnlineReferrerAll(int onlineReferrerAll) {
        this.onlineReferrerAll = onlineReferrerAll;
    }

    public int getOnlineReferrerDirect() {
        return onlineReferrerDirect;
    }

    public void setOnlineReferrerDirect(int onlineReferrerDirect) {
        this.onlineReferrerDirect = onlineReferrerDirect;
    }

    public int getOnlineReferrerIndirect() {
        return onlineReferrerIndirect;
    }

    public void setOnlineReferrerIndirect(int onlineReferrerIndirect) {
        this.onlineReferrerIndirect = onlineReferrerIndirect;
    }

    public int getOnlineReferrerOther() {
        return onlineReferrerOther;
    }

    public void setOnlineReferrerOther(int onlineReferrerOther) {
        this.onlineReferrerOther = onlineReferrerOther;
    }

    /**
     * Because the field is a boolean, this getter uses the "is" prefix, and bean-style mapping
     * derives the property name canUserAward from it.
     */
    public boolean isCanUserAward() {
        return canUserAward;
    }

    public void setCanUserAward(boolean canUserAward) {
        this.canUserAward = canUserAward;
    }

    public String getAllPoint() {
        return allPoint;
    }

    public void setAllPoint(String allPoint) {
        this.allPoint = allPoint;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
