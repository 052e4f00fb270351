/*
 * Same favorite flow as AddCollectContract: addFavorite takes a merchant id and a type, and the
 * view gets a ValueItem or a failure.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface BenefitsDetailContract {

    public interface View extends IBaseView {
        void favorite(ValueItem isFavour);

        void favoriteFail();
    }

    public interface Presenter extends IBasePresenter {
        void addFavorite(String merchantId, String type);
    }
}
