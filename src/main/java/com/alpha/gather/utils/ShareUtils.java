/*
 * Builds share requests and sends them to WeChat through its open SDK. Each page-specific method
 * turns a mini-program page path and its ids into a query string and passes it to shareWxMini.
 * shareWxMini wraps that path in a mini-program message with a 375x300 cover image. setShareWeiXin
 * first checks that the client is installed, then routes to shareWeiXin, which picks a webpage,
 * image or text message. Every send goes through the API handle from WXUtils.initWechat with the
 * application context, while isQQInstall is a standalone installed-package check.
 */
package com.alpha.gather.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.network.util.RetrofitUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.List;

/**
 *    分享方法
 */
public class ShareUtils {

    /**
     * Key values for setShareWeiXin; MOMENTS_KEY is not routed there, so only WECHAT_KEY leads to
     * a send.
     */
    public static int WECHAT_KEY=1;  //微信
    public static int MOMENTS_KEY=2; //朋友圈

    /**
     * Mini-program page paths; each share method below appends its own query parameters to one of
     * these.
     */
    protected static final String PAY_COUPONS = "pages/pay/payCoupons";//买单优惠页面
    protected static final String SHARE_VTL = "pages/center/sharevtl";//虚拟币分享页面
    protected static final String PATH = "pages/center/sharecps";//优惠券,积分转赠页面
    protected static final String  VIRTUAL= "pages/pay/virtual";//转账套现页面
    protected static final String MALL_DETAIL = "pages/mall/detail";//积分商城详情
    protected static final String MALL_STORE_DETAIL ="pages/mall/store";//积分商城店铺
    protected static final String BUNIESS_CICLE ="pages/center/circle/circle";
    protected static final String merchants ="pages/merchants/merchants";
    protected static final String TEAM ="pages/team/team";



    /**
     * For packageId 12 and userId 34 this builds
     * pages/pay/payCoupons?couponPackageId=12&userID=34; here and in the sibling methods the
     * values are appended verbatim, so a value containing & or = changes the query the page
     * receives.
     */
    public static void sharePayCoupons(String packageId,String userId,String title,String content,Bitmap bitmap){
        String urlAppend = PAY_COUPONS +"?couponPackageId="+packageId +"&userID="+userId ;
        ShareUtils.shareWxMini(urlAppend,title,content,bitmap);
    }

   public static void shareCoupons(String userId,String couponID,String title,String content,Bitmap bitmap){ //优惠券,积分转赠
        String urlAppend = PATH +"?fromUserId="+userId +"&shareId="+couponID;
        ShareUtils.shareWxMini(urlAppend,title,content,bitmap);
    }


    public static void shareVirtual(String userId, String title, String content,Bitmap bitmap){ //币分享
       String urlAppend = VIRTUAL +"?userID="+userId;
       ShareUtils.shareWxMini(urlAppend,title,content,bitmap);
    }

    public static void shareVtl(String userId,String shareId,String title,String content,Bitmap bitmap){ //币分享
        String urlAppend = SHARE_VTL +"?fromUserId="+userId +"&shareId="+shareId;
        ShareUtils.shareWxMini(urlAppend,title,content,bitmap);
    }

    public static void shareMallDetail(String userId, String productId, String title, String content,Bitmap bitmap){ //积分商城详情
        String urlAppend = MALL_DETAIL +"?fromUserId="+userId +"&productId="+productId;
        ShareUtils.shareWxMini(urlAppend,title,content,bitmap);
    }


    public static void shareMallStore(String userId, String merchantId, String title, String content,Bitmap bitmap){ //积分商城店铺
        String urlAppend = MALL_STORE_DETAIL +"?fromUserId="+userId +"&merchantId="+merchantId;
        ShareUtils.shareWxMini(urlAppend,title,content,bitmap);
    }

    public static void shareBuniessCicle(String userId,String title,String content,Bitmap bitmap){//商圈
        String urlAppend = BUNIESS_CICLE +"?fromUserId="+userId;
        ShareUtils.shareWxMini(urlAppend,title,content,bitmap);
    }

    public static void shareMerchants(String merchantId,String title,String content,Bitmap bitmap){//商家详情
        String urlAppend = merchants +"?merchantId="+merchantId;
        ShareUtils.shareWxMini(urlAppend,title,content,bitmap);
    }

    /**
     * The share id travels under the query key url, giving pages/team/team?url= followed by the
     * id.
     */
    public static void shareCollageTeam(String shareId,String title,String content,Bitmap bitmap){//团详情
        String urlAppend = TEAM +"?url="+shareId;
        ShareUtils.shareWxMini(urlAppend,title,content,bitmap);
    }


    /**
     * A non-null bitmap is recycled here after scaling, so callers must not draw or reuse it
     * afterwards; a null bitmap makes a bundled resource image supply the cover.
     */
    public static void shareWxMini(String urlAppend,String title,String content,Bitmap bitmap){
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = RetrofitUtils.getShareType();// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = urlAppend;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = content;                  // 小程序消息desc
        if(null==bitmap) {
            Bitmap imgBitmap = BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.img_coup_bg);
            // The output is a fixed 375x300 whatever the resource's own size, so its aspect ratio
            // is not kept.
            Bitmap mNowBitmap = Bitmap.createScaledBitmap(imgBitmap, 375, 300, true);

            byte[] bytes = BitmapHelper.bitmapToByteArray(mNowBitmap, true);
            msg.thumbData = bytes;
            // Only the decoded source is recycled here; the scaled copy goes to bitmapToByteArray.
            imgBitmap.recycle();
        }else{
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
// 设置想要的大小
            int newWidth = 375;
            int newHeight = 300;
// 计算缩放比例
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
// 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
// 得到新的图片
            Bitmap mNowBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            // Frees the caller's pixels; from here on only the scaled copy is used.
            bitmap.recycle();
            byte[] bytes = BitmapHelper.bitmapToByteArray(mNowBitmap, true);
            msg.thumbData = bytes;                      // 小程序消息封面图片
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());// transaction字段用于唯一标识一个请求
        // The scene is fixed at 0 here, unlike shareWeiXin, which takes it from its caller.
        req.scene = 0;
        req.message = msg;
        // The API handle comes from WXUtils.initWechat with the application context on each send.
        WXUtils.initWechat(App.getContext()).sendReq(req);// 发送到微信
    }


    /**
     * 设置分享
     *
     * @param key 键值
     * @param webUrl 网络链接
     * @param title 标题
     * @param content 内容
     * @param icon 缩略图
     */
    public static void setShareWeiXin(int key, String webUrl, String title,
                                      String content, Bitmap icon,Bitmap icon1) {
        // Without an installed client nothing is sent; the user gets a message through
        // App.showMessage and the method returns.
        if(!WXUtils.initWechat(App.getContext()).isWXAppInstalled()){
            App.getContext().showMessage("您还未安装微信客户端");
            return;
        }
        // Only the session scene is reached from here; any other key ends without a send.
        if (key == WECHAT_KEY) {
            shareWeiXin(SendMessageToWX.Req.WXSceneSession, webUrl, title,
                    content, icon,icon1);
        }
    }



    /**
     * 分享到微信
     *
     * @param flag 请求微信的标识，判断分享到好友或者朋友圈
     * @param webUrl 网络链接
     * @param title 标题
     * @param content 内容
     * @param icon 缩略图
     */
    private static void shareWeiXin(int flag, String webUrl, String title,
                                    String content, Bitmap icon,Bitmap iconImage) {

        WXMediaMessage msg = null;

        // content must be non-null, because length() runs before any check; longer text is cut to
        // its first 500 characters, so 620 characters become 500.
        if (content.length() > 500) {
            content = content.substring(0, 500);
        }
        // 分享网页
        if(null!=webUrl&&!"".equals(webUrl.trim())) {
            // A webpage message wins whenever webUrl has non-blank text; a null or blank link
            // falls through to the image branch, then to plain text.
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webUrl;
            msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = content;
            if (null!=icon){
                msg.setThumbImage(icon);
            }
        }
        //分享图片
        else if(null!=iconImage) {
            // In this branch iconImage is the shared picture itself, and icon is only the optional
            // thumbnail.
            WXImageObject imageObject = new WXImageObject(iconImage);
            msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            msg.title = title;
            msg.description = content;
            if (null!=icon){
                msg.setThumbImage(icon);
            }
        }
        // 分享文字
        else {
            WXTextObject textObj = new WXTextObject();
            // With neither a link nor an image, title becomes the text body and content the
            // description; icon is ignored.
            textObj.text = title;
            msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            msg.description = content;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The scene comes from the caller; setShareWeiXin passes WXSceneSession.
        req.scene = flag;
        WXUtils.initWechat(App.getContext()).sendReq(req); // 发送到微信
    }




    /**
     * 判断是否安装qq客户端
     * @param context
     * @return
     */
    public static boolean isQQInstall(Context context) {
        // Scans each installed package for an exact name match with com.tencent.mobileqq. Flags 0
        // asks for no extra package details, and a null list counts as not installed.
        PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

}
