/*
 * Compile stand-in for a type of the Getui push SDK (com.igexin) that the obfuscated g.java and
 * i.java name, written from those callers so that they compile. Empty bodies: no behaviour.
 */
package com.igexin.a.a.b;

public class e {
}
