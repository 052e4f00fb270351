/*
 * Declares the Collage screen's View callbacks and the Presenter requests that load its data.
 * Every Presenter method has a View method of the same name that receives its outcome, and onFail
 * is the one extra View method. Paged requests take an int page, and detail and order requests
 * take a String id. Order placement has two requests over a list of ProSubmitEntitiy:
 * toCreateTeamOrder takes only the list and is answered with a CollageOrderSureEntity, while
 * createTeamOrder also takes a coupon package id and is answered with a ValueItem.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.CollageOrderListEntity;
import com.alpha.gather.entity.CollageOrderSureEntity;
import com.alpha.gather.entity.CollageProInfoEntity;
import com.alpha.gather.entity.GollageOrderInfoEntity;
import com.alpha.gather.entity.GollageProListEntity;
import com.alpha.gather.entity.PinTuanOrderEntity;
import com.alpha.gather.entity.ProSubmitEntitiy;
import com.alpha.gather.entity.ShippingEntity;
import com.alpha.gather.entity.TeamInviteEntity;
import com.alpha.gather.entity.TeamMoneyEntity;
import com.alpha.gather.entity.TeamMoneyRecodeEntity;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface CollageContract {

    interface View extends IBaseView {

        /**
         * This is the only failure callback the View declares, and it takes no argument, so
         * neither which request failed nor why reaches the view.
         */
        void onFail();

        void getUserTeamInviteInfo(TeamInviteEntity entity);

        void getUserTeamMoneyDetail(TeamMoneyEntity entity);

        void getUserTeamPrizeDetail(TeamMoneyEntity entity);

        void getTeamMoneyRecordList(TeamMoneyRecodeEntity entity);

        void getTeamPrizeRecordList(TeamMoneyRecodeEntity entity);

        /**
         * Both cash-out callbacks carry no payload, so the View learns only that the request
         * completed. Any updated balance has to be loaded again through getUserTeamMoneyDetail or
         * getUserTeamPrizeDetail.
         */
        void cashOutTeamMoney();

        void cashOutTeamPrize();

        void getTeamProductList(GollageProListEntity entity);

        void getTeamProductDetail(CollageProInfoEntity entity);

        /**
         * Unlike the other callbacks here, the order list arrives as a bare List of
         * CollageOrderListEntity rather than as a single entity object.
         */
        void getTeamOrderList(List<CollageOrderListEntity> entity);

        void getTeamOrderActionList(PinTuanOrderEntity entity);

        void getTeamOrderDetail(GollageOrderInfoEntity entity);

        void getTeamOrderShippingInfo(ShippingEntity entity);
        //生成快照
        void toCreateTeamOrder(CollageOrderSureEntity entity);
        //创建订单
        void createTeamOrder(ValueItem valueItem);

    }

    /**
     * Each request here has a same-named View method that receives its result.
     */
    interface Presenter extends IBasePresenter {
        void getUserTeamInviteInfo(int page);
        //获取用户可提现团队佣金信息
        void getUserTeamMoneyDetail();
        //获取用户可提现团队奖金信息
        void getUserTeamPrizeDetail();
        //获取用户提现记录
        void getTeamMoneyRecordList(int page);
        //获取团队奖金提现记录
        void getTeamPrizeRecordList(int page);
        //提现
        void cashOutTeamMoney(String price);
        //提现
        void cashOutTeamPrize(String price);
        //商品列表
        void getTeamProductList(String id, int page);
        //商品详情
        void getTeamProductDetail(String id);

        void toCreateTeamOrder(List<ProSubmitEntitiy> array);

        /**
         * The product list is passed again together with couponPackageId, and the View gets back
         * only a ValueItem.
         */
        void createTeamOrder(String couponPackageId, List<ProSubmitEntitiy> array);

        /**
         * Both order list requests take an id together with a page number.
         */
        void getTeamOrderList(String id,int page);

        void getTeamOrderActionList(String id,int page);

        void getTeamOrderDetail(String id);

        void getTeamOrderShippingInfo(String id);
    }
}
