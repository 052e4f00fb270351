// Stand-in for citypicker 4.x's CityBean: a city with its area code, name and districts. A
// municipality's single city has the same id as the province.
package com.lljjcoder.bean;

import java.util.Arrays;
import java.util.List;

public class CityBean {

    private String id;
    private String name;
    private List<DistrictBean> districtList;

    public CityBean(String id, String name, DistrictBean... districts) {
        this.id = id;
        this.name = name;
        this.districtList = Arrays.asList(districts);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }
}
