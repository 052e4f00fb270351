/*
 * Drives team-purchase screens: product list and detail, order confirmation and creation, order
 * lists and details, two balance ledgers with their records and cash-outs, invite info and
 * shipping info. Each of the fifteen request methods passes its arguments to a CollageModel built
 * in the constructor, along with an Observer, and registers the returned subscription with
 * addSubscription. Every Observer follows one pattern: it does nothing on completion and returns
 * early once isViewAttach is false. Otherwise a 200 status sends the typed body to the matching
 * view method, and any other status or a thrown error calls view.onFail.
 */
package com.alpha.gather.mvp.presenter.consume;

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
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.CollageContract;
import com.alpha.gather.mvp.model.CollageModel;

import java.util.List;

import rx.Observer;

public class CollagePresenter extends BasePresenter<CollageContract.View> implements CollageContract.Presenter {
    /**
     * The only data source for every request below. It is created in the constructor, so it exists
     * before any request method runs.
     */
    CollageModel collageModel;

    public CollagePresenter(CollageContract.View view) {
        super(view);
        collageModel = new CollageModel();
    }


    @Override
    public void getTeamProductList(String categoryId, int page) {
        // categoryId and page go to the model untouched; no default or range check is applied
        // here.
        addSubscription(collageModel.getTeamProductList(categoryId, page, new Observer<BaseResponse<GollageProListEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<GollageProListEntity> gollageProListEntityBaseResponse) {
                if (!isViewAttach()) return;
                // For example, status 200 delivers the GollageProListEntity to getTeamProductList,
                // while 401 or 500 goes to onFail. All fifteen requests share onFail with no
                // argument, so the view cannot tell from it which request failed or why.
                if (gollageProListEntityBaseResponse.getStatus() == 200) {
                    view.getTeamProductList(gollageProListEntityBaseResponse.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void getTeamProductDetail(String productId) {
        // productId is not checked for null or empty here; whatever the model does with it decides
        // the outcome.
        addSubscription(collageModel.getTeamProductDetail(productId, new Observer<BaseResponse<CollageProInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<CollageProInfoEntity> collageProInfoEntityBaseResponse) {
                if (!isViewAttach()) return;
                if (collageProInfoEntityBaseResponse.getStatus() == 200) {
                    view.getTeamProductDetail(collageProInfoEntityBaseResponse.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }


    @Override
    public void toCreateTeamOrder(List<ProSubmitEntitiy> list) {
        // Sends the chosen items without an address. On 200 the view receives a
        // CollageOrderSureEntity rather than a ValueItem.
        addSubscription(collageModel.toCreateTeamOrder(list, new Observer<BaseResponse<CollageOrderSureEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<CollageOrderSureEntity> collageOrderSureEntityBaseResponse) {
                if (!isViewAttach()) return;
                if (collageOrderSureEntityBaseResponse.getStatus() == 200) {
                    view.toCreateTeamOrder(collageOrderSureEntityBaseResponse.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void createTeamOrder(String addressId, List<ProSubmitEntitiy> list) {
        // Takes the same kind of item list as toCreateTeamOrder plus an addressId. On success only
        // the ValueItem body reaches createTeamOrder.
        addSubscription(collageModel.createTeamOrder(addressId, list, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {
                if (!isViewAttach()) return;
                if (valueItemBaseResponse.getStatus() == 200) {
                    view.createTeamOrder(valueItemBaseResponse.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void getTeamOrderList(String orderState, int page) {
        // The body is a List handed to the view directly rather than wrapped in an entity.
        addSubscription(collageModel.getTeamOrderList(orderState, page, new Observer<BaseResponse<List<CollageOrderListEntity>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<List<CollageOrderListEntity>> listBaseResponse) {
                if (!isViewAttach()) return;
                // A 200 response carrying an empty list still counts as success and reaches
                // getTeamOrderList.
                if (listBaseResponse.getStatus() == 200) {
                    view.getTeamOrderList(listBaseResponse.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }


    @Override
    public void getTeamOrderDetail(String orderId) {
        // Single-order lookup by orderId. Its result type, GollageOrderInfoEntity, differs from
        // the list entries' CollageOrderListEntity.
        addSubscription(collageModel.getTeamOrderDetail(orderId, new Observer<BaseResponse<GollageOrderInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<GollageOrderInfoEntity> gollageOrderInfoEntityBaseResponse) {
                if (!isViewAttach()) return;
                if (gollageOrderInfoEntityBaseResponse.getStatus() == 200) {
                    view.getTeamOrderDetail(gollageOrderInfoEntityBaseResponse.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void getTeamMoneyRecordList(int page) {
        // Shares the TeamMoneyRecodeEntity body type and all handling with getTeamPrizeRecordList;
        // the two differ only in the model call and the view method they report to.
        addSubscription(collageModel.getTeamMoneyRecordList(page, new Observer<BaseResponse<TeamMoneyRecodeEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<TeamMoneyRecodeEntity> teamMoneyRecodeEntityBaseResponse) {
                if (!isViewAttach()) return;
                if (teamMoneyRecodeEntityBaseResponse.getStatus() == 200) {
                    view.getTeamMoneyRecordList(teamMoneyRecodeEntityBaseResponse.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void getTeamPrizeRecordList(int page) {
        // Same flow as getTeamMoneyRecordList, but the result goes to getTeamPrizeRecordList on
        // the view.
        addSubscription(collageModel.getTeamPrizeRecordList(page, new Observer<BaseResponse<TeamMoneyRecodeEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<TeamMoneyRecodeEntity> teamMoneyRecodeEntityBaseResponse) {
                if (!isViewAttach()) return;
                if (teamMoneyRecodeEntityBaseResponse.getStatus() == 200) {
                    view.getTeamPrizeRecordList(teamMoneyRecodeEntityBaseResponse.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void getTeamOrderActionList(String status, int page) {
        // status is a free String passed through unchecked, alongside the page number.
        addSubscription(collageModel.getTeamOrderActionList(status, page, new Observer<BaseResponse<PinTuanOrderEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<PinTuanOrderEntity> pinTuanOrderEntityBaseResponse) {
                if (!isViewAttach()) return;
                if (pinTuanOrderEntityBaseResponse.getStatus() == 200) {
                    view.getTeamOrderActionList(pinTuanOrderEntityBaseResponse.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void getUserTeamMoneyDetail() {
        // Takes no arguments. It returns the same TeamMoneyEntity type as getUserTeamPrizeDetail,
        // and only the model call and view method differ.
        addSubscription(collageModel.getUserTeamMoneyDetail(new Observer<BaseResponse<TeamMoneyEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<TeamMoneyEntity> teamMoneyEntityBaseResponse) {
                if (!isViewAttach()) return;
                if (teamMoneyEntityBaseResponse.getStatus() == 200) {
                    view.getUserTeamMoneyDetail(teamMoneyEntityBaseResponse.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void getUserTeamPrizeDetail() {
        // Mirrors getUserTeamMoneyDetail for the prize balance.
        addSubscription(collageModel.getUserTeamPrizeDetail(new Observer<BaseResponse<TeamMoneyEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<TeamMoneyEntity> teamMoneyEntityBaseResponse) {
                if (!isViewAttach()) return;
                if (teamMoneyEntityBaseResponse.getStatus() == 200) {
                    view.getUserTeamPrizeDetail(teamMoneyEntityBaseResponse.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void cashOutTeamMoney(String money) {
        // money stays a String: no parsing, sign or format check happens in this presenter.
        addSubscription(collageModel.cashOutTeamMoney(money, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {
                if (!isViewAttach()) return;
                // On 200 the ValueItem body is dropped and cashOutTeamMoney is called with no
                // arguments, so the view learns only that the request succeeded.
                if (valueItemBaseResponse.getStatus() == 200) {
                    view.cashOutTeamMoney();
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void cashOutTeamPrize(String money) {
        // Same flow as cashOutTeamMoney: money is passed as given, and the success callback
        // carries no data.
        addSubscription(collageModel.cashOutTeamPrize(money, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {
                if (!isViewAttach()) return;
                if (valueItemBaseResponse.getStatus() == 200) {
                    view.cashOutTeamPrize();
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void getUserTeamInviteInfo(int inviteMemberNum) {
        // inviteMemberNum is an int handed straight to the model; no bounds are applied here.
        addSubscription(collageModel.getUserTeamInviteInfo(inviteMemberNum, new Observer<BaseResponse<TeamInviteEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<TeamInviteEntity> teamInviteEntityBaseResponse) {
                if (!isViewAttach()) return;
                if (teamInviteEntityBaseResponse.getStatus() == 200) {
                    view.getUserTeamInviteInfo(teamInviteEntityBaseResponse.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void getTeamOrderShippingInfo(String orderId) {
        // orderId passes through as given. On 200 the ShippingEntity body goes to
        // getTeamOrderShippingInfo.
        addSubscription(collageModel.getTeamOrderShippingInfo(orderId, new Observer<BaseResponse<ShippingEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<ShippingEntity> valueItemBaseResponse) {
                if (!isViewAttach()) return;
                if (valueItemBaseResponse.getStatus() == 200) {
                    view.getTeamOrderShippingInfo(valueItemBaseResponse.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }
}
