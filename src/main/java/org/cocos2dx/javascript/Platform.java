/*
 * Connects a Cocos2d-x JS Android game to the vivo union SDK for account handling, the vivo ad SDK
 * and Umeng analytics. The static init methods pass the application context from
 * Mapplication.getInstance(). onInit initializes vivo, registers the account callback and starts
 * login. A successful login leads to a real-name check. A logout or a cancelled login opens a
 * blocking dialog that either retries login or ends the process. The singleton holds no fields of
 * its own; each instance method captures the Activity it is given inside its callbacks.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.xy.jmnddk.vivo.R;

public class Platform {

    /**
     * Created on the first call to getInstance and reused after that.
     */
    private static Platform instance = null;

    public Platform() {
    }

    public static void init_game_core() {

        VivoConfigInfo configInfo = new VivoConfigInfo();
        configInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false, configInfo);
    }

    public static void init_game_ad() {
        //广告初始化
        VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                VOpenLog.e("SDKInit", "failed: " + vivoAdError.toString());
                // On failure, the whole initialization runs again with a new callback, so this
                // repeats until the SDK reports success.
                init_game_ad();
            }
        });
        // Turns on SDK logging only after the init call has been made.
        VOpenLog.setEnableLog(true);
    }

    public static void init_um(){
        // Umeng is started in three steps: preInit with the key and channel, then policy consent
        // reported as granted, then full init with the same key and channel.
        UMConfigure.preInit(Mapplication.getInstance(),"YOUR_UMENG_APP_KEY","vivo");
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
        UMConfigure.init(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY",
                "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");
        // In AUTO mode, Umeng collects page views by itself without manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void onInit(Activity mainAct) {
        // The SDK is initialized before the account callback is registered and login starts in the
        // next call.
        Platform.getInstance().init_vivo(mainAct);
        Platform.getInstance().setLoginListener(mainAct);
    }
    public static void onExit(Activity mainAct) {
        Platform.getInstance().showExitDialog(mainAct);
    }
    public static void moreGame(Activity mainAct) {

    }

    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        return instance;
    }


    private void init_vivo(Activity acti){
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false);
    }


    private void setLoginListener(Activity mainActivity) {
        // The callback is registered before login is called so that the login result reaches it.
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(final String userName, final String openId, final String token) {
                // Every successful login goes on to the real-name check, which may close the
                // activity.
                fillRealName(mainActivity);
                Log.d("test", "onVivoAccountLogin: " + userName + openId);
            }

            @Override
            public void onVivoAccountLogout(final int code) {
                Log.d("test", "onVivoAccountLogout: " + code);
                // A logout and a cancelled login both show the same tips dialog, so the player
                // must log in again or leave.
                showLoginTips(mainActivity);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                showLoginTips(mainActivity);
            }
        });

        // 启动进入游戏登录vivo帐号
        VivoUnionSDK.login(mainActivity);
    }

    private void showLoginTips(final Activity mainActivity) {
        new AlertDialog.Builder(mainActivity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restarts login. Its result goes back to the callback registered in
                        // setLoginListener, so cancelling again shows this dialog again.
                        VivoUnionSDK.login(mainActivity);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // finish alone could leave the process running, so System.exit(0) then
                        // ends it completely.
                        mainActivity.finish();
                        System.exit(0);
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    // 请求vivo实名认证，失败或不支持时关闭页面
    public void fillRealName(final Activity acti){
        VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(final int status) {
                // Statuses 0 and 1 let the game continue. Statuses 2 to 5 show a message and then
                // finish the activity. Any other value does nothing.
                switch (status) {
                    case 0:
                        // 用户已实名制
                        Toast.makeText(acti, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        // 实名制成功
                        Toast.makeText(acti, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        // 实名制失败
                        Toast.makeText(acti, "实名制失败", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 3:
                        // 实名状态未知
                        Toast.makeText(acti, "实名状态未知", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 4:
                        // 版本不支持，请去应用商店更新vivo服务插件
                        Toast.makeText(acti, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 5:
                        // 非vivo手机不支持
                        Toast.makeText(acti, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                }
            }
        });
    }


    public void showExitDialog(final Activity acti){
        // The SDK shows its own exit confirmation. Confirming finishes the activity, while
        // cancelling leaves the game running.
        VivoUnionSDK.exit(acti, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                acti.finish();
            }

            @Override
            public void onExitCancel() {

            }
        });
    }

}
