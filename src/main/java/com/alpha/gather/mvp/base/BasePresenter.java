/*
 * Base presenter that holds the view and every in-flight subscription: subclasses register each
 * request with addSubscription and check isViewAttach in their callbacks, and destroy first clears
 * the view and then unsubscribes everything at once.
 */
package com.alpha.gather.mvp.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 所有Presenter的基类：持有View，统一管理网络请求的订阅。
 * 页面销毁时调用destroy()，解除View并取消所有未完成的请求，之后返回的结果不会再回调到View。
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {

    /**
     * 当前绑定的View，detachView()之后为null
     */
    protected V view;

    /**
     * Created on the first addSubscription; destroy unsubscribes it and sets it to null, because
     * an unsubscribed composite would cancel at once anything added to it later.
     */
    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(V view) {
        this.view = view;
    }

    /**
     * View是否还绑定着，回调View之前先判断
     */
    @Override
    public boolean isViewAttach() {
        return view != null;
    }

    /**
     * 记录一个请求的订阅，destroy()时统一取消
     */
    protected void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void destroy() {
        // The view is cleared first, so a callback that races with cancellation already sees
        // isViewAttach as false.
        detachView();
        // 取消未完成的请求
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }
}
