/*
 * Gates navigation on login: an empty stored token means not logged in, and in that case
 * LoginActivity opens instead, with isBack set to 1 in its bundle.
 */
package com.alpha.gather.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.gather.ui.activity.login.LoginActivity;

public   class UserFactory {


    public static void isLoginStartActiviry(Context context, Class<?> clazz){
        if (TextUtils.isEmpty(SharedPreferenceManager.getToken())){
            Bundle bundle = new Bundle();
            bundle.putString("isBack", "1");
            IntentUtil.redirectToNextActivity(context, LoginActivity.class,bundle);
        }else{
            IntentUtil.redirectToNextActivity(context, clazz);
        }
    }

    /**
     * The caller's bundle is modified, since isBack is added to it before it is passed to
     * LoginActivity.
     */
    public static void isLoginStartActiviry(Context context, Class<?> clazz,Bundle bundle){
        if (TextUtils.isEmpty(SharedPreferenceManager.getToken())){
            bundle.putString("isBack", "1");
            IntentUtil.redirectToNextActivity(context, LoginActivity.class,bundle);
        }else{
            IntentUtil.redirectToNextActivity(context, clazz,bundle);
        }
    }



    /**
     * Returns true when there is no token and the login screen was opened, and false when already
     * logged in and nothing happened.
     */
    public static boolean isLoginActiviry(Context context){
        if (TextUtils.isEmpty(SharedPreferenceManager.getToken())){
            Bundle bundle = new Bundle();
            bundle.putString("isBack", "1");
            IntentUtil.redirectToNextActivity(context, LoginActivity.class,bundle);
            return true;
        }
        return false;
    }


}
