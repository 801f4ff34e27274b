/*
 * Holds one promoted entry as values set once in the constructor and read through getters.
 * BackButton reads the URL on a tap, and AppsAdapter shows the name and icon.
 */
package launcher.win10.data;

/**
 * A promoted app as the back screen shows it: its name, its store link and the resource id of its
 * icon.
 */
public class AppInfo {

    private String name;
    private String url;
    private int iconResId;

    public AppInfo(String name, String url, int iconResId) {
        this.name = name;
        this.url = url;
        this.iconResId = iconResId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getIconResId() {
        return iconResId;
    }
}
