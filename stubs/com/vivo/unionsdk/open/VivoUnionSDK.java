// Stand-in for the vivo union SDK, which no registry serves: plain dialogs take the player's
// input. The real-name status is the system property vivo.realname.status (default 0).
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.EditText;

import java.util.UUID;

public class VivoUnionSDK {

    private static boolean passPrivacy = false;
    private static VivoAccountCallback accountCallback = null;

    /** Keeps the privacy setting of an earlier init. */
    public static void initSdk(Context context, String id, boolean debug) {
        Log.i("VivoUnionSDK", "initSdk: appId=" + id + " passPrivacy=" + passPrivacy);
    }

    public static void initSdk(Context context, String id, boolean debug, VivoConfigInfo configInfo) {
        passPrivacy = configInfo.passPrivacy;
        initSdk(context, id, debug);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /** The openId follows from the account name; each login gets a new token. */
    public static void login(Activity activity) {
        EditText name = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle("vivo账号登录").setView(name).setCancelable(false)
                .setPositiveButton("登录", (dialog, which) -> {
                    String userName = name.getText().toString();
                    String openId = UUID.nameUUIDFromBytes(userName.getBytes()).toString();
                    accountCallback.onVivoAccountLogin(userName, openId, UUID.randomUUID().toString());
                })
                .setNegativeButton("取消", (dialog, which) -> accountCallback.onVivoAccountLoginCancel())
                .show();
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        callback.onRealNameStatus(Integer.getInteger("vivo.realname.status", 0));
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
