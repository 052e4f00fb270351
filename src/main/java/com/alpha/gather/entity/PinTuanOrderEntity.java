/*
 * Wraps a JSON response whose data key holds a list of records. Each record carries a hit flag
 * with its display text, a times value, an award amount and a creation time, all strings except
 * the flag.
 */
package com.alpha.gather.entity;

import java.util.List;

public class PinTuanOrderEntity {

    /**
     * Null, not an empty list, when the JSON has no data key, since the field has no initializer.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * hit is the boolean for logic; hitShow is separate text, so the two are not kept in step
         * here.
         */
        private boolean hit;
        private String hitShow;
        private String times;
        private String awardTeamPrize;
        private String createAt;

        public boolean isHit() {
            return hit;
        }

        public void setHit(boolean hit) {
            this.hit = hit;
        }

        public String getHitShow() {
            return hitShow;
        }

        public void setHitShow(String hitShow) {
            this.hitShow = hitShow;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getAwardTeamPrize() {
            return awardTeamPrize;
        }

        public void setAwardTeamPrize(String awardTeamPrize) {
            this.awardTeamPrize = awardTeamPrize;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }
    }
}
