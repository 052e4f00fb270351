package com.alpha.gather.entity.event;

import java.io.Serializable;

/**
 * 购物车数据发生刷新
 */
public class ShopCartRefreshEvent implements Serializable {
}
