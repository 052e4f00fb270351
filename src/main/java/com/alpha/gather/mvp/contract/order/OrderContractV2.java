/*
 * Same request shape as OrderContract, paged by number and size and filtered by order type, but
 * the view receives MallOrderItem entries instead.
 */
package com.alpha.gather.mvp.contract.order;

import com.alpha.gather.entity.mall.MallOrderItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface OrderContractV2 {
    interface View extends IBaseView {
        void laodOrderListFail();

        void showOrderList(List<MallOrderItem> result);
    }

    interface Presenter extends IBasePresenter {
        void getOnlineOrderListV2(String orderType, int pageNum, int pageSize);
    }
}
