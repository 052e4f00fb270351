/*
 * Contract for fetching favorites by user, sort and type with page and page-size paging; the view
 * gets a raw Gson JsonObject, so reading its fields is left to the view.
 */
package com.alpha.gather.mvp.contract.collection;

import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;
import com.google.gson.JsonObject;

public interface FavoriteListContract {
    interface Presenter extends IBasePresenter {
        /**获取所有收藏\获取用户指定类型的收藏
         * @param  userId
         * @param  sort
         */
        void getFavoriteList(String userId, String sort,String type,int page,int pageSize);
    }
    interface View extends IBaseView {
        void getFavoriteListSuccess(JsonObject jsonObject);
        void getFavoriteListFail();
    }
}
