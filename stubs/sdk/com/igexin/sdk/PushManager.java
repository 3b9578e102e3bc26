/*
 * A plain stand-in for the Getui push SDK's PushManager (com.igexin.sdk), written from the app's
 * caller (ServerPushReceiver.initGT). There is no push service here: it only records that it was
 * initialised.
 */
package com.igexin.sdk;

import android.content.Context;

/**
 * Entry point of the push service.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context context;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the push service for the application: here it keeps the context it was given. */
    public void initialize(Context context) {
        this.context = context;
    }
}
