// Stand-in for citypicker 4.x's OnCityItemClickListener: told the province, city and district
// picked in JDCityPicker, or that the picker was closed without a pick.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public interface OnCityItemClickListener {

    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
