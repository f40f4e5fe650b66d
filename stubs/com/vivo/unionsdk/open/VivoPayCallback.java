// Stand-in for the vivo union SDK (sign-in, real-name and billing service), which is not served here.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    /** code 0: paid; any other code: not paid. */
    void onVivoPayResult(int code, String cpOrderNumber);
}
