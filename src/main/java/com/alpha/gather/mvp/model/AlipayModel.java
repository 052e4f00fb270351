/*
 * Wraps the blocking Alipay SDK calls in RxJava: each method builds an Observable from a callable
 * that runs the SDK call on an io thread, then delivers the result map on the main thread. The
 * returned Subscription lets a presenter cancel delivery.
 */
package com.alpha.gather.mvp.model;

import android.app.Activity;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付宝 SDK 调用：授权和支付都会阻塞，放在 io 线程执行，结果 Map（resultStatus、result、memo）回到主线程交给 observer。
 */
public class AlipayModel {

    /**
     * 支付宝授权登录，authInfo 为后台签好的授权串
     */
    public Subscription auth(final Activity activity, final String authInfo, Observer<Map<String, String>> observer) {
        // fromCallable waits until subscription to run, so the caller is not blocked, and an
        // exception from the SDK reaches observer.onError.
        return Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                AuthTask authTask = new AuthTask(activity);
                return authTask.authV2(authInfo, true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 支付宝支付，payReq 为后台签好的订单串
     */
    public Subscription alipay(final Activity activity, final String payReq, Observer<Map<String, String>> observer) {
        return Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                PayTask payTask = new PayTask(activity);
                // Runs on the io thread because it blocks; its map goes to observer.onNext on the
                // main thread.
                return payTask.payV2(payReq, true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
