/*
 * Stand-in for the sign-in SDK's GoogleApiClient (Google Play services are not served, and the
 * Google+ sign-in service is gone): connect() connects at once, calling onConnected when an account
 * was given with Plus.signIn, and reporting a failure without resolution otherwise.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.plus.Plus;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private ConnectionCallbacks connectionCallbacks;
    private OnConnectionFailedListener failedListener;

    public void connect() {
        // The answer comes inside connect() itself, unlike Play services, where connect() returns
        // at once and the callbacks arrive later on the main thread.
        if (Plus.account != null) {
            connectionCallbacks.onConnected(null);
        } else {
            failedListener.onConnectionFailed(new ConnectionResult(null));
        }
    }

    /** Builds a client; the API and scope names are accepted and not checked. */
    public static class Builder {
        private final GoogleApiClient client = new GoogleApiClient();

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            client.connectionCallbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            client.failedListener = listener;
            return this;
        }

        public Builder addApi(String api) {
            return this;
        }

        public Builder addScope(String scope) {
            return this;
        }

        public GoogleApiClient build() {
            return client;
        }
    }
}
