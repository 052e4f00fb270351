/*
 * Persists app state in Android shared preferences through SharedPreferencesHelper, opening a
 * fresh helper on every call. Objects such as addresses and the user are stored as Gson JSON
 * strings and read back with an empty-string default, so their getters return null when nothing
 * was saved. Flags, ids and the token are stored as plain typed values. Location data lives in
 * loc_info, account and payment state in user_info, and the phone number in its own file named
 * PHONE, so clearUserInfo wipes user_info but leaves the other two.
 */
package com.alpha.gather.utils;

import android.text.TextUtils;

import com.alpha.gather.App;
import com.alpha.gather.entity.Address;
import com.alpha.gather.entity.LocalAddress;
import com.alpha.gather.entity.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SharedPreferenceManager {

    /**
     * File names passed to getSharedPreferences; the PHONE constant further down serves as both a
     * file name and a key.
     */
    public static final String LOC_INO_FILE = "loc_info";
    public static final String USER_INO_FILE = "user_info";

    /**
     * TOKEN and BIND_WECHAT_STATUS are keys inside user_info, so clearUserInfo drops them.
     */
    public static final String TOKEN = "TOKEN";
    public static final String BIND_WECHAT_STATUS = "WECHAT_STATUS";
    public static final String TEAM_URL = "TEAM_URL";



    public static final String PHONE = "PHONE";
    public static final String SELF_ID = "selfId";
    public static final String NUM_FIRST = "NUM_FIRST";


   /*********************************定位与地址***********************************************/
    //保存地址
    public static void saveSelectLocalAddress(LocalAddress addressInfo){
        // Overwrites the single localAddress entry; loc_info is not touched by clearUserInfo, so
        // the selection survives logout-style clearing.
        new SharedPreferencesHelper(App.getContext(),LOC_INO_FILE).put("localAddress", new Gson().toJson(addressInfo));
    }
    //获取地址
    public static LocalAddress getSelectLocalAddress(){
        String json = (String)new SharedPreferencesHelper(App.getContext(),LOC_INO_FILE).getPreference("localAddress", "");
        if(TextUtils.isEmpty(json))return null;
        LocalAddress localAddress = new Gson().fromJson(json, LocalAddress.class);
        return localAddress;
    }
    //保存选中地址历史记录地址
    public static void saveAdressHistroy(List<LocalAddress> localAddress){
        new SharedPreferencesHelper(App.getContext(), LOC_INO_FILE).put("recentAddressList", new Gson().toJson(localAddress));
    }
    //获取选中地址历史记录地址
    public static List<LocalAddress> getAdressHistroy(){
        String json = (String)new SharedPreferencesHelper(App.getContext(),LOC_INO_FILE).getPreference("recentAddressList", "");
        if(TextUtils.isEmpty(json))return null;
        // The TypeToken keeps the element type, so Gson builds LocalAddress items rather than
        // generic maps; the whole list is stored and replaced as one JSON array.
        Type listType = new TypeToken<List<LocalAddress>>() {}.getType();
        List<LocalAddress> localAddress = new Gson().fromJson(json, listType);
        return localAddress;
    }
    //保存当前定位
    public static void saveCurrentLoc(Address currentAddr){
        new SharedPreferencesHelper(App.getContext(),LOC_INO_FILE).put("CurrentLocal", new Gson().toJson(currentAddr));
    }
    //获取当前定位地址
    public static Address getCurrentLoc(){
        String json = (String)new SharedPreferencesHelper(App.getContext(),LOC_INO_FILE).getPreference("CurrentLocal", "");
        if(TextUtils.isEmpty(json))return null;
        Address localAddress = new Gson().fromJson(json, Address.class);
        return localAddress;
    }
    /*********************************用户信息***********************************************/
    //保存用户信息
    public static void saveUser(User sr){
        new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).put("user", new Gson().toJson(sr));
    }
    //获取用户信息
    public static User getUser(){
        String json = (String)new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).getPreference("user", "");
        if(TextUtils.isEmpty(json))return null;
        // Returns null until saveUser has stored something; Gson fills only the fields whose JSON
        // names match User.
        User localAddress = new Gson().fromJson(json, User.class);
        return localAddress;
    }

    //保存自现金转币转入ID
    public static void saveSelfId(long selfId){
        // The long autoboxes to Long, so the helper stores it with putLong; getSelfId reads it
        // back with 0 when it is missing.
        new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).put(SELF_ID, selfId);
    }
    //获取自现金转币转入ID
    public static long getSelfId(){
        long selfId = new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).getLongPreference(SELF_ID,0l);
        return selfId;
    }
    //保存token
    public static void saveToken(String token){
        new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).put(TOKEN, token);
    }

    //获取是否绑定微信
    public static String getWechatStatus(){
        // Yields an empty string when no status was ever saved or after clearUserInfo.
        String wechatStatus = (String)new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).getPreference(BIND_WECHAT_STATUS, "");
        return wechatStatus;
    }
    //是否有支付密码
    private static final String havePayPassword = "havePayPassword";
    public static boolean havePayPassword(){
        // The helper picks its getter from the default's type, so this key must have been written
        // as a boolean; the cast then unboxes the returned Boolean.
        return (boolean)new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).getPreference(havePayPassword, false);
    }
    //设置是否有支付密码
    public static void setPayPassword(Boolean sate){
        new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).put(havePayPassword, sate);
    }
    //保存是否绑定微信
    public static void saveWechatStatus(String status){
        new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).put(BIND_WECHAT_STATUS, status);
    }
    //获取token
    public static String getToken(){
        String  token = (String)new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).getPreference(TOKEN, "");
        return token;
    }
    //获取手机号
    public static String getPhone(){
        // Read from the separate PHONE file, not user_info, so the number outlives clearUserInfo.
        String  token = (String)new SharedPreferencesHelper(App.getContext(),PHONE).getPreference(PHONE, "");
        return token;
    }
    //保存手机号
    public static void setPhone(String phone){
        new SharedPreferencesHelper(App.getContext(),PHONE).put(PHONE, phone);
    }

  /*********************************积分界面***********************************************/
    private static final String IntegralCheck ="IntegralCheck";
    private static final String deductionCheck ="deduction_check";
    private static final String castCheck ="cast_check";
    private static final String payType ="pay_type";

    //保存积分选中状态
    public static void saveIntegralCheck(Boolean status){
        new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).put(IntegralCheck, status);
    }
    //获取积分选中状态
    public static boolean getIntegralCheck(){
        // Defaults to true, as do the deduction and cast getters, so after a fresh install or
        // clearUserInfo all three options read as checked.
        boolean status = (boolean)new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).getPreference(IntegralCheck,true);
        return status;
    }

    //保存抵扣金选中状态
    public static void saveDeductionCheck(Boolean status){
        new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).put(deductionCheck, status);
    }
    //获取抵扣金选中状态
    public static boolean getDeductionCheck(){
        boolean status = (boolean)new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).getPreference(deductionCheck,true);
        return status;
    }

    //保存cast_check选中状态
    public static void saveCastCheck(Boolean status){
        new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).put(castCheck, status);
    }
    //获取cast_check选中状态
    public static boolean getCastCheck(){
        boolean status = (boolean)new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).getPreference(castCheck,true);
        return status;
    }

    //保存支付类型
    public static void savePayType(String status){
        new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).put(payType, status);
    }
    //获取支付类型
    public  static String getPayType(){
        // Falls back to WX when no pay type has been saved.
        String type = (String)new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).getPreference(payType,"WX");
        return type;
    }

    //清空数据
    public static void clearUserInfo(){
        // Removes every key in user_info, including the token, user JSON, wechat status, self id,
        // payment flags and NUM_FIRST; loc_info and the PHONE file keep their data.
        new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).clear();
    }

    //判读是否已关注了
    public static int getNum(){
        // Defaults to 0 when setNum was never called or user_info was cleared; the Integer default
        // makes the helper use getInt.
        int type = (int)new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).getPreference(NUM_FIRST,0);
        return type;
    }
    //保存是否关注过
    public static void setNum(int num){
        new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).put(NUM_FIRST,num);
    }
}
