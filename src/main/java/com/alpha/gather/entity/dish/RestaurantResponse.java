/*
 * Restaurant menu response: data holds the dish categories and dateList holds ValueItem entries
 * for the bookable dates.
 */
package com.alpha.gather.entity.dish;

import com.alpha.gather.entity.response.ValueItem;

import java.io.Serializable;
import java.util.List;

/**
 * 餐厅菜单及可预订日期
 */
public class RestaurantResponse implements Serializable {
    private List<DishItem> data;
    private List<ValueItem> dateList;

    public List<DishItem> getData() {
        return data;
    }

    public List<ValueItem> getDateList() {
        return dateList;
    }
}
