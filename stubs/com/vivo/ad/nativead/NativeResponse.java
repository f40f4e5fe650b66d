// Stand-in for the vivo ad SDK, which is not served here: it serves no ads, only plain placeholders.
package com.vivo.ad.nativead;

/** A native ad's content. */
public interface NativeResponse {
}
