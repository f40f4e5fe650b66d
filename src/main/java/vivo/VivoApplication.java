/*
 * An Application that hands itself to VivoApi.onAppCreate once created.
 */
package vivo;

import android.app.Application;

public class VivoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        VivoApi.onAppCreate(this);
    }
}
