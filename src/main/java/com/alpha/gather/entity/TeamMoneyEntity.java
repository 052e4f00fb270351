/*
 * Holds team money and cash-out figures together with a list of CashValueListBean options. Each
 * field is read and written through a plain getter and setter. Amounts, the service rate and the
 * fee are all Strings. Nothing is computed here: cashOutService and cashOutValue are stored as
 * given rather than derived from cashOutServiceRate or inputValue.
 */
package com.alpha.gather.entity;

import java.util.List;

public class TeamMoneyEntity {

    private String teamMoney;
    private String teamPrize;
    private String desc;
    /**
     * canCashOutMoney and minCanCashOutMoney are separate strings, and nothing here checks that
     * one is at least the other.
     */
    private String canCashOutMoney;
    private String cashOutServiceRate;
    private String cashOutService;

    public String getLastActionTeamAt() {
        return lastActionTeamAt;
    }

    public void setLastActionTeamAt(String lastActionTeamAt) {
        this.lastActionTeamAt = lastActionTeamAt;
    }

    private String lastActionTeamAt;

    public String getTeamPrize() {
        return teamPrize;
    }

    public void setTeamPrize(String teamPrize) {
        this.teamPrize = teamPrize;
    }

    public String getTeamMoney() {
        return teamMoney;
    }

    public void setTeamMoney(String teamMoney) {
        this.teamMoney = teamMoney;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCanCashOutMoney() {
        return canCashOutMoney;
    }

    public void setCanCashOutMoney(String canCashOutMoney) {
        this.canCashOutMoney = canCashOutMoney;
    }

    public String getCashOutServiceRate() {
        return cashOutServiceRate;
    }

    public void setCashOutServiceRate(String cashOutServiceRate) {
        this.cashOutServiceRate = cashOutServiceRate;
    }

    public String getInputValue() {
        return inputValue;
    }

    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
    }

    /**
     * inputValue exists both here and in each CashValueListBean. The two are independent fields,
     * so setting one does not update the other.
     */
    private String inputValue;

    public String getCashOutService() {
        return cashOutService;
    }

    public void setCashOutService(String cashOutService) {
        this.cashOutService = cashOutService;
    }

    public String getCashOutValue() {
        return cashOutValue;
    }

    public void setCashOutValue(String cashOutValue) {
        this.cashOutValue = cashOutValue;
    }

    public String getMinCanCashOutMoney() {
        return minCanCashOutMoney;
    }

    public void setMinCanCashOutMoney(String minCanCashOutMoney) {
        this.minCanCashOutMoney = minCanCashOutMoney;
    }

    private String cashOutValue;
    private String minCanCashOutMoney;

    /**
     * Sits beside cashOutServiceRate but is not computed from it, so the two must be set
     * separately to stay consistent.
     */
    private String cashOutServiceRateShow;

    /**
     * Null until setCashValueList is called, and the setter keeps the caller's list reference
     * rather than a copy.
     */
    private List<CashValueListBean> cashValueList;

    public String getCashOutServiceRateShow() {
        return cashOutServiceRateShow;
    }

    public void setCashOutServiceRateShow(String cashOutServiceRateShow) {
        this.cashOutServiceRateShow = cashOutServiceRateShow;
    }

    public List<CashValueListBean> getCashValueList() {
        return cashValueList;
    }

    public void setCashValueList(List<CashValueListBean> cashValueList) {
        this.cashValueList = cashValueList;
    }

    /**
     * One cash-out option. intValue is the only numeric field, while valueShow and inputValue are
     * text held apart from it, so the three can disagree unless whoever fills them keeps them
     * aligned.
     */
    public static class CashValueListBean {
        private int intValue;
        private String valueShow;
        /**
         * A primitive boolean that defaults to false, so an option whose flag is never set reads
         * as not usable.
         */
        private boolean usable;
        private String inputValue;

        public int getIntValue() {
            return intValue;
        }

        public void setIntValue(int intValue) {
            this.intValue = intValue;
        }

        public String getInputValue() {
            return inputValue;
        }

        public void setInputValue(String inputValue) {
            this.inputValue = inputValue;
        }

        public String getValueShow() {
            return valueShow;
        }

        public void setValueShow(String valueShow) {
            this.valueShow = valueShow;
        }

        public boolean isUsable() {
            return usable;
        }

        public void setUsable(boolean usable) {
            this.usable = usable;
        }
    }
}
