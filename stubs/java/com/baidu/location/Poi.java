// Stand-in for the Baidu location SDK's Poi (an element of BDLocation.getPoiList()): plain stand-in.
package com.baidu.location;

public class Poi {
    private final String id;
    private final String name;
    private final String addr;

    public Poi(String id, String name, String addr) {
        this.id = id;
        this.name = name;
        this.addr = addr;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }
}
