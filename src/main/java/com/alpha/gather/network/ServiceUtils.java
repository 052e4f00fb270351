/*
 * Hands out Retrofit-generated clients for each backend API interface, all built from one shared
 * Retrofit instance taken from RetrofitUtils. Each getter calls retrofit.create afresh, so a
 * caller gets a new proxy on every call rather than a cached one. Because all proxies come from
 * the same Retrofit object, every service shares one base URL, converter setup and call adapter
 * setup.
 */
package com.alpha.gather.network;

import com.alpha.gather.network.api.BannerService;
import com.alpha.gather.network.api.ConsumeService;
import com.alpha.gather.network.api.FileService;
import com.alpha.gather.network.api.IntegralService;
import com.alpha.gather.network.api.MemberService;
import com.alpha.gather.network.api.MerchantService;
import com.alpha.gather.network.api.NoticeService;
import com.alpha.gather.network.api.OrderService;
import com.alpha.gather.network.api.PasswordService;
import com.alpha.gather.network.api.PayService;
import com.alpha.gather.network.api.ReceiveAddressService;
import com.alpha.gather.network.api.RegionService;
import com.alpha.gather.network.api.UserService;
import com.alpha.gather.network.api.WebStoreService;
import com.alpha.gather.network.util.RetrofitUtils;

import retrofit2.Retrofit;

public class ServiceUtils {

    /**
     * Static and package-visible, so every getter here uses this single instance. It is fetched
     * once, when ServiceUtils is first initialised, and the getters never fetch it again.
     */
    static Retrofit retrofit = RetrofitUtils.getRetrofit();

    /**
     * Every getter follows this pattern: create returns a dynamic proxy that turns the interface's
     * annotated methods into HTTP calls when they are invoked.
     */
    public static RegionService getRegionService() {
        return retrofit.create(RegionService.class);
    }

    public static UserService getUserService() {
        return retrofit.create(UserService.class);
    }

    public static NoticeService getNoticeService() {
        return retrofit.create(NoticeService.class);
    }

    public static BannerService getBannerService() {
        return retrofit.create(BannerService.class);
    }

    public static MerchantService getMerchantService() {
        return retrofit.create(MerchantService.class);
    }

    public static WebStoreService getWebStoreService() {
        return retrofit.create(WebStoreService.class);
    }

    public static PayService getPayService() {
        return retrofit.create(PayService.class);
    }

    public static IntegralService getIntegralService() {
        return retrofit.create(IntegralService.class);
    }

    public static ConsumeService getConsumeService() {
        return retrofit.create(ConsumeService.class);
    }

    public static MemberService getMemberService() {
        return retrofit.create(MemberService.class);
    }

    public static ReceiveAddressService getReceiveAddressService() {
        return retrofit.create(ReceiveAddressService.class);
    }

    public static OrderService getOrderService() {
        return retrofit.create(OrderService.class);
    }

    public static PasswordService getPasswordService() {
        return retrofit.create(PasswordService.class);
    }

    /**
     * FileService's upload methods are multipart rather than form-encoded, yet they are still
     * built from the same shared Retrofit instance.
     */
    public static FileService getFileService(){ return retrofit.create(FileService.class); }
}
