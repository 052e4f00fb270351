/*
 * Defines the view and presenter pair for loading the detail of an online mall order by shop id
 * and order id. The view receives a MallOrderDetail on success or a failure callback with no data.
 */
package com.alpha.gather.mvp.contract.mall;

import com.alpha.gather.entity.mall.MallOrderDetail;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface MallOrderDetailContract {
    public interface View extends IBaseView{
        void getOnlineOrderDetailV2Success(MallOrderDetail response);
        void getOnlineOrderDetailV2Fail();
    }
    public interface Presenter extends IBasePresenter{
        void getOnlineOrderDetailV2(String shopId,String orderId);
    }
}
