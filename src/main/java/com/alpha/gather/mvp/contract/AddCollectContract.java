/*
 * Pairs a presenter request, which adds a favorite for a merchant and business type, with view
 * callbacks for the returned ValueItem or a failure.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface AddCollectContract {

    public interface View extends IBaseView {
        void favorite(ValueItem isFavour);

        void favoriteFail();
    }

    public interface Presenter extends IBasePresenter {
        void addFavorite(String merchantId, String businessType);
    }
}
