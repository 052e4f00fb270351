// Stand-in for citypicker 4.x's ProvinceBean: a province with its area code, name and cities.
package com.lljjcoder.bean;

import java.util.Arrays;
import java.util.List;

public class ProvinceBean {

    private String id;
    private String name;
    private List<CityBean> cityList;

    public ProvinceBean(String id, String name, CityBean... cities) {
        this.id = id;
        this.name = name;
        this.cityList = Arrays.asList(cities);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}
