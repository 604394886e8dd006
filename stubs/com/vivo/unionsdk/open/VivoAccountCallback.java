// Stand-in: the vivo union SDK is served by no registry.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String userName, String openId, String token);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
