/*
 * Stand-in for the Google+ entry point (Google Play services are not served, and the sign-in
 * service is gone). No account is signed in until a test or a run gives one with signIn; the
 * people API then returns it as the current person.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

public class Plus {

    /** The Google+ API and its login scope, as handed to the client builder. */
    public static final String API = "plus";
    public static final String SCOPE_PLUS_LOGIN = "plus.login";

    public static final People PeopleApi = new People();

    /** The signed-in account, or null when there is none. */
    public static Person account;

    public static void signIn(String accountName, String imageUrl) {
        account = new Person(accountName, new Person.Image(imageUrl));
    }

    public static class People {
        /** The current person of the client's account. */
        public Person getCurrentPerson(GoogleApiClient client) {
            // The client argument is ignored, so every client gets the one static account that
            // signIn set, unlike the SDK, which reads the person through that client.
            return account;
        }
    }
}
