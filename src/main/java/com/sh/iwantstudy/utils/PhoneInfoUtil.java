/*
 * Reads device facts from the platform (model, OS release, telephony device id and screen size)
 * and joins some of them into one summary string.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

public class PhoneInfoUtil {
    //获取手机型号
    public static String ModelName(){
        return Build.MODEL;
    }

    //获取系统版本号
    public static String SDKVersion(){
        return Build.VERSION.RELEASE;
    }

    //获取手机唯一标识IMEI
    public static String DeviceId(Context context){
        //在申请READ_PHONE_STATE权限前无法获取,需要动态获取权限
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String m_szImei = telephonyManager.getDeviceId();
        return m_szImei;
    }
    //获取屏幕的宽
    public static int WindowWidth(Context context){
        WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        // Pixel width of the default display; WindowHeight below reads the height the same way.
        return  manager.getDefaultDisplay().getWidth();
    }
    //获取屏幕的高
    public static int WindowHeight(Context context){
        WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        return  manager.getDefaultDisplay().getHeight();
    }

    public static String getInfo(Context mContext){
        // Builds "model|deviceId|heightxwidth". An empty part is concatenated as the literal text
        // null, e.g. "model|null|1920x1080", and the model and device id are each read twice.
        return (TextUtils.isEmpty(ModelName())?null:ModelName())+"|"+
                (TextUtils.isEmpty(DeviceId(mContext))?null:DeviceId(mContext))+"|"+
                (WindowHeight(mContext))+"x"+(WindowWidth(mContext));
    }
}
