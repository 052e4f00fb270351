/*
 * Binds the views of the personal-center layout to fields of MineTabNewFragment and routes all of
 * their clicks. inject looks up each id in source through the ButterKnife Finder, casts the view
 * to the field's type and stores it on the target. For 34 of the ids it also installs a click
 * listener that hands the clicked view to target.sayHi, which then switches on the view id.
 * Sixteen of those clickable ids have no field and are bound only for their listener. reset sets
 * the same 27 fields back to null and leaves the listeners in place.
 */
package com.alpha.gather.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class MineTabNewFragment$$ViewInjector {

    /**
     * The Finder decides how source is searched, so this code works for whatever source object the
     * caller passes, such as an inflated root view. Every lookup uses findRequiredView, so a
     * layout that lacks any one of these ids makes the call throw and stops binding at that id.
     * Fields bound before it stay set and later ones are left untouched. target is final so that
     * the anonymous listeners below can capture it.
     */
    public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.fragment.tab.MineTabNewFragment target, Object source) {
        // The third argument only describes the binding in the error message for a missing id and
        // has no effect on the lookup. The cast fails with a ClassCastException if the layout
        // declares a different widget type under this id.
        target.portraitImageView = (de.hdodenhof.circleimageview.CircleImageView) finder.findRequiredView(source, R.id.portraitImageView, "field 'portraitImageView'");
        target.userNameView = (android.widget.TextView) finder.findRequiredView(source, R.id.userNameView, "field 'userNameView'");
        target.shopKeeperView = (android.widget.TextView) finder.findRequiredView(source, R.id.shopKeeperView, "field 'shopKeeperView'");
        target.phoneView = (android.widget.TextView) finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
        // Layout ids use underscores while fields use camel case, so tv_profit_money goes to
        // tvProfitMoney. The pairing is written out here and is not derived from the names.
        target.tvProfitMoney = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_profit_money, "field 'tvProfitMoney'");
        target.tvCashMoney = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_cash_money, "field 'tvCashMoney'");
        // One local is reused for every clickable view, because each needs both the field
        // assignment and the listener, and the listener has to go on the same view that was
        // stored.
        View view;
        view = finder.findRequiredView(source, R.id.bt_store, "field 'tvStore' and method 'sayHi'");
        target.tvStore = (com.alpha.gather.ui.view.ImgTextView) view;
        // Each listener is its own anonymous class holding a reference to target, so the views
        // keep the fragment reachable for as long as they live.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        // Every click goes through the single sayHi method. Which action runs
                        // depends only on v.getId(), so the order of these bindings has no effect
                        // on behaviour.
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_delivery, "field 'tvDelivery' and method 'sayHi'");
        target.tvDelivery = (com.alpha.gather.ui.view.ImgTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_mail, "field 'tvMail' and method 'sayHi'");
        target.tvMail = (com.alpha.gather.ui.view.ImgTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_customize, "field 'tvCustomize' and method 'sayHi'");
        target.tvCustomize = (com.alpha.gather.ui.view.ImgTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_purch, "field 'tvPurch' and method 'sayHi'");
        target.tvPurch = (com.alpha.gather.ui.view.ImgTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        // The id bt_pay is stored in the field tvNoPay. sayHi matches on R.id.bt_pay, not on the
        // field name, so renaming the field does not change the click action.
        view = finder.findRequiredView(source, R.id.bt_pay, "field 'tvNoPay' and method 'sayHi'");
        target.tvNoPay = (com.alpha.gather.ui.view.ImgTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_received, "field 'tvReceived' and method 'sayHi'");
        target.tvReceived = (com.alpha.gather.ui.view.ImgTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_evaluate, "field 'tvEvaluate' and method 'sayHi'");
        target.tvEvaluate = (com.alpha.gather.ui.view.ImgTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_sale, "field 'tvSale' and method 'sayHi'");
        target.tvSale = (com.alpha.gather.ui.view.ImgTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_shop_car, "field 'tvShopCar' and method 'sayHi'");
        target.tvShopCar = (com.alpha.gather.ui.view.ImgTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        // These ImgTextView fields cover the group-buy order states. refreshPerson gives badge
        // counts to btDkt, btKtFh and btktSh, while btKtFinish only gets its click handler.
        view = finder.findRequiredView(source, R.id.bt_dkt, "field 'btDkt' and method 'sayHi'");
        target.btDkt = (com.alpha.gather.ui.view.ImgTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_kt_fh, "field 'btKtFh' and method 'sayHi'");
        target.btKtFh = (com.alpha.gather.ui.view.ImgTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        // The field name btktSh differs in case from its neighbours. It has to match the
        // fragment's declaration exactly, and it does.
        view = finder.findRequiredView(source, R.id.bt_kt_sh, "field 'btktSh' and method 'sayHi'");
        target.btktSh = (com.alpha.gather.ui.view.ImgTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_kt_finish, "field 'btKtFinish' and method 'sayHi'");
        target.btKtFinish = (com.alpha.gather.ui.view.ImgTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        // tv_sign is a plain TextView, not an ImgTextView. The fragment rewrites its text to show
        // the sign-in streak, and a click on it starts the sign-in request.
        view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'sayHi'");
        target.tvSign = (android.widget.TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        // statusBar is stored without a cast, because the fragment field is a plain View. No
        // listener is attached to it.
        target.statusBar = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        target.tvPtYeMoney = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_pt_ye_money, "field 'tvPtYeMoney'");
        target.tvPtJjMoney = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_pt_jj_money, "field 'tvPtJjMoney'");
        // bt_tui and bt_tuiguang fall into the same case in sayHi, so two separate views open the
        // promotion screen.
        view = finder.findRequiredView(source, R.id.bt_tui, "field 'btTui' and method 'sayHi'");
        target.btTui = (android.widget.TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        // These two bindings cast to LinearLayout, so the clickable container itself is the view
        // passed to sayHi. Declaring another widget type under bt_pt_ye or bt_pt_jj would break
        // the cast.
        view = finder.findRequiredView(source, R.id.bt_pt_ye, "field 'btPtYe' and method 'sayHi'");
        target.btPtYe = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_pt_jj, "field 'btPtJj' and method 'sayHi'");
        target.btPtJj = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        // From here on the ids are bound only for their click listener. The description names just
        // the method, nothing is stored on target, and reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.bt_share, "method 'sayHi'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_user, "method 'sayHi'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_collect, "method 'sayHi'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        // bt_red_money, bt_yhq and bt_cost each open their own list screen in sayHi. The listener
        // bodies are identical, so only the id tells them apart.
        view = finder.findRequiredView(source, R.id.bt_red_money, "method 'sayHi'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_yhq, "method 'sayHi'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_cost, "method 'sayHi'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_msg, "method 'sayHi'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_recode, "method 'sayHi'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_tuiguang, "method 'sayHi'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_total, "method 'sayHi'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        // bt_tixain leads to the withdrawal case. That case only opens a screen when the fragment
        // already holds a personal-center response with a non-empty award, and otherwise shows a
        // toast.
        view = finder.findRequiredView(source, R.id.bt_tixain, "method 'sayHi'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_call, "method 'sayHi'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_advice, "method 'sayHi'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_about, "method 'sayHi'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        // bt_luck starts an embedded mini app in sayHi. sayHi catches any exception thrown while
        // starting it, so this listener never sees those failures.
        view = finder.findRequiredView(source, R.id.bt_luck, "method 'sayHi'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
        // bt_pintuan is the last lookup. A layout missing any earlier id would already have
        // thrown, so reaching this point means every id was found.
        view = finder.findRequiredView(source, R.id.bt_pintuan, "method 'sayHi'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.sayHi(v);
                    }
                });
    }

    /**
     * Nulls exactly the 27 fields that inject assigns, in the same order, so the fragment stops
     * referring to the old views. It touches neither the listeners, nor the listener-only ids, nor
     * non-view state such as minePersenter, personalCenter or signDay.
     */
    public static void reset(com.alpha.gather.ui.fragment.tab.MineTabNewFragment target) {
        target.portraitImageView = null;
        target.userNameView = null;
        target.shopKeeperView = null;
        target.phoneView = null;
        target.tvProfitMoney = null;
        target.tvCashMoney = null;
        target.tvStore = null;
        target.tvDelivery = null;
        target.tvMail = null;
        target.tvCustomize = null;
        target.tvPurch = null;
        target.tvNoPay = null;
        target.tvReceived = null;
        target.tvEvaluate = null;
        target.tvSale = null;
        target.tvShopCar = null;
        target.btDkt = null;
        target.btKtFh = null;
        target.btktSh = null;
        target.btKtFinish = null;
        target.tvSign = null;
        target.statusBar = null;
        target.tvPtYeMoney = null;
        target.tvPtJjMoney = null;
        target.btTui = null;
        target.btPtYe = null;
        target.btPtJj = null;
    }
}
