/*
 * Stand-in for the Google+ Person (Google Play services are not served here): b() is the account
 * name, c() the profile image, whose b() is its URL.
 */
package com.google.android.gms.plus.a.a;

public class a_2 {

    private final String name;
    private final a_3 image;

    public a_2(String name, a_3 image) {
        this.name = name;
        this.image = image;
    }

    public String b() {
        return name;
    }

    public a_3 c() {
        return image;
    }

    public static class a_3 {
        private final String url;

        public a_3(String url) {
            this.url = url;
        }

        public String b() {
            return url;
        }
    }
}
