/*
 * Declares a Service with no behaviour; onBind returns null, so clients cannot bind.
 */
package com.sh.iwantstudy.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class VoicePlayService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
