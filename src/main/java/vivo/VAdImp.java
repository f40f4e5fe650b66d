/*
 * Implements IAdApi by forwarding initialization, availability checks, loading and showing of ads
 * straight to ImpAd's static methods, so callers get exactly ImpAd's results; the show-rate check
 * is answered by GameApi.defaultRateShowAd instead.
 */
package vivo;

import android.app.Activity;
import android.app.Application;

import com.zalvivik.renyong.vad.ImpAd;

import gamelib.GameApi;
import gamelib.api.AdsType;
import gamelib.api.IAdApi;

public class VAdImp implements IAdApi {
    @Override
    public void adApiInitAdApp(Application app) {
        ImpAd.adApiInitAdApp(app);
    }

    @Override
    public void adApiInitAdOnMainActivity(Activity activity, int adsCtr, boolean proAdSwitch) {
        ImpAd.adApiInitAdOnMainActivity(activity, adsCtr, proAdSwitch);
    }

    @Override
    public boolean adApiCanShowAds(AdsType adsType) {
        return ImpAd.adApiCanShowAds(adsType);
    }

    @Override
    public void adApiLoadAds(AdsType adsType) {
        ImpAd.adApiLoadAds(adsType);
    }

    @Override
    public void adApiShowAds(AdsType adsType) {
        ImpAd.adApiShowAds(adsType);
    }

    /**
     * Left empty, so no ad resources are released through this class.
     */
    @Override
    public void adApiDestroyAd() {

    }

    @Override
    public boolean adApiRateShowAd(int showRate) {
        return GameApi.defaultRateShowAd(showRate);
    }
}
