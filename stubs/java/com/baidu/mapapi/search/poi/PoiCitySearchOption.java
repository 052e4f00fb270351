// Stand-in for the Baidu search SDK's PoiCitySearchOption: plain stand-in.
package com.baidu.mapapi.search.poi;

/**
 * Lacks the SDK option's pageCapacity and tag; each setter only stores its value.
 */
public class PoiCitySearchOption {
    String city;
    String keyword;
    boolean cityLimit = true;
    int scope = 1;
    int pageNum;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption cityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }

    public PoiCitySearchOption scope(int scope) {
        this.scope = scope;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }
}
