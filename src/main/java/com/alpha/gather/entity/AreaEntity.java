/*
 * Serializable three-level region tree in which a province holds a list of CityListBean and each
 * city holds a list of CountyListBean. Every level pairs a code with a display name. All fields
 * have only getters, so the tree is built by deserialization and walked top-down by callers.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区三级数据中的省
 */
public class AreaEntity implements Serializable {
    private String provinceCode;
    private String provinceName;
    /**
     * Null when the source omits it, so code walking the tree should handle null lists at each
     * level.
     */
    private List<CityListBean> cityList;

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    /**
     * 市
     */
    public static class CityListBean implements Serializable {
        private String cityCode;
        private String cityName;
        private List<CountyListBean> countyList;

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public List<CountyListBean> getCountyList() {
            return countyList;
        }

        /**
         * 区县
         */
        public static class CountyListBean implements Serializable {
            private String countyCode;
            private String countyName;

            public String getCountyCode() {
                return countyCode;
            }

            public String getCountyName() {
                return countyName;
            }
        }
    }
}
