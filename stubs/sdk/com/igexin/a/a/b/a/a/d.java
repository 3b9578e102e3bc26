/*
 * Compile stand-in for a type of the Getui push SDK (com.igexin) that the obfuscated g.java and
 * i.java name, written from those callers so that they compile. Empty bodies: no behaviour.
 */
package com.igexin.a.a.b.a.a;

import android.os.Handler;

import java.net.Socket;

class d {
    static String e_2;

    Handler o;
    Object i;
    Object j;
    Object k;
    boolean l;

    void a(Socket socket) {
    }

    void a(k data) {
    }

    void b() {
    }

    void f() {
    }

    void g() {
    }

    void h() {
    }

    boolean j() {
        return false;
    }

    boolean k() {
        return false;
    }

    void l() {
    }
}
