/*
 * Callback that forwards received data to the held d, posts empty message 3 through its a.o on an
 * event, and logs exceptions before calling b().
 */
package com.igexin.a.a.b.a.a;

class g implements com.igexin.a.a.b.a.a.a.c {
    final d a;

    g(d connection) {
        a = connection;
    }

    @Override
    public void a(k data) {
        a.a(data);
    }

    @Override
    public void a(com.igexin.a.a.b.e event) {
        a.o.sendEmptyMessage(3);
    }

    @Override
    public void a(Exception exception) {
        com.igexin.a.a.c.a_2.b((new StringBuilder()).append(d.e_2).append("|w ex = ").append(exception.toString()).toString());
        a.b();
    }
}
