/*
 * Wraps a list of BookOrderItem under a data field. The list starts empty, so getData returns a
 * non-null list unless setData is given null.
 */
package com.alpha.gather.entity.dish;

import java.util.ArrayList;
import java.util.List;

public class BookOrderItemData {

    List<BookOrderItem> data = new ArrayList<>();

    public List<BookOrderItem> getData() {
        return data;
    }

    public void setData(List<BookOrderItem> data) {
        this.data = data;
    }
}
