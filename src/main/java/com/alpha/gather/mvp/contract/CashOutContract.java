/*
 * The presenter pages through member prizes, cashes out an amount to an account, and cashes out a
 * prize by card id. The view callbacks carry no data except the result string of showCashOut, with
 * a single cashOutFail.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface CashOutContract {

    public interface View extends IBaseView {

        void getMemberPrizeList();

        void showCashOut(String result);

        void cashOutFail();

        void prizeCashOut();
    }

    public interface Presenter extends IBasePresenter {
        void getMemberPrizeList(int pageNo);

        void cashOut(String acc, String amount);

        void prizeCashOut(String cardId);
    }
}
