/*
 * Screen listing trading-area service providers. initRecycler creates the presenter, gives the
 * RecyclerView a vertical linear layout and requests the list. getTradingAreaList then fills the
 * count label and, for a non-empty list, installs a new adapter. The right-hand button is wired by
 * the generated injector and shares a recommendation carrying the current user's id and a bundled
 * image.
 */
package com.alpha.gather.ui.activity.circle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.AreaMerchantItemNewEntity;
import com.alpha.gather.entity.BuniessServiceMagEntity;
import com.alpha.gather.entity.User;
import com.alpha.gather.mvp.contract.BusinessMangerContract;
import com.alpha.gather.mvp.presenter.BusinessMangerPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.BusinessMangerServiceAdapter;
import com.alpha.gather.utils.ShareUtils;
import com.alpha.gather.utils.SharedPreferenceManager;

public class BusinessServiceMangerActivity extends BaseToolBarActivity implements BusinessMangerContract.View {
    protected RecyclerView recyclerView;
    private BusinessMangerPresenter businessMangerPresenter;
    private BusinessMangerServiceAdapter businessMangerAdapter;
    /**
     * Package-private so the generated injector in the same package can assign it, together with
     * tvNum below.
     */
    TextView btRight;
    TextView tvNum;
    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("商圈服务商管理");
        // btRight must already be bound by the injector when this runs.
        btRight.setText("推荐盟主");
        initRecycler();

    }

    protected void initRecycler() {
        businessMangerPresenter = new BusinessMangerPresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        businessMangerPresenter.getTradingAreaList();
    }
@Override
protected int getLayoutId() {
    return R.layout.activity_buiness_manger_service;
}

    @Override
    public void getTradingAreaMerchantList(AreaMerchantItemNewEntity buniessServiceMagEntity) {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void getTradingAreaList(BuniessServiceMagEntity buniessServiceMagEntity) {
        if(buniessServiceMagEntity!=null){
            tvNum.setText(buniessServiceMagEntity.getTradingAreaCount());
            // A null or empty list leaves whatever adapter the RecyclerView already had, while
            // every non-empty result replaces it with a new adapter.
            if(buniessServiceMagEntity.getData()!=null&&buniessServiceMagEntity.getData().size()>0){
                businessMangerAdapter = new BusinessMangerServiceAdapter(buniessServiceMagEntity.getData());
                recyclerView.setAdapter(businessMangerAdapter);
            }
        }
    }

    @Override
    public void onServiceFail() {

    }
    public void onNextClick() {
        User user =  SharedPreferenceManager.getUser();
        Bitmap bitmap = BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.ic_sqz_guid);
        // The self id becomes a string by concatenation with "", and the third argument is passed
        // empty.
        ShareUtils.shareBuniessCicle(user.getSelfId()+"", "推荐盟主", "", bitmap);
    }
}
