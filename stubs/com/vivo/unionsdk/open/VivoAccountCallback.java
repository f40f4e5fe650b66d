// Stand-in for the vivo union SDK (sign-in, real-name and billing service), which is not served here.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String openId, String authToken, String nickName);

    void onVivoAccountLogout(int retCode);

    void onVivoAccountLoginCancel();
}
