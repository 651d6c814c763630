package com.tt.timeline.event;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Simple handler class that handles dropping messages after context is no longer valid
 */
public abstract class ContextHandler extends Handler {
    private final WeakReference<Context> contextRef;

    /**
     * Constructor
     *
     * @param context context
     */
    public ContextHandler(Context context) {
        // The weak reference lets the context be collected while messages are still queued.
        contextRef = new WeakReference<>(context);
    }

    /**
     * Called when a message is received
     *
     * @param msg message
     */
    public abstract void onMessage(Message msg);

    @Override
    public void handleMessage(Message msg) {
        // Once the context has been collected, messages are dropped silently and onMessage is
        // never called.
        if (contextRef.get() == null) {
            return;
        }

        onMessage(msg);
    }
}
