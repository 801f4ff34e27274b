/*
 * Stand-in for the Google+ Person (Google Play services are not served here): its display name
 * and its profile image's URL.
 */
package com.google.android.gms.plus.model.people;

public class Person {

    private final String displayName;
    private final Image image;

    public Person(String displayName, Image image) {
        this.displayName = displayName;
        this.image = image;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Image getImage() {
        return image;
    }

    public static class Image {
        private final String url;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
