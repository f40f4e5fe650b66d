// Stand-in for the vivo ad SDK, which is not served here: it serves no ads, only plain placeholders.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
    private final String msg;

    public VivoAdError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
