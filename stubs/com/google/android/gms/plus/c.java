/*
 * Stand-in for the Google+ entry point (Google Play services are not served, and the sign-in
 * service is gone). No account is signed in until a test or a run gives one with signIn; the
 * people API e then returns it as the current person.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.f;
import com.google.android.gms.plus.a.a.a_2;

public class c {

    /** The Google+ API and its login scope, as handed to the client builder. */
    public static final String b = "plus";
    public static final String c = "plus.login";

    public static final People e = new People();

    /** The signed-in account, or null when there is none. */
    public static a_2 account;

    public static void signIn(String accountName, String imageUrl) {
        account = new a_2(accountName, new a_2.a_3(imageUrl));
    }

    public static class People {
        /** The current person of the client's account. */
        public a_2 a(f client) {
            return account;
        }
    }
}
