/*
 * Compile stand-in for a type of the Getui push SDK (com.igexin) that the obfuscated g.java and
 * i.java name, written from those callers so that they compile. Empty bodies: no behaviour.
 */
package com.igexin.push.core.a;

public class e {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    public void e(boolean flag) {
    }
}
