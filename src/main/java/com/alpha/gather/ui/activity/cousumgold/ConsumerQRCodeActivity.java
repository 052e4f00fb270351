/*
 * Fetches the user's consumer gold QR code value, draws it as a QR bitmap and lets the user save
 * that image to the gallery. The state view shows loading from initWidget until the presenter
 * answers. Success draws the code and shows the content, and offlinePaySuccessFail shows the empty
 * state.
 */
package com.alpha.gather.ui.activity.cousumgold;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alpha.gather.R;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.consume.ConsumerQRCodeContract;
import com.alpha.gather.mvp.presenter.consume.ConsumerQRCodePresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.PhotoUtil;
import com.alpha.gather.utils.QrCodeUtil;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.ViewsUtil;
import com.github.nukc.stateview.StateView;

/**
 * 获取 消费金 二维码
 */

public class ConsumerQRCodeActivity extends BaseToolBarActivity implements ConsumerQRCodeContract.View {

    StateView stateView;
    ImageView qrCodeView;

    ConsumerQRCodePresenter consumerQRCodePresenter;

    public static void start(Activity context) {
        Intent intent = new Intent(context, ConsumerQRCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumer_gold_qrcode;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        setTitle("消费金二维码");
        consumerQRCodePresenter = new ConsumerQRCodePresenter(this);

        stateView.showLoading();

        User user = SharedPreferenceManager.getUser();
        // The request is keyed by the stored user's id turned into text.
        consumerQRCodePresenter.getVirtualMoneyPackageQRCode(user.getSelfId() + "");
    }

    public void submmitViewClick() {
        // The bitmap is taken from the image view as currently drawn. A save before success stores
        // whatever the view shows at that moment. Using the current time in milliseconds as the
        // name gives each save its own file.
        Bitmap bitmap = ViewsUtil.viewConversionBitmap(qrCodeView);
        PhotoUtil.saveBmp2Gallery(this, bitmap, System.currentTimeMillis() + "");
    }

    @Override
    public void getVirtualMoneyPackageQRCodeSuccess(ValueItem valueItem) {
        // The returned value string is encoded as it is, with no checks on it.
        Bitmap bitmap = QrCodeUtil.createQRCode(valueItem.getValue());
        qrCodeView.setImageBitmap(bitmap);

        stateView.showContent();
    }

    @Override
    public void offlinePaySuccessFail() {
        stateView.showEmpty();
    }
}
