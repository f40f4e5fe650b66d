// Stand-in for the vivo union SDK (sign-in, real-name and billing service), which is not served here.
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}
