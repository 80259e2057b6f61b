/* Stand-in (stubs/): FirebaseInstanceIdService is gone from every firebase-iid that a registry serves
   (19.0.0 on); the rest of com.google.firebase.iid comes from the served firebase-iid. */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service that is told when the instance id's token changes: a start with the
 * com.google.firebase.INSTANCE_ID_EVENT action calls onTokenRefresh.
 */
public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.INSTANCE_ID_EVENT".equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
