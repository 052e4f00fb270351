/*
 * Award chart data in which all is the total as a string and data holds SimpleProfitItem entries
 * for each type.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 奖励图表: 总额及各类奖励
 */
public class AwardGraphBean implements Serializable {
    private String all;
    private List<SimpleProfitItem> data;

    public String getAll() {
        return all;
    }

    public List<SimpleProfitItem> getData() {
        return data;
    }
}
