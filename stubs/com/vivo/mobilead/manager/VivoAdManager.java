// Stand-in for the vivo ad SDK, which no registry serves. Init answers on the main looper: it
// fails as often in a row as the system property vivo.ad.failures says, then succeeds.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {

    private static final VivoAdManager instance = new VivoAdManager();

    private int failures = 0;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Context context, String mediaId, VInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failures < Integer.getInteger("vivo.ad.failures", 0)) {
                failures++;
                callback.failed(new VivoAdError(failures, "init failed: " + mediaId));
            } else {
                failures = 0;
                callback.suceess();
            }
        });
    }
}
