/*
 * Stand-in for the sign-in SDK's API client (Google Play services are not served, and the Google+
 * sign-in service is gone): e() connects at once, calling the connected callback when an account
 * was given with c.signIn, and reporting a failure without resolution otherwise.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

public class f {

    /** Connection callbacks: a(Bundle) when connected, a(int) when suspended. */
    public interface b {
        void a(Bundle bundle);

        void a(int cause);
    }

    /** Called with the result of a failed connection. */
    public interface c {
        void a(com.google.android.gms.common.a_2 result);
    }

    private b connectionCallbacks;
    private c failedListener;

    public void e() {
        if (com.google.android.gms.plus.c.account != null) {
            connectionCallbacks.a((Bundle) null);
        } else {
            failedListener.a(new com.google.android.gms.common.a_2(null));
        }
    }

    /** Builds a client; the API and scope names are accepted and not checked. */
    public static class a_2 {
        private final f client = new f();

        public a_2(Context context) {
        }

        public a_2 a(b callbacks) {
            client.connectionCallbacks = callbacks;
            return this;
        }

        public a_2 a(c listener) {
            client.failedListener = listener;
            return this;
        }

        public a_2 a(String apiOrScope) {
            return this;
        }

        public f b() {
            return client;
        }
    }
}
