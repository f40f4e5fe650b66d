/*
 * The ad calls GameApi makes on the channel object: app and activity init, load, readiness check,
 * show, destroy, and a percentage roll.
 */
package gamelib.api;

import android.app.Activity;
import android.app.Application;

public interface IAdApi {
    void adApiInitAdApp(Application app);

    void adApiInitAdOnMainActivity(Activity activity, int adsCtr, boolean proAdSwitch);

    boolean adApiCanShowAds(AdsType adsType);

    void adApiLoadAds(AdsType adsType);

    void adApiShowAds(AdsType adsType);

    void adApiDestroyAd();

    /**
     * showRate is a percentage, and GameApi.rateShowAds shows only when this returns true.
     */
    boolean adApiRateShowAd(int showRate);
}
