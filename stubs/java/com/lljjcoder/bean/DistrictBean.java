// Stand-in for citypicker 4.x's DistrictBean: a district (county) with its area code and name.
package com.lljjcoder.bean;

public class DistrictBean {

    private String id;
    private String name;

    public DistrictBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
