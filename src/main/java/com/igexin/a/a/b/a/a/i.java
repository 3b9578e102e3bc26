/*
 * Main-thread Handler that maps message codes to calls on the held d: code 2 passes a Socket,
 * codes 0, 3, 4 and 5 check d's state first, code 1 clears its l flag, and other codes are
 * ignored.
 */
package com.igexin.a.a.b.a.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.net.Socket;

class i extends Handler {
    final d a;

    public i(d connection) {
        // Main looper, so each branch runs on the UI thread whatever thread sends the message.
        super(Looper.getMainLooper());
        a = connection;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 2:
                a.a((Socket) message.obj);
                break;

            case 0:
                if (!a.k())
                    a.f();
                break;

            case 3:
                if (a.j())
                    a.h();
                break;

            case 4:
                a.l();
                // With all three fields null, calls e(false) on the push core singleton instead of
                // h() or g().
                if (a.k == null && a.j == null && a.i == null)
                    com.igexin.push.core.a.e.a().e(false);
                else if (a.j())
                    a.h();
                else
                    a.g();
                break;

            case 1:
                a.l = false;
                break;

            case 5:
                if (a.j()) {
                    com.igexin.a.a.c.a_2.b((new StringBuilder()).append(d.e_2).append("|tcp is close reconnect immediately").toString());
                    // obj must be a non-null Boolean, else the cast or unboxing throws.
                    com.igexin.push.core.a.e.a().e(((Boolean) message.obj).booleanValue());
                } else {
                    com.igexin.a.a.c.a_2.b((new StringBuilder()).append(d.e_2).append("|reconnect will run after close").toString());
                }
                break;
        }
    }
}
