/*
 * Runs the pay screen that is reached from a merchant scan, an order or a coupon package. The
 * ScanMerchant extra and the entry flags decide how the amount is filled in and which presenter
 * call pays it. Every change to the amount, deposit, coupon or the point, award and virtual-money
 * toggles goes through refreshWechatNum. That method stores the part left for third-party payment
 * in wechatpayNum and shows it on screen. payClick reads this value to choose a balance payment,
 * with or without a password, or a unified order. Unified replies start the WX or ALI flow, and
 * call, alipayResult or the presenter success callbacks route to the next screen and post EventBus
 * events.
 */
package com.alpha.gather.ui.activity.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.ScanMerchantEntity;
import com.alpha.gather.entity.SerialNoEntity;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.coupon.CouponTrans;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.entity.event.PaySuccessEvent;
import com.alpha.gather.entity.pay.PayResult;
import com.alpha.gather.entity.pay.PayTypeItem;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.pay.WechatPayReq;
import com.alpha.gather.mvp.contract.PayDetailContract;
import com.alpha.gather.mvp.contract.PaymentDetailsContract;
import com.alpha.gather.mvp.contract.pay.AlipayPayContract;
import com.alpha.gather.mvp.presenter.PayDetailPresenter;
import com.alpha.gather.mvp.presenter.PaymentDetailsPresenter;
import com.alpha.gather.mvp.presenter.pay.AlipayPayPresenter;
import com.alpha.gather.network.util.RetrofitUtils;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.activity.coupon.CouponAvialActivity;
import com.alpha.gather.ui.activity.coupon.CouponListActivity;
import com.alpha.gather.ui.activity.order.MyOrderActivity;
import com.alpha.gather.ui.activity.order.StraightOrderActivity;
import com.alpha.gather.ui.activity.person.VerifyCodeActivity;
import com.alpha.gather.ui.adapter.PayTypeChoiceAdapter;
import com.alpha.gather.ui.view.MoneyTextWatcher;
import com.alpha.gather.ui.view.MySplashView;
import com.alpha.gather.ui.view.dialog.BottomDialog;
import com.alpha.gather.utils.DialogUtils;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.KeyboardPatch;
import com.alpha.gather.utils.NumberUtil;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.WXUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalimao.corelibrary.VerificationCodeInput;
import com.hyb.library.PreventKeyboardBlockUtil;
import com.jakewharton.rxbinding.view.RxView;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 商家扫一扫 付款
 */
public class PaymentDetailActivity extends BaseToolBarActivity implements PaymentDetailsContract.View, WXUtils.PayCallback, AlipayPayContract.View, PayDetailContract.View {

    /**
     * Widget fields are filled by PaymentDetailActivity$$ViewInjector.inject and stay null until
     * that binding has run.
     */
    LinearLayout llRootView;
    View payView;
    EditText consutEditView;
    TextView wechatPayTextView;      //微信支付金额
    TextView merchantNameView;           //商家名称
    ImageView merchantPicView;           //商家图片
    ToggleButton integralToggleView;        //积分使用
    ToggleButton deductionToggleView;       //收益使用
    TextView deductionIntegralView;         //积分抵扣金额
    TextView availableIntegralView;          //积分可用额
    TextView deductionProfitView;           //收益抵扣金额
    TextView availableProfitView;        //收益可抵用金额
    LinearLayout llPledgeView;        //显示押金内容
    EditText depositEditView;                //押金金额
    RecyclerView recyclerView;
    TextView couponNumView;
    LinearLayout llSelectCoupView;
    TextView dedView;
    LinearLayout llVirtualView;
    ToggleButton virtualMView;
    TextView deductionVmMoneyView;
    TextView availableVmMoneyView;

    /**
     * Three presenters share the work. This one places merchant, online-order and coupon-package
     * payments and reports paid orders through offlinePaySuccess. payDetailPresenter loads details
     * and pays reserve and desk orders. alipayPayPresenter launches ALI payments.
     */
    PaymentDetailsPresenter paymentDetailsPresenter;
    /**
     * Cleared at the start of payClick and set again from each server order reply. call and
     * alipayResult pass it to offlinePaySuccess.
     */
    String orderId = "";            //订单id
    PayTypeChoiceAdapter payTypeChoiceAdapter;  //支付方式
    AlipayPayPresenter alipayPayPresenter;      //支付宝
    PayDetailPresenter payDetailPresenter;
    /**
     * Caps for point and award deduction, kept as decimal strings. They stay "0" until showData
     * reads a non-empty point or award, and refreshWechatNum parses them on every recalculation.
     */
    String deductionIntegral = "0";             //积分可用额
    String deductionProfit = "0";               //收益可用额度
    String serialNo;                            //桌号
    ScanMerchant scanMerchantAll;               //所有数据实体
    Dialog passDialog;                          //密码输入
    /**
     * Amount still to pay by WX or ALI. Only refreshWechatNum writes it. payClick treats a value
     * at or below zero as fully covered and pays from the balance instead.
     */
    String wechatpayNum = "0";                  //微信支付金额
    /**
     * Consumption amount as a string, where "0.00" stands for nothing entered: payClick refuses it
     * and refreshWechatNum shows zero for it. The amount watcher normalises edits through
     * NumberUtil.to2Decimal, while showData copies a preset total in exactly as received.
     */
    String intputString = "0.00";               //输入的消费金额
    /**
     * userPoint and userAward are set to "Y" or "N" from the toggles in payClick, right before any
     * presenter call. The password dialog callback reads them later.
     */
    String userPoint = "";                      //是否使用积分 Y 使用 N 不使用
    String userAward = "";                      //是否使用收益 Y 使用 N 不使用
    /**
     * Virtual money deducted, kept as the text of a double, for example "5.0", or "0.0" when not
     * used. refreshWechatNum sets it, and every order and balance payment call sends it.
     */
    String useVirtualMoney = "0";               //虚拟币抵扣额度
    private KeyboardPatch keyboardPatch;        //适配
    /**
     * Coupon chosen in the picker and delivered by onActivityResult. Any edit of the amount puts
     * it back to null. While it is set, isNeedVirtual returns false and the virtual-money toggle
     * is disabled.
     */
    private CouponTrans couponTrans;             //优惠券列表
    /**
     * Request code that ties the coupon picker's result back to onActivityResult.
     */
    public static final int REQUEST_COUP = 60;
    /**
     * Consumption amount up to which a fully deducted payment is sent without asking for the pay
     * password.
     */
    public static final int PAY_NO_PASSS = 50;
    /**
     * Entry flags read from the intent in initWidget. Each one locks the amount field in initView
     * and picks its own branch in payClick and in the payment result callbacks.
     */
    boolean fromCoupon = false;
    boolean fromOrder = false;
    /**
     * Stays null for entry mode "1" and when no mode is given. The branches test it with
     * TextUtils.equals, so null just fails those checks.
     */
    private String fromHere;                        //2->from桌位二维码 3->from人工桌位二维码
    /**
     * firstIsPay, backPay, zhiFuBack and numShow are filled only in entry mode "3". They come from
     * the incoming serialNo, pic, award and payPoint, and only when those are non-empty. They
     * later steer what happens after payment and in onDestroy.
     */
    private String firstIsPay;
    private String backPay;
    private String zhiFuBack;
    String numShow;
    private boolean fromBookOrder;

    /**
     * All four start helpers pass the ScanMerchant as a Serializable extra under "scanMerchant".
     * They differ only in which boolean flag they add, and initWidget reads a missing flag as
     * false.
     */
    public static void start(Activity activity, ScanMerchant scanMerchant) {
        Intent intent = new Intent(activity, PaymentDetailActivity.class);
        intent.putExtra("scanMerchant", scanMerchant);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, ScanMerchant scanMerchant, boolean fromCoupon) {
        Intent intent = new Intent(activity, PaymentDetailActivity.class);
        intent.putExtra("scanMerchant", scanMerchant);
        intent.putExtra("fromCoupon", fromCoupon);
        activity.startActivity(intent);
    }

    /**
     * fromOrder makes refreshWechatNum take the virtual deduction from the order's own
     * useVirtualMoney instead of amount times rate. It also sends balance payments through
     * onlineOrderPayByPassword.
     */
    public static void startFromOrder(Activity activity, ScanMerchant scanMerchant) {
        Intent intent = new Intent(activity, PaymentDetailActivity.class);
        intent.putExtra("scanMerchant", scanMerchant);
        intent.putExtra("fromOrder", true);
        activity.startActivity(intent);
    }

    /**
     * fromBookOrder routes payment through the reserve-order calls of payDetailPresenter.
     */
    public static void startFromBookOrder(Activity activity, ScanMerchant scanMerchant) {
        Intent intent = new Intent(activity, PaymentDetailActivity.class);
        intent.putExtra("scanMerchant", scanMerchant);
        intent.putExtra("fromBookOrder", true);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The extra is read back as ScanMerchant, and its isSetPayPassword is read on the line
        // after next. Every start path therefore has to supply it.
        scanMerchantAll = (ScanMerchant) getIntent().getSerializableExtra("scanMerchant");
        fromCoupon = getIntent().getBooleanExtra("fromCoupon", false);
        fromOrder = getIntent().getBooleanExtra("fromOrder", false);
        fromBookOrder = getIntent().getBooleanExtra("fromBookOrder", false);
        // Stores the merchant's pay-password flag through SharedPreferenceManager before any
        // payment can start.
        SharedPreferenceManager.setPayPassword(scanMerchantAll.isSetPayPassword());
        paymentDetailsPresenter = new PaymentDetailsPresenter(this);
        alipayPayPresenter = new AlipayPayPresenter(this);
        payDetailPresenter = new PayDetailPresenter(this);
        setTitle("阿尔法订单支付");
        // The entry mode decides where the data comes from. Modes "1", "2" and "3" ask the server
        // for details, and their callbacks replace scanMerchantAll and call showData. With no
        // mode, the extra is shown as it is. A mode string that matches no case leads to no
        // showData call here.
        if (scanMerchantAll != null && !TextUtils.isEmpty(scanMerchantAll.getFromToHere())){
            switch (scanMerchantAll.getFromToHere()) {
                case "1":           //商家
                    payDetailPresenter.payDetail(scanMerchantAll.getMerchantId());
                    break;
                case "2":           //桌位二维码
                    payDetailPresenter.getReserveOrderPayDetail(scanMerchantAll.getOrderNum());
                    // Mode "2" locks the amount here, and showData locks it again when the details
                    // arrive.
                    consutEditView.setEnabled(false);
                    fromHere = "2";
                    break;
                case "3":           //人工桌号 来自点餐界面
                    payDetailPresenter.getDeskOrderPayDetail(scanMerchantAll.getOrderNum());
                    // fromHere is set before the reply arrives, so initView, which runs next,
                    // already locks the amount field for this mode.
                    fromHere = "3";

                    // Each value is copied only when non-empty, so the field stays null otherwise
                    // and later TextUtils.isEmpty checks read it as absent.
                    if (!TextUtils.isEmpty(scanMerchantAll.getSerialNo())) {
                        firstIsPay = scanMerchantAll.getSerialNo();
                    }
                    if (!TextUtils.isEmpty(scanMerchantAll.getPic())) {
                        backPay = scanMerchantAll.getPic();
                    }
                    if (!TextUtils.isEmpty(scanMerchantAll.getAward())) {
                        zhiFuBack = scanMerchantAll.getAward();
                    }
                    if (!TextUtils.isEmpty(scanMerchantAll.getPayPoint())) {
                        numShow = scanMerchantAll.getPayPoint();
                    }
                    Log.i("ppp", "initWidget: " + firstIsPay +backPay +zhiFuBack);
                    break;
            }
        } else {
            showData(scanMerchantAll);
        }


        initView();
        // throttleFirst lets only the first tap in each one-second window through, so a quick
        // double tap starts a single payClick. payClick also disables payView until a result comes
        // back.
        RxView.clicks(payView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> payClick());
    }

    /**
     * Called with the intent extra or with server data. It writes the header, the deduction caps
     * and the toggles, then decides which rows are visible and whether the amount can be edited. A
     * null argument leaves the screen untouched.
     */
    private void showData(ScanMerchant scanMerchant) {
        if (scanMerchant != null) {
            merchantNameView.setText(scanMerchant.getMerchantName());
            GlideUtil.show3ImgDefRound(scanMerchant.getPic(), merchantPicView);
            availableIntegralView.setText(scanMerchant.getPoint());
            availableProfitView.setText(scanMerchant.getAward());
            //获取抵消的积分和收益
            if (!TextUtils.isEmpty(scanMerchant.getPoint())) {
                // Non-empty point and award values become the caps that refreshWechatNum reads,
                // formatted by NumberUtil.to2Decimal. Empty values leave the cap at what it was
                // before, "0" at first.
                deductionIntegral = NumberUtil.to2Decimal(new BigDecimal(scanMerchant.getPoint()));
            }
            if (!TextUtils.isEmpty(scanMerchant.getAward())) {
                deductionProfit = NumberUtil.to2Decimal(new BigDecimal(scanMerchant.getAward()));
            }
            // Because the watchers are attached here, setting the preset total further down
            // already runs the amount watcher.
            intFilter();
            // Toggle states are restored from preferences before the listeners are attached.
            // Restoring them therefore neither writes the preferences back nor recalculates.
            integralToggleView.setChecked(SharedPreferenceManager.getIntegralCheck());
            deductionToggleView.setChecked(SharedPreferenceManager.getDeductionCheck());
            virtualMView.setChecked(SharedPreferenceManager.getCastCheck());
            // Each toggle listener saves its new state for the next visit and recalculates the
            // amounts at once.
            integralToggleView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //保存积分使用情况
                    SharedPreferenceManager.saveIntegralCheck(isChecked);
                    refreshWechatNum();
                }
            });
            deductionToggleView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //保存收益使用情况
                    SharedPreferenceManager.saveDeductionCheck(isChecked);
                    refreshWechatNum();
                }
            });

            virtualMView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SharedPreferenceManager.saveCastCheck(isChecked);
                    refreshWechatNum();
                }
            });

            //押金 start
            //需要押金时显示押金内容
            if (scanMerchant.isPledge()) {
                // The deposit row shows only for pledge merchants. refreshWechatNum adds the
                // deposit to the payable amount under the same isPledge check.
                llPledgeView.setVisibility(View.VISIBLE);
            } else {
                llPledgeView.setVisibility(View.GONE);
            }

            //押金 end
            if (TextUtils.isEmpty(scanMerchant.getReserveId())) {
                // The amount stays editable only when there is no reserveId and the mode is not
                // "2".
                if (!TextUtils.isEmpty(fromHere) && TextUtils.equals(fromHere, "2")) {
                    consutEditView.setEnabled(false);
                } else {
                    consutEditView.setEnabled(true);
                }
            } else {
                consutEditView.setEnabled(false);
            }

            // A preset total fills the amount field, which runs the amount watcher. intputString
            // is then set to the total exactly as received, and the amounts are recalculated from
            // it.
            if (!TextUtils.isEmpty(scanMerchant.getTotalMoney())) {
                consutEditView.setText(scanMerchant.getTotalMoney());
                intputString = scanMerchant.getTotalMoney();
                // refreshWechatNum on the next line rewrites this text unless it fails before
                // reaching the virtual-money step.
                deductionVmMoneyView.setText(scanMerchant.getUseVirtualMoney());
                refreshWechatNum();
            }
        }
        // The coupon and virtual-money rows below need merchant data, so a null argument stops
        // here.
        if (scanMerchant == null) {
            return;
        }

        //优惠券可用张数
        couponNumView.setText("可用" + scanMerchant.getValidCouponNum() + "张");
        // The coupon row appears only when there is at least one valid coupon. A count of zero
        // hides it.
        if (scanMerchant.getValidCouponNum() > 0) {
            llSelectCoupView.setVisibility(View.VISIBLE);
        } else {
            llSelectCoupView.setVisibility(View.GONE);
        }

        // The virtual row is hidden only for an empty value or exactly "0". Any other value is
        // shown as the available amount, and the row keeps the visibility it has in the layout.
        if (TextUtils.isEmpty(scanMerchant.getVirtualMoney()) || scanMerchant.getVirtualMoney().equals("0")) {
            llVirtualView.setVisibility(View.GONE);
        } else {
            availableVmMoneyView.setText(scanMerchant.getVirtualMoney());
        }

    }

    /**
     * Sets up the pay-type list and locks the amount field for coupon, order, book-order and mode
     * "3" entries.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        // Auto-measure plus disabled nested scrolling let the list size itself to its items
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // initPayTypeList needs recyclerView bound. It must run before payClick or getPayType,
        // which both read payTypeChoiceAdapter.
        initPayTypeList();
        //优惠券查询不可修改金额
        if (fromCoupon) {
            consutEditView.setEnabled(false);
        }
        if (fromOrder || fromBookOrder || (!TextUtils.isEmpty(fromHere) &&  TextUtils.equals(fromHere, "3"))) {
            consutEditView.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered with payView each time the screen resumes and unregistered in onPause, so the
        // helper is active only while the screen is in front.
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(payView).register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_detail;
    }


    /**
     * Recomputes how much is left for third-party payment: the amount, minus virtual money, minus
     * coupon, minus the chosen point and award caps, plus any deposit. The result goes into
     * wechatpayNum and wechatPayTextView, and the deduction rows show how much of each cap is
     * used. Any parse failure inside the try is swallowed by the catch, which leaves the views as
     * they were at that point.
     */
    private void refreshWechatNum() {
        //获取押金额度 start
        BigDecimal yjBig = null;
        // The deposit is read only for pledge merchants, and empty or non-numeric text counts as
        // 0. Otherwise yjBig stays null, and every use of it below sits under the same isPledge
        // check.
        if (scanMerchantAll.isPledge()) {
            try {
                String string = depositEditView.getText().toString().trim();
                Log.i("kkk", "yj111: " + string);
                yjBig = new BigDecimal(string);
            } catch (Exception e) {
                yjBig = new BigDecimal("0");
            }
        }

        //获取押金额度 end
        if (intputString.equals("0.00")) {
            // With no amount, the payable value is just the deposit, or 0.00, and every deduction
            // row shows 0.00. The try block below still runs and recalculates from the "0.00"
            // amount.
            wechatpayNum = "0.00";
            if (scanMerchantAll.isPledge()) {
                wechatpayNum = new BigDecimal(wechatpayNum).add(yjBig).toString();
            }
            wechatPayTextView.setText(wechatpayNum);
            deductionIntegralView.setText("0.00");
            deductionProfitView.setText("0.00");
            deductionVmMoneyView.setText("0.00");
        }
        try {
            // Toggle states are read from the widgets, not from the saved preferences, so the
            // result follows what is on screen.
            boolean checkedIntegral = integralToggleView.isChecked();        //积分使用
            boolean checkedAward = deductionToggleView.isChecked();      //收益使用
            boolean checkedVirtual = virtualMView.isChecked();       //虚拟货币使用

            BigDecimal bigDecimalIntegral = new BigDecimal(deductionIntegral);  //积分总额
            BigDecimal bigDecimalAward = new BigDecimal(deductionProfit);   //收益总额
            // bigDecimalJA is the combined cap that applies when both point and award are used.
            BigDecimal bigDecimalJA = bigDecimalIntegral.add(bigDecimalAward);   //积分加收益

            BigDecimal bigInputNum = new BigDecimal(intputString);      //消费金额
            BigDecimal bigDecimalVirtualAll = new BigDecimal(setNum(scanMerchantAll.getVirtualMoney())); //可用虚拟币额度
            BigDecimal bigCastCodeNum = null;

            // Order, book-order and mode "3" entries take the virtual amount fixed by the server,
            // truncated to two decimals. Other entries use amount times rate: for example, 100.00
            // × 0.05 = 5.0000, stripped to 5 and scaled down to 5.00.
            if (fromOrder) {
                bigCastCodeNum = new BigDecimal(setNum(scanMerchantAll.getUseVirtualMoney())).setScale(2, BigDecimal.ROUND_DOWN);
            } else if (fromBookOrder || (!TextUtils.isEmpty(fromHere) &&  TextUtils.equals(fromHere, "3"))) {
                bigCastCodeNum = new BigDecimal(setNum(scanMerchantAll.getUseVirtualMoney())).setScale(2, BigDecimal.ROUND_DOWN);
            } else {
                bigCastCodeNum = new BigDecimal(intputString).multiply(new BigDecimal(setNum(scanMerchantAll.getVirtualMoneyRate()))).stripTrailingZeros().setScale(2, BigDecimal.ROUND_DOWN);
            }

            //虚拟币计算
            Log.i("ppp", "refreshWechatNum: " + bigCastCodeNum.compareTo(bigDecimalVirtualAll));
            // Virtual money is applied only when the toggle is on and the computed amount fits the
            // available balance. For example, 5.00 against 3 available fails, and the deduction
            // becomes zero rather than being capped at 3.
            if (checkedVirtual && bigCastCodeNum.compareTo(bigDecimalVirtualAll) <= 0) {
                deductionVmMoneyView.setText("" + bigCastCodeNum.doubleValue());
            } else {
                bigCastCodeNum = BigDecimal.ZERO;
                deductionVmMoneyView.setText("");
            }
            // Stored as the text of a double, so 5.00 becomes "5.0" and zero becomes "0.0".
            // payClick sends this string as it is.
            useVirtualMoney = ""+bigCastCodeNum.doubleValue();

            // Remainder after virtual money. It is the base for all four toggle combinations
            // below.
            BigDecimal subtractWechatBig = bigInputNum.subtract(bigCastCodeNum);

            // With neither point nor award on, the deposit is added and then the coupon value
            // subtracted. For example, amount 30.00 with a coupon worth 10 and no virtual money
            // gives "20.0".
            if (!checkedIntegral && !checkedAward) {
                wechatpayNum = "" + subtractWechatBig.doubleValue();
                if (scanMerchantAll.isPledge()) {
                    wechatpayNum = "" + new BigDecimal(wechatpayNum).add(yjBig).doubleValue();
                }
                //加上优惠券计算
                if (couponTrans != null) {
                    wechatpayNum = "" + new BigDecimal(wechatpayNum).subtract(new BigDecimal(couponTrans.getMoney())).doubleValue();
                }
                wechatPayTextView.setText(wechatpayNum);
                deductionIntegralView.setText("");
                deductionProfitView.setText("");
            } else if (checkedIntegral && checkedAward) {
                //积加收益 减 录入金额
                if (couponTrans != null) {
                    // With both toggles on, the coupon comes off first, then NumberUtil.subbigDec
                    // takes the combined cap from what is left. The deposit is added only
                    // afterwards, so points and award never cover it.
                    subtractWechatBig = subtractWechatBig.subtract(new BigDecimal(couponTrans.getMoney()));
                }
                wechatpayNum = NumberUtil.subbigDec(subtractWechatBig, bigDecimalJA);
                // Splits the displayed usage. A remainder at least as large as both caps uses both
                // in full. One that covers only the point cap uses all points, and award shows
                // remainder − points − wechatpayNum. A smaller remainder is shown entirely as
                // points. For example, with remainder 50, points 30 and award 40: 50 < 70 but 50 ≥
                // 30, so points show their full cap and award shows 20 when wechatpayNum is 0.
                if (subtractWechatBig.compareTo(bigDecimalJA) >= 0) {
                    deductionIntegralView.setText(deductionIntegral);
                    deductionProfitView.setText(deductionProfit);
                } else if (subtractWechatBig.compareTo(bigDecimalIntegral) >= 0) {
                    deductionIntegralView.setText(deductionIntegral);
                    BigDecimal subtract = subtractWechatBig.subtract(bigDecimalIntegral);
                    BigDecimal subtract1 = subtract.subtract(new BigDecimal(wechatpayNum));
                    deductionProfitView.setText(subtract1.toString());
                } else {
                    deductionIntegralView.setText(subtractWechatBig.toString());
                    deductionProfitView.setText("0.00");
                }
                if (scanMerchantAll.isPledge()) {
                    wechatpayNum = new BigDecimal(wechatpayNum).add(yjBig).toString();
                }
                wechatPayTextView.setText(wechatpayNum);
            } else if (checkedIntegral && !checkedAward) {
                //只使用积分
                if (couponTrans != null) {
                    // Points only: the same order as above, coupon first, then the point cap
                    // through NumberUtil.subbigDec, deposit last. The point row shows the full
                    // cap, or the remainder itself if that is smaller.
                    subtractWechatBig = subtractWechatBig.subtract(new BigDecimal(couponTrans.getMoney()));
                }
                wechatpayNum = NumberUtil.subbigDec(subtractWechatBig, bigDecimalIntegral);
                if (scanMerchantAll.isPledge()) {
                    wechatpayNum = new BigDecimal(wechatpayNum).add(yjBig).toString();
                }
                wechatPayTextView.setText(wechatpayNum);
                //比较金额大小
                if (subtractWechatBig.compareTo(bigDecimalIntegral) >= 0) {
                    deductionIntegralView.setText(deductionIntegral);
                    deductionProfitView.setText("");
                } else {
                    deductionIntegralView.setText(subtractWechatBig.toString());
                    deductionProfitView.setText("");
                }
            } else {
                //只使用收益
                if (couponTrans != null) {
                    // Award only mirrors the points-only case, using the award cap and the award
                    // row.
                    subtractWechatBig = subtractWechatBig.subtract(new BigDecimal(couponTrans.getMoney()));
                }
                wechatpayNum = NumberUtil.subbigDec(subtractWechatBig, bigDecimalAward);
                if (scanMerchantAll.isPledge()) {
                    wechatpayNum = new BigDecimal(wechatpayNum).add(yjBig).toString();
                }
                wechatPayTextView.setText(wechatpayNum);
                if (subtractWechatBig.compareTo(bigDecimalAward) >= 0) {
                    deductionIntegralView.setText("");
                    deductionProfitView.setText(deductionProfit);
                } else {
                    deductionIntegralView.setText("");
                    deductionProfitView.setText(subtractWechatBig.toString());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 弹出优惠券选择
     */
    public void llSelectCoupViewClick() {
        //选择虚拟币优先级最大
        if (virtualMView.isChecked()) {
            // Virtual money and coupons exclude each other. With the virtual toggle on, the coupon
            // row does nothing, and it is also inactive for coupon-package entries.
            return;
        }
        if (fromCoupon) {
            return;
        }
        // The picker gets the merchant id and the raw text of the amount field. Its choice comes
        // back through onActivityResult under REQUEST_COUP.
        String trim = consutEditView.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            App.getContext().showMessage("请输入消费金额");
        } else {
            CouponAvialActivity.startFor(this, scanMerchantAll.getMerchantId(), trim, REQUEST_COUP);
        }
    }

    /**
     * 支付
     */
    public void payClick() {
        // The user is read once here. It is also used inside the password dialog's callback for
        // online orders.
        User user = SharedPreferenceManager.getUser();
        // orderId is cleared before each attempt. showUnified and the other order reply callbacks
        // set it again.
        orderId = "";
        // An empty or "0.00" amount stops here, before payView is disabled. Anything above
        // 5000.00, for example 5000.01, is rejected as well.
        if (TextUtils.isEmpty(intputString) || intputString.equals("0.00")) {
            App.getContext().showMessage("请输入金额");
            return;
        } else {
            //金额最大为5000
            BigDecimal bigDecimal = new BigDecimal("5000.00");
            BigDecimal bigInput = new BigDecimal(intputString);
            int compare = bigInput.compareTo(bigDecimal);
            if (compare > 0) {
                App.getContext().showMessage("输入金额最大为5000.00");
                return;
            }
        }
        //是否使用积分 并赋值
        if (integralToggleView.isChecked()) {
            // The Y/N flags are taken from the toggles at tap time and sent with every payment
            // call below.
            userPoint = "Y";
        } else {
            userPoint = "N";
        }

        //是否使用收益 并赋值
        if (deductionToggleView.isChecked()) {
            userAward = "Y";
        } else {
            userAward = "N";
        }
        //如果抵扣完如果不需要微信支付 使用服务器处理
        payView.setEnabled(false);
        // payView stays disabled from the line above until a fail, cancel, missing-password or
        // showOfflinePay path enables it again, so a second tap cannot start another payment
        // meanwhile. The threshold here is checked against the typed amount: 45 ≤ 50 pays at once
        // with an empty password, while 60 opens the password dialog.
        if (new BigDecimal(wechatpayNum).compareTo(BigDecimal.ZERO) <= 0) {//微信支付金额为0时 消费金额不超过50免密支付 否则输入支付密码
            String trim = consutEditView.getText().toString().trim();
            BigDecimal bigInput = new BigDecimal(trim);
            int compare05 = bigInput.compareTo(new BigDecimal(PAY_NO_PASSS));
            if (compare05 <= 0) {
                if (fromCoupon) {
                    paymentDetailsPresenter.couponPackagePayByPassword(user.getSelfId() + "", scanMerchantAll.getMerchantId(), userPoint, userAward, getPayType(), "");
                } else {
                    //选中的优惠券id
                    List<Long> couponIds = null;
                    // Without a chosen coupon, an empty id list is sent rather than null.
                    if (couponTrans == null) {
                        couponIds = new ArrayList<>();
                    } else {
                        couponIds = couponTrans.getUserCouponIdList();
                    }

                    // The routing order matters: fromOrder wins, then fromBookOrder, then mode
                    // "3", and only then the plain merchant payment. The dialog callback repeats
                    // this order, while the third-party branch checks isPledge first.
                    if (fromOrder) {
                        paymentDetailsPresenter.onlineOrderPayByPassword(user.getSelfId() + "", scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), "", useVirtualMoney);
                    } else {
                        if (fromBookOrder) {

                            if (!TextUtils.isEmpty(wechatPayTextView.getText().toString())) {
                                // The decision rests on the displayed amount text. "0", "0.00" and
                                // "0.0" are the zero forms refreshWechatNum can write, as a scaled
                                // toString or a double, and they select the balance payment. Any
                                // other text asks for a unified order.
                                switch (wechatPayTextView.getText().toString()) {
                                    case "0":
                                    case "0.00":
                                    case "0.0":
                                        //不使用微信支付
                                        payDetailPresenter.reservePayByPassword(scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney, "");
                                        break;
                                    default:
                                        //使用第三方支付
                                        payDetailPresenter.unifiedReserveOrder(scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney);
                                        break;
                                }
                            } else {
                                payDetailPresenter.unifiedReserveOrder(scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney);
                            }
                        } else if (!TextUtils.isEmpty(fromHere) && TextUtils.equals(fromHere, "3")) {
                            if (!TextUtils.isEmpty(wechatPayTextView.getText().toString())) {

                                switch (wechatPayTextView.getText().toString()) {
                                    case "0":
                                    case "0.00":
                                    case "0.0":
                                        //不使用微信支付
                                        payDetailPresenter.deskPayByPassword(scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney, "");
                                        break;
                                    default:
                                        //使用第三方支付
                                        payDetailPresenter.unifiedDeskOrder(scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney);
                                        break;
                                }

                            } else {
                                payDetailPresenter.unifiedDeskOrder(scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney);
                            }
                        } else {
                            if (!TextUtils.isEmpty(wechatPayTextView.getText().toString())) {
                                switch (wechatPayTextView.getText().toString()) {
                                    case "0":
                                    case "0.00":
                                    case "0.0":
                                        //不使用微信支付
                                        paymentDetailsPresenter.offlinePayByPayPassword(scanMerchantAll.getMerchantId(), scanMerchantAll.getClerkId(),
                                                intputString, userPoint, userAward, "", scanMerchantAll.getReserveId(), getPayType(), useVirtualMoney, couponIds);
                                        break;
                                    default:
                                        paymentDetailsPresenter.unifiedOrder(scanMerchantAll.getMerchantId(), scanMerchantAll.getClerkId(), intputString, userPoint, userAward, "", getPayType(), scanMerchantAll.getReserveId(), useVirtualMoney, couponIds);
                                        break;
                                }
                            } else {
                                paymentDetailsPresenter.unifiedOrder(scanMerchantAll.getMerchantId(), scanMerchantAll.getClerkId(), intputString, userPoint, userAward, "", getPayType(), scanMerchantAll.getReserveId(), useVirtualMoney, couponIds);
                            }
                        }
                    }
                }
                // The return keeps the password dialog below from opening after a password-free
                // payment.
                showWaitingDialog("支付中..", false);
                return;
            }
            // A password is needed but none is set, so the user is sent to set one and payView is
            // enabled again for a retry.
            if (!SharedPreferenceManager.havePayPassword()) {
                VerifyCodeActivity.start(this);
                App.getContext().showMessage("请到个人中心设置支付密码");
                payView.setEnabled(true);
                return;
            }
            // Cancel and forget both dismiss the dialog and re-enable payView so pay can be tapped
            // again. Forget also opens the verify-code screen.
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_password, null);
            dialogView.findViewById(R.id.cancelView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (passDialog != null) {
                        payView.setEnabled(true);
                        passDialog.dismiss();
                    }
                }
            });
            dialogView.findViewById(R.id.forgetPassView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (passDialog != null) {
                        payView.setEnabled(true);
                        passDialog.dismiss();
                    }
                    VerifyCodeActivity.start(PaymentDetailActivity.this);
                }
            });
            VerificationCodeInput verificationCodeInput = (VerificationCodeInput) dialogView.findViewById(R.id.inputPasswordView);
            passDialog = BottomDialog.showCenterDialog(this, dialogView, false);
            // Once all digits are entered, the dialog closes and the same routing as the
            // password-free branch runs, now with the entered code. The unified-order calls in
            // that routing take no code.
            verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
                @Override
                public void onComplete(String code) {
                    passDialog.dismiss();
                    if (fromCoupon) {
                        User user = SharedPreferenceManager.getUser();
                        paymentDetailsPresenter.couponPackagePayByPassword(user.getSelfId() + "", scanMerchantAll.getMerchantId(), userPoint, userAward, getPayType(), code);
                    } else {
                        List<Long> couponIds = null;
                        if (couponTrans == null) {
                            couponIds = new ArrayList<>();
                        } else {
                            couponIds = couponTrans.getUserCouponIdList();
                        }
                        if (fromOrder) {
                            paymentDetailsPresenter.onlineOrderPayByPassword(user.getSelfId() + "", scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), code, useVirtualMoney);
                        } else {

                            if (fromBookOrder) {
                                if (!TextUtils.isEmpty(wechatPayTextView.getText().toString())) {
                                    switch (wechatPayTextView.getText().toString()) {
                                        case "0":
                                        case "0.00":
                                        case "0.0":
                                            //不使用微信支付
                                            payDetailPresenter.reservePayByPassword(scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney, code);
                                            break;
                                        default:
                                            //使用第三方支付
                                            payDetailPresenter.unifiedReserveOrder(scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney);
                                            break;
                                    }
                                } else {
                                    payDetailPresenter.unifiedReserveOrder(scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney);
                                }
                            } else if (!TextUtils.isEmpty(fromHere) && TextUtils.equals(fromHere, "3")) {
                                if (!TextUtils.isEmpty(wechatPayTextView.getText().toString())) {

                                    switch (wechatPayTextView.getText().toString()) {
                                        case "0":
                                        case "0.00":
                                        case "0.0":
                                            //不使用微信支付
                                            payDetailPresenter.deskPayByPassword(scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney, code);
                                            break;
                                        default:
                                            //使用第三方支付
                                            payDetailPresenter.unifiedDeskOrder(scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney);
                                            break;
                                    }

                                } else {
                                    payDetailPresenter.unifiedDeskOrder(scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney);
                                }
                            } else {
                                if (!TextUtils.isEmpty(wechatPayTextView.getText().toString())) {
                                    switch (wechatPayTextView.getText().toString()) {
                                        case "0":
                                        case "0.00":
                                        case "0.0":
                                            //不使用微信支付
                                            paymentDetailsPresenter.offlinePayByPayPassword(scanMerchantAll.getMerchantId(), scanMerchantAll.getClerkId(), intputString, userPoint, userAward, code, scanMerchantAll.getReserveId(), getPayType(), useVirtualMoney, couponIds);
                                            break;
                                        default:
                                            paymentDetailsPresenter.unifiedOrder(scanMerchantAll.getMerchantId(), scanMerchantAll.getClerkId(), intputString, userPoint, userAward, "", getPayType(), scanMerchantAll.getReserveId(), useVirtualMoney, couponIds);
                                            break;
                                    }
                                } else {
                                    paymentDetailsPresenter.unifiedOrder(scanMerchantAll.getMerchantId(), scanMerchantAll.getClerkId(), intputString, userPoint, userAward, "", getPayType(), scanMerchantAll.getReserveId(), useVirtualMoney, couponIds);
                                }
                            }
                        }
                        showWaitingDialog("支付中..", false);
                    }
                }
            });

        } else {
            // Third-party branch: something is left to pay, so the order is placed for WX when the
            // first list item is selected and for ALI otherwise.
            String payType = payTypeChoiceAdapter.getSelected() == 0 ? "WX" : "ALI";
            showWaitingDialog("支付中..", false);
            // Coupon-package purchases have their own unified-order call and send no coupon ids or
            // deposit.
            if (fromCoupon) {
                paymentDetailsPresenter.unifiedCouponPackageOrder(user.getSelfId() + "", scanMerchantAll.getMerchantId(), userPoint, userAward, payType);
                return;
            }
            List<Long> couponIds = null;
            if (couponTrans == null) {
                couponIds = new ArrayList<>();
            } else {
                couponIds = couponTrans.getUserCouponIdList();
            }
            // Pledge merchants always go through the merchant unified order, with the deposit text
            // normalised through BigDecimal. Empty or invalid text is sent as "0.00".
            if (scanMerchantAll.isPledge()) {
                //押金金额
                String trim2 = "0.00";
                try {
                    trim2 = depositEditView.getText().toString().trim();
                    trim2 = new BigDecimal(trim2).toString();

                } catch (Exception e) {
                    trim2 = "0.00";
                }
                paymentDetailsPresenter.unifiedOrder(scanMerchantAll.getMerchantId(), scanMerchantAll.getClerkId(), intputString,
                        userPoint, userAward, trim2, payType, scanMerchantAll.getReserveId(), useVirtualMoney, couponIds);
            } else {
                // Non-pledge entries follow the same routing as the balance branch, except that
                // online orders use unifiedOnlineOrder.
                if (fromOrder) {
                    paymentDetailsPresenter.unifiedOnlineOrder(user.getSelfId() + "", scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney);
                } else {
                    if (fromBookOrder) {
                        if (!TextUtils.isEmpty(wechatPayTextView.getText().toString())) {
                            switch (wechatPayTextView.getText().toString()) {
                                case "0":
                                case "0.00":
                                case "0.0":
                                    //不使用微信支付
                                    payDetailPresenter.reservePayByPassword(scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney, "");
                                    break;
                                default:
                                    //使用第三方支付
                                    payDetailPresenter.unifiedReserveOrder(scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney);
                                    break;
                            }
                        } else {
                            payDetailPresenter.unifiedReserveOrder(scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney);
                        }
                    } else if (!TextUtils.isEmpty(fromHere) && TextUtils.equals(fromHere, "3")) {
                        if (!TextUtils.isEmpty(wechatPayTextView.getText().toString())) {

                            switch (wechatPayTextView.getText().toString()) {
                                case "0":
                                case "0.00":
                                case "0.0":
                                    //不使用微信支付
                                    payDetailPresenter.reservePayByPassword(scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney, "");
                                    break;
                                default:
                                    //使用第三方支付
                                    payDetailPresenter.unifiedDeskOrder(scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney);
                                    break;
                            }

                        } else {
                            payDetailPresenter.unifiedDeskOrder(scanMerchantAll.getOrderNum(), userPoint, userAward, getPayType(), useVirtualMoney);
                        }
                    } else {
                        if (!TextUtils.isEmpty(wechatPayTextView.getText().toString())) {
                            switch (wechatPayTextView.getText().toString()) {
                                case "0":
                                case "0.00":
                                case "0.0":
                                    //不使用微信支付
                                    paymentDetailsPresenter.offlinePayByPayPassword(scanMerchantAll.getMerchantId(), scanMerchantAll.getClerkId(), intputString,
                                            userPoint, userAward, "", scanMerchantAll.getReserveId(), getPayType(), useVirtualMoney, couponIds);
                                    break;
                                default:
                                    //使用第三方支付
                                    paymentDetailsPresenter.unifiedOrder(scanMerchantAll.getMerchantId(), scanMerchantAll.getClerkId(), intputString, userPoint, userAward, "", getPayType(), scanMerchantAll.getReserveId(), useVirtualMoney, couponIds);
                                    break;
                            }
                        } else {
                            paymentDetailsPresenter.unifiedOrder(scanMerchantAll.getMerchantId(), scanMerchantAll.getClerkId(), intputString, userPoint, userAward, "", getPayType(), scanMerchantAll.getReserveId(), useVirtualMoney, couponIds);
                        }
                    }
                }

            }
        }
    }


    /**
     * edittext  大小过滤 数字过滤
     */

    private void intFilter() {
        //金额输入监听
        consutEditView.addTextChangedListener(new MoneyTextWatcher(consutEditView) {
            // Runs after MoneyTextWatcher's own handling of each edit. Every edit resets the
            // amount and drops the chosen coupon, then re-checks the virtual toggle and
            // recalculates.
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Resetting first means that if parsing fails below, intputString stays at "0.00"
                // and payClick refuses to pay.
                intputString = "0.00";
                couponTrans = null;       //每次录入金额后置空优惠券列表
                try {
                    if (TextUtils.isEmpty(s.toString())) {
                        intputString = "0.00";
                    } else {
                        intputString = s.toString();
                    }
                    BigDecimal bigDecimal = new BigDecimal(intputString);
                    intputString = NumberUtil.to2Decimal(bigDecimal);
                    // Unchecking the virtual toggle fires its listener, which saves false and
                    // recalculates once before the call below.
                    if (isNeedVirtual()) {
                        virtualMView.setEnabled(true);
                    } else {
                        virtualMView.setEnabled(false);
                        virtualMView.setChecked(false);
                    }
                } catch (Exception e) {
                    // Text that BigDecimal cannot parse, such as ".", clears the deduction rows
                    // and refreshes the coupon label, but leaves the payable amount as it was.
                    deductionIntegralView.setText("");
                    deductionProfitView.setText("");
                    refreshdedView();
                    return;
                }
                try {
                    refreshWechatNum();
                } catch (Exception e) {

                }
                refreshdedView();
            }
        });

        //yajin 输入框 限制
        depositEditView.addTextChangedListener(new MoneyTextWatcher(consutEditView) {
            // Any deposit edit recalculates, so the deposit enters the payable amount right away.
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                refreshWechatNum();
            }
        });
    }


    /**
     * Maps the adapter selection to the server pay type. Index 0 is the first entry of getList2
     * and gives "WX"; any other index gives "ALI".
     */
    protected String getPayType() {
        String payType = payTypeChoiceAdapter.getSelected() == 0 ? "WX" : "ALI";
        Log.i("", "getPayType: " + payType);
        return payType;
    }


    /**
     * Unified-order reply. An empty body starts WX payment, with this activity registered to
     * receive the result in call. A non-empty body is handed to alipayPayPresenter, and the
     * outcome comes back through alipayResult or alipayResultFail.
     */
    @Override
    public void showUnified(PlaceOrderResponse placeOrderResponse) {
        orderId = placeOrderResponse.getId();
        WechatPayReq unified = placeOrderResponse.getUnified();
        String appId = unified.getBody();
        if (TextUtils.isEmpty(appId)) {
            // Registration comes before toWxpay so the result reaches call, and call unregisters
            // again first thing.
            App.getContext().registerPayCallback(this);
            WXUtils.toWxpay(this, unified);
        } else {
            //使用支付宝
            alipayPayPresenter.alipay(this, appId);
        }
    }

    /**
     * Re-enables payView so the user can retry after the order could not be placed.
     */
    @Override
    public void placeOrderFail() {
        payView.setEnabled(true);
        closeWaitingDialog();
        App.getContext().showMessage("下单失败");
    }

    /**
     * Server reply to a balance payment. It stores the order id and serial and re-enables payView.
     * It then leaves along one of several paths: the coupon list for packages, the desk-number
     * ending for mode "3", the mini-program result page for plain payments, or a plain finish.
     */
    @Override
    public void showOfflinePay(ScanMerchant scanMerchant) {
        if (!TextUtils.isEmpty(scanMerchant.getId())) {
            orderId = scanMerchant.getId();
        }
        if (!TextUtils.isEmpty(scanMerchant.getSerialNo())) {
            serialNo = scanMerchant.getSerialNo();
        }
        payView.setEnabled(true);
        closeWaitingDialog();

        if (fromCoupon) {
            CouponListActivity.start(this);
            finish();
            return;
        }
        String receivePoint = scanMerchant.getReceivePoint();

        // A receivePoint that is empty or exactly "0.00" takes this branch. The else branch
        // differs in sending fromOrder entries to the order list.
        if (TextUtils.isEmpty(receivePoint) || receivePoint.equals("0.00")) {
            App.getContext().showMessage("支付成功");
            EventBus.getDefault().post(new PaySuccessEvent());
            // Mode "2" just closes. Mode "3" either ends at the desk-number dialog or closes
            // directly.
            if (!TextUtils.isEmpty(fromHere) && TextUtils.equals(fromHere, "2")) {
                finish();
            } else if (!TextUtils.isEmpty(fromHere) && TextUtils.equals(fromHere, "3")) {
                //来自点餐
                if (!TextUtils.isEmpty(firstIsPay)) {
                    // The desk-number dialog is shown only for a serial that is non-empty and not
                    // "无". Otherwise the same ending runs at once. StraightOrderActivity opens
                    // only when zhiFuBack and numShow are both empty, and Finish_ACTIVITY is
                    // posted either way.
                    if (!TextUtils.isEmpty(serialNo)) {
                        if (!TextUtils.equals(serialNo, "无")) {
                            // The ending runs inside the dialog's callback, so navigation waits
                            // until the dialog calls back.
                            DialogUtils.showDeskNumDialog(this, serialNo, () -> {
                                if (TextUtils.isEmpty(zhiFuBack) && TextUtils.isEmpty(numShow)) {
                                    StraightOrderActivity.start(this, 0);
                                }
                                EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                                finish();
                            });
                        } else {
                            if (TextUtils.isEmpty(zhiFuBack) && TextUtils.isEmpty(numShow)) {
                                StraightOrderActivity.start(this, 0);
                            }
                            EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                            finish();
                        }

                    } else {
                        if (TextUtils.isEmpty(zhiFuBack) && TextUtils.isEmpty(numShow)) {
                            StraightOrderActivity.start(this, 0);
                        }
                        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                        finish();
                    }
                } else {
                    EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                    finish();
                }
            } else {

                // Other entries open the mini-program result page. The user's self id, token and
                // API url type go in a JSON object, and the order id goes in the page path. The
                // event callback closes the mini-program on "uni_close" and "pay_black", and
                // starts login after closing on "uni_login". finish runs right after startApp,
                // whatever the mini-program does.
                try{
                    JSONObject object = new JSONObject();
                    User user = SharedPreferenceManager.getUser();
                    object.put("selfId", user.getSelfId());
                    object.put("sessionId", user.getToken());
                    object.put("apiurl", RetrofitUtils.getUrlType());
                    DCUniMPSDK.getInstance().startApp(this,"__UNI__APP_ID", MySplashView.class,"pages/pay/paysus?id="+scanMerchant.getId(),object);
                    DCUniMPSDK.getInstance().setOnUniMPEventCallBack((code, data, onCallBack) -> {
                        if (code.equals("uni_close")) {
                            DCUniMPSDK.getInstance().closeCurrentApp();
                        } else if (code.equals("uni_login")) {
                            DCUniMPSDK.getInstance().closeCurrentApp();
                            App.getContext().login();
                        } else if (code.equals("pay_black")) {
                            DCUniMPSDK.getInstance().closeCurrentApp();
                        }
                        onCallBack.invoke("ppp");
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();

            }
        } else {
            // fromOrder is checked only in this branch. It posts OrderPayEvent(1) and opens the
            // order list without finishing here.
            if (fromOrder) {
                EventBus.getDefault().post(new OrderPayEvent(1));
                MyOrderActivity.start(this, 2);
            } else if (!TextUtils.isEmpty(fromHere) && TextUtils.equals(fromHere, "2")) {
                finish();
            } else if (!TextUtils.isEmpty(fromHere) && TextUtils.equals(fromHere, "3")) {
                //来自点餐
                if (!TextUtils.isEmpty(firstIsPay)) {
                    if (!TextUtils.isEmpty(serialNo)) {
                        if (!TextUtils.equals(serialNo, "无")) {
                            DialogUtils.showDeskNumDialog(this, serialNo, () -> {
                                if (TextUtils.isEmpty(zhiFuBack) && TextUtils.isEmpty(numShow)) {
                                    StraightOrderActivity.start(this, 0);
                                }
                                EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                                finish();
                            });
                        } else {
                            if (TextUtils.isEmpty(zhiFuBack) && TextUtils.isEmpty(numShow)) {
                                StraightOrderActivity.start(this, 0);
                            }
                            EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                            finish();
                        }

                    } else {
                        if (TextUtils.isEmpty(zhiFuBack) && TextUtils.isEmpty(numShow)) {
                            StraightOrderActivity.start(this, 0);
                        }
                        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                        finish();
                    }
                } else {
                    EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                    finish();
                }
            } else {
                try{
                    JSONObject object = new JSONObject();
                    User user = SharedPreferenceManager.getUser();
                    object.put("selfId", user.getSelfId());
                    object.put("sessionId", user.getToken());
                    object.put("apiurl", RetrofitUtils.getUrlType());
                    // The same mini-program hand-off as above; this callback also logs each event
                    // code and answers with an empty string.
                    DCUniMPSDK.getInstance().startApp(this,"__UNI__APP_ID", MySplashView.class,"pages/pay/paysus?id="+scanMerchant.getId(),object);
                    DCUniMPSDK.getInstance().setOnUniMPEventCallBack((code, data, onCallBack) -> {
                        Log.i("ppp", "pay"+code);
                        if (code.equals("uni_close")) {
                            DCUniMPSDK.getInstance().closeCurrentApp();
                        } else if (code.equals("uni_login")) {
                            DCUniMPSDK.getInstance().closeCurrentApp();
                            App.getContext().login();
                        } else if (code.equals("pay_black")) {
                            DCUniMPSDK.getInstance().closeCurrentApp();
                        }
                        onCallBack.invoke("");
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        }
    }

    @Override
    public void payDetail(ScanMerchantEntity entity) {
        // Server details replace the intent data before showData runs, so later calculations and
        // payments use the server's values.
        scanMerchantAll = entity.getData();
        showData(entity.getData());
    }

    @Override
    public void getReserveOrderPayDetail(ScanMerchantEntity entity) {
        scanMerchantAll = entity.getData();
        showData(entity.getData());
    }


    @Override
    public void unifiedReserveOrder(PlaceOrderResponse placeOrderResponse) {
        // The same WX-or-ALI split as showUnified, here for reserve orders.
        orderId = placeOrderResponse.getId();
        WechatPayReq unified = placeOrderResponse.getUnified();
        String appId = unified.getBody();
        if (TextUtils.isEmpty(appId)) {
            App.getContext().registerPayCallback(this);
            WXUtils.toWxpay(this, unified);
        } else {
            //使用支付宝
            alipayPayPresenter.alipay(this, appId);
        }
    }

    @Override
    public void reservePayByPassword(PlaceOrderResponse response) {
        // The balance payment of a reserve order succeeded: OrderPayEvent(1) is posted and the
        // screen closes.
        closeWaitingDialog();
        App.getContext().showMessage("支付成功");
        EventBus.getDefault().post(new OrderPayEvent(1));
        finish();
    }

    /**
     * 来自点餐的二维码
     *
     * @param entity
     */
    @Override
    public void getDeskOrderPayDetail(ScanMerchantEntity entity) {
        // A reply without data is ignored. Otherwise the serial number is kept for the desk-number
        // dialog shown after a third-party payment.
        if (entity.getData() != null) {
            scanMerchantAll = entity.getData();
            serialNo = entity.getData().getSerialNo();
            showData(entity.getData());
        }
    }

    @Override
    public void unifiedDeskOrder(PlaceOrderResponse placeOrderResponse) {
        orderId = placeOrderResponse.getId();
        WechatPayReq unified = placeOrderResponse.getUnified();
        String appId = unified.getBody();
        if (TextUtils.isEmpty(appId)) {
            App.getContext().registerPayCallback(this);
            WXUtils.toWxpay(this, unified);
        } else {
            //使用支付宝
            alipayPayPresenter.alipay(this, appId);
        }
    }

    @Override
    public void deskPayByPassword(SerialNoEntity serialNoEntity) {
        closeWaitingDialog();
        App.getContext().showMessage("支付成功");
        // Uses the serial from this reply, not the stored one. Unlike showOfflinePay, only
        // zhiFuBack decides whether StraightOrderActivity opens.
        if (!TextUtils.isEmpty(serialNoEntity.getSerialNo())) {
            if (!TextUtils.equals(serialNoEntity.getSerialNo(), "无")) {
                DialogUtils.showDeskNumDialog(this, serialNoEntity.getSerialNo(), () -> {
                    if (TextUtils.isEmpty(zhiFuBack)) {
                        StraightOrderActivity.start(this, 0);
                    }
                    EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                    finish();
                });
            } else {
                if (TextUtils.isEmpty(zhiFuBack)) {
                    StraightOrderActivity.start(this, 0);
                }
                EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                finish();
            }

        } else {
            if (TextUtils.isEmpty(zhiFuBack)) {
                StraightOrderActivity.start(this, 0);
            }
            EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
            finish();
        }
    }

    /**
     * 团队的二维码
     *
     * @param entity
     */
    @Override
    public void getTeamOrderPayDetail(ScanMerchantEntity entity) {
        // Team details are handled like the other detail replies, but without setting serialNo.
        if (entity.getData() != null) {
            scanMerchantAll = entity.getData();
            showData(entity.getData());
        }
    }

    @Override
    public void unifiedTeamOrder(PlaceOrderResponse placeOrderResponse) {
        // The same WX-or-ALI split as showUnified, here for team orders.
        orderId = placeOrderResponse.getId();
        WechatPayReq unified = placeOrderResponse.getUnified();
        String appId = unified.getBody();
        if (TextUtils.isEmpty(appId)) {
            App.getContext().registerPayCallback(this);
            WXUtils.toWxpay(this, unified);
        } else {
            //使用支付宝
            alipayPayPresenter.alipay(this, appId);
        }
    }

    /**
     * 团队扫码 使用密码支付返回
     *
     * @param placeOrderResponse
     */
    @Override
    public void teamOrderPayByPassword(PlaceOrderResponse placeOrderResponse) {
        // A team password payment closes the ordering chain through Finish_ACTIVITY and this
        // screen with it.
        closeWaitingDialog();
        App.getContext().showMessage("支付成功");
        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
        finish();
    }

    /**
     * 获取支付
     */
    @Override
    public void payDetailFail() {
        // The details could not be loaded. Only the message is shown, and payView keeps its state.
        closeWaitingDialog();
        App.getContext().showMessage("支付失败");
    }

    @Override
    public void payDeskDetailFail(int code) {
        closeWaitingDialog();
        // Code 100 closes the whole desk flow. Any other code only hides the waiting dialog.
        if (code == 100) {
            EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
            finish();
        }
    }

    @Override
    public void payFail() {
        // Re-enables payView so a failed payment can be retried from this screen.
        payView.setEnabled(true);
        closeWaitingDialog();
        App.getContext().showMessage("支付失败");
    }

    @Override
    public void isIntercept() {
        // An intercepted request quietly re-enables payView and hides the dialog, without any
        // message.
        payView.setEnabled(true);
        closeWaitingDialog();
    }

    @Override
    public void onlineOrderPayByPasswordSuccess() {
        // The order list opens unless the mode is "2". OrderPayEvent(1) is posted in every case.
        if (TextUtils.isEmpty(fromHere) || !TextUtils.equals(fromHere, "2")) {
            MyOrderActivity.start(this, 2);
        }
        EventBus.getDefault().post(new OrderPayEvent(1));
        finish();
    }

    /**
     * WX payment result, where 0 means success. The callback is unregistered first, so one
     * registration yields one handled result.
     */
    @Override
    public void call(int resultCode) {
        App.getContext().unRegisterPayCallback(this);
        if (resultCode == 0) {
            closeWaitingDialog();
            // A non-empty numShow takes priority over every entry flag. The server is told about
            // the paid order, and this method does not close the screen itself.
            if (!TextUtils.isEmpty(numShow)) {
                paymentDetailsPresenter.offlinePaySuccess(orderId);
                return;
            }
            if (fromCoupon) {
                CouponListActivity.start(this);
                finish();
                return;
            }
            if (fromOrder) {
                EventBus.getDefault().post(new OrderPayEvent(1));
                MyOrderActivity.start(this, 2);
                finish();
            } else if (fromBookOrder) {
                EventBus.getDefault().post(new OrderPayEvent(1));
                finish();
            } else if (TextUtils.equals(fromHere, "3") && !TextUtils.isEmpty(firstIsPay)) {
                // Mode "3" with firstIsPay ends like showOfflinePay, except that only zhiFuBack
                // decides whether StraightOrderActivity opens.
                if (!TextUtils.isEmpty(firstIsPay)) {
                    if (!TextUtils.isEmpty(serialNo)) {
                        if (!TextUtils.equals(serialNo, "无")) {
                            DialogUtils.showDeskNumDialog(this, serialNo, () -> {
                                if (TextUtils.isEmpty(zhiFuBack)) {
                                    StraightOrderActivity.start(this, 0);
                                }
                                EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                                finish();
                            });
                        } else {
                            if (TextUtils.isEmpty(zhiFuBack)) {
                                StraightOrderActivity.start(this, 0);
                            }
                            EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                            finish();
                        }

                    } else {
                        if (TextUtils.isEmpty(zhiFuBack)) {
                            StraightOrderActivity.start(this, 0);
                        }
                        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                        finish();
                        Log.i("kkk", "fffff: " + numShow);
                    }
                }
            } else {
                // Reached with fromHere empty, "2", or "3" without firstIsPay. "3" closes the flow,
                // and empty or "2" reports success to the server with orderId.
                if (!TextUtils.isEmpty(fromHere) && !TextUtils.equals(fromHere, "2")) {
                    EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                    finish();
                } else {
                    paymentDetailsPresenter.offlinePaySuccess(orderId);
                    Log.i("kkk", "call: 444");
                }
            }
        } else {
            // Failure re-enables payView. In numShow flows, the ordering chain is also closed
            // through Finish_ACTIVITY.
            payView.setEnabled(true);
            closeWaitingDialog();
            App.getContext().showMessage("支付失败");
            if (!TextUtils.isEmpty(numShow)) {
                EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                finish();
            }
        }
    }

    /**
     * Tapping the item that is already selected does nothing. Otherwise the choice is shown and
     * saved as "WX" or "ALI". On the next visit, any saved value other than "WX" selects the
     * second row.
     */
    private void initPayTypeList() {
        payTypeChoiceAdapter = new PayTypeChoiceAdapter(getList2());
        payTypeChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (payTypeChoiceAdapter.getSelected() == position) {
                    return;
                }
                payTypeChoiceAdapter.setSelection(position);
                if (position == 0) {
                    SharedPreferenceManager.savePayType("WX");
                } else {
                    SharedPreferenceManager.savePayType("ALI");
                }
            }
        });
        recyclerView.setAdapter(payTypeChoiceAdapter);
        if (SharedPreferenceManager.getPayType().equals("WX")) {
            payTypeChoiceAdapter.setSelection(0);
        } else {
            payTypeChoiceAdapter.setSelection(1);
        }
    }

    /**
     * The list order defines the indices used by getPayType and the saved preference: 0 for WX, 1
     * for ALI.
     */
    private List<PayTypeItem> getList2() {
        List<PayTypeItem> list = new ArrayList<>();
        list.add(new PayTypeItem(R.mipmap.icon_weixin, "微信支付"));
        list.add(new PayTypeItem(R.mipmap.icon_alipay_logo, "支付宝支付"));
        return list;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the WX callback in case no result arrived while the screen was open.
        App.getContext().unRegisterPayCallback(this);
        super.onDestroy();
        closeWaitingDialog();
        //来自点餐的支付 销毁时通知关闭相关页面
        if (!TextUtils.isEmpty(fromHere) && TextUtils.equals(fromHere, "3") && TextUtils.isEmpty(backPay) && !TextUtils.isEmpty(firstIsPay)) {
            // Only mode "3" entries with firstIsPay set and backPay empty post Finish_ACTIVITY
            // when the screen is destroyed.
            EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
            finish();
        }
    }


    /*支付宝结果回调*/

    @Override
    public void alipayResult(Map<String, String> map) {
        // Parses the ALI result map. A resultStatus of "9000" counts as success and follows the
        // same routing as call, except that the last branch always reports the paid order to the
        // server.
        PayResult payResult = new PayResult(map);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            if (!TextUtils.isEmpty(numShow)) {
                paymentDetailsPresenter.offlinePaySuccess(orderId);
                return;
            }
            if (fromCoupon) {
                CouponListActivity.start(this);
                finish();
                return;
            }
            if (fromOrder) {
                EventBus.getDefault().post(new OrderPayEvent(1));
                MyOrderActivity.start(this, 2);
                finish();
            } else if (fromBookOrder) {
                EventBus.getDefault().post(new OrderPayEvent(1));
                finish();
            } else if (TextUtils.equals(fromHere, "3") && !TextUtils.isEmpty(firstIsPay)) {
                if (!TextUtils.isEmpty(firstIsPay)) {
                    if (!TextUtils.isEmpty(numShow)) {
                        paymentDetailsPresenter.offlinePaySuccess(orderId);
                    } else {
                        if (!TextUtils.isEmpty(serialNo)) {
                            if (!TextUtils.equals(serialNo, "无")) {
                                DialogUtils.showDeskNumDialog(this, serialNo, () -> {
                                    if (TextUtils.isEmpty(zhiFuBack)) {
                                        StraightOrderActivity.start(this, 0);
                                    }
                                    EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                                    finish();
                                });
                            } else {
                                if (TextUtils.isEmpty(zhiFuBack)) {
                                    StraightOrderActivity.start(this, 0);
                                }
                                EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                                finish();
                            }

                        } else {
                            if (TextUtils.isEmpty(zhiFuBack)) {
                                StraightOrderActivity.start(this, 0);
                            }
                            EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                            finish();
                        }
                    }
                }
            } else {
                // Every remaining entry, including mode "2", plain merchant payments and mode "3"
                // without firstIsPay, reports the paid order to the server.
                paymentDetailsPresenter.offlinePaySuccess(orderId);
            }

        } else {
            // Any status other than "9000" re-enables payView. In numShow flows, the ordering
            // chain is also closed.
            payView.setEnabled(true);
            // 判断resultStatus 为非"9000"则代表可能支付失败
            closeWaitingDialog();
            App.getContext().showMessage("支付失败");
            if (!TextUtils.isEmpty(numShow)) {
                EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                finish();
            }
        }
    }

    @Override
    public void alipayResultFail() {
        // The ALI call itself failed, so recovery matches payFail: re-enable payView, hide the
        // dialog, show the message.
        payView.setEnabled(true);
        closeWaitingDialog();
        App.getContext().showMessage("支付失败");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the coupon picker counts, so a cancelled picker keeps the
        // previous coupon. A non-null coupon makes isNeedVirtual false, which disables and
        // unchecks the virtual toggle before the amounts and the coupon label are refreshed.
        if (requestCode == REQUEST_COUP && resultCode == Activity.RESULT_OK) {
            couponTrans = (CouponTrans) data.getSerializableExtra("CouponTrans");
            if (isNeedVirtual()) {
                virtualMView.setEnabled(true);
            }else {
                virtualMView.setEnabled(false);
                virtualMView.setChecked(false);
            }
            refreshWechatNum();
            refreshdedView();
        }
    }

    /**
     * Coupon packages show no coupon label. Otherwise the label asks the user to pick a coupon, or
     * shows the chosen coupon's money.
     */
    public void refreshdedView() {
        if (fromCoupon) {
            dedView.setText("");
            return;
        }
        if (couponTrans == null) {
            dedView.setText("请选择优惠券");
        } else {
            dedView.setText("抵扣" + couponTrans.getMoney() + "元");
        }
    }

    /**
     * Virtual money is usable only without a coupon and when amount × rate, truncated to two
     * decimals, fits the balance. For example, 80.00 × 0.1 = 8.00 ≤ 10 gives true, while with 6
     * available it gives false. A missing rate counts as 0, giving 0.00, which fits any
     * non-negative balance.
     */
    private boolean isNeedVirtual() {
        if (couponTrans != null) {
            return false;
        }

        BigDecimal bigVirtual = new BigDecimal(setNum(scanMerchantAll.getVirtualMoney()));      //所有虚拟币
        BigDecimal bigDecimalInput = new BigDecimal(intputString);
        BigDecimal bRate = new BigDecimal(setNum(scanMerchantAll.getVirtualMoneyRate()));

        BigDecimal bigDecimal1 = bigDecimalInput.multiply(bRate).setScale(2, BigDecimal.ROUND_DOWN);
        int i = bigDecimal1.compareTo(bigVirtual);
        return i <= 0;
    }

    /**
     * Turns null or empty into "0", so the BigDecimal constructors that use it get a number
     * instead of throwing.
     */
    private String setNum(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0";
        }
        return money;
    }
}
