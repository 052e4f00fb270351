/*
 * Runs a keyword POI search in the user's current city and shows the hits in a selectable list.
 * The keyword arrives in the "name" extra and is put into the search field; the first location fix
 * supplies the city label and region code and then triggers the search. Pressing the keyboard's
 * search action repeats the search with the current text. Results arrive in onGetPoiResult, which
 * replaces the list adapter each time, and the confirm button posts an ItemEvent over EventBus
 * before finishing.
 */
package com.alpha.gather.ui.activity.address;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.MapPoiSearchAdapter;
import com.alpha.gather.utils.ViewsUtil;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import org.greenrobot.eventbus.EventBus;

public class PoiMapSearchResultActivity extends BaseToolBarActivity implements OnGetPoiSearchResultListener, TextView.OnEditorActionListener {

    protected TextView btRight;
    protected TextView tvArea;
    protected EditText searchView;
    protected RecyclerView mRecyclerView;
    private MapPoiSearchAdapter mapPoiSearchAdapter;

    private PoiSearch mPoiSearch;
    private LocationClient mLocationClient;
    /**
     * Makes only the first of the client's once-per-second fixes set the city and start the
     * search; later fixes are ignored.
     */
    boolean isFirstLoc = true;

    /**
     * Region code from the first fix, passed to every results adapter; null until that fix
     * arrives.
     */
    private String adCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poi_map_search_result;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        setTitle("定位");
        btRight.setText("确定");
        getMark();

        startLoad();


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        searchView.setText(getIntent().getStringExtra("name"));

        searchView.setOnEditorActionListener(this);
        // searchData, which the first fix triggers, needs mPoiSearch to exist by then, although it
        // is created after startLoad.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }

    private void startLoad() {
        //声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setCoorType("gcj02");//设置返回值的坐标类型
        option.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);
        //注册监听函数
        mLocationClient.registerLocationListener(new MyLocationListener());
        mLocationClient.start();
    }

    private void getMark() {
        btRight.setOnClickListener(v -> {
            // Posts an ItemEvent tagged POI_ACTIVITY before finishing; this screen only posts and
            // never registers with EventBus itself.
            EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.POI_ACTIVITY));
            ViewsUtil.closeSoftInput(this);
            finish();
        });
    }


    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        if (poiResult != null && poiResult.getAllPoi() != null) {
            // Region fields other than the code are blank, and the adapter flag is "2" where the
            // map screen passes "1".
            mapPoiSearchAdapter = new MapPoiSearchAdapter(adCode, "", "",
                    "", "2", poiResult.getAllPoi());
            mRecyclerView.setAdapter(mapPoiSearchAdapter);
            mapPoiSearchAdapter.setOnItemClickListener((adapter, view, position) -> mapPoiSearchAdapter.setSelect(position));
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            // A null fix leaves isFirstLoc set, so the next fix still triggers the search.
            if (location == null) {
                return;
            }
            if (isFirstLoc) {
                isFirstLoc = false;
                tvArea.setText(location.getCity());
                // searchData reads the city from tvArea, so the label must be set before the call.
                adCode = location.getAdCode();
                searchData();
            }
        }
    }

    /**
     * Searches the city shown in tvArea for the field's current text, requesting page number 1
     * with cityLimit off; an empty keyword is sent as is.
     */
    private void searchData() {
        mPoiSearch.searchInCity((new PoiCitySearchOption())
                .city(tvArea.getText().toString())
                .keyword(searchView.getText().toString()).pageNum(1).cityLimit(false).scope(2));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other editor action is ignored; returning false leaves the default handling in
        // place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchData();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Releases the POI search and stops the location client after super.onDestroy; both are
        // used unchecked, so initWidget must have run.
        super.onDestroy();
        mPoiSearch.destroy();
        mLocationClient.stop();
    }
}
