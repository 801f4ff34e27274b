/*
 * Groups public static String values for promotional entries. Each entry pairs a Google Play store
 * details link with the display title that goes with it. Separately, there is the launcher's own
 * title and an empty-string placeholder. The class has no methods and no instance state. Because
 * none of the fields is final or private, any code can reassign them at runtime.
 */
package launcher.win10.app;

/**
 * The class has only static members, so callers read the fields directly without an instance;
 * nothing here stops it from being constructed, though.
 */
public class  PromoLinks {

    public static String emptyValue = "";


    /**
     * The launcher title stands alone: it has no matching link field, unlike every other Title
     * field below.
     */
    public static String launcherTitle ="Win 10 Launcher";

    /**
     * Entries follow the naming pattern nameUrl followed by nameTitle on the next line. Nothing
     * ties the two together except the shared prefix, so adding or removing an entry means editing
     * both fields together.
     */
    public static String echoMirrorUrl ="https://play.google.com/store/apps/details?id=com.example.bestechomagicmirroreffect&hl=en";
    public static String echoMirrorTitle ="Best Echo Magic Mirror Effect";

    /**
     * Each link has the same shape, a store details page keyed by an application id and followed
     * by a language query parameter.
     */
    public static String ladakhUrl ="https://play.google.com/store/apps/details?id=com.example.ladakhphotoframe&hl=en";
    public static String ladakhTitle ="Ladakh Photo Frame";

    public static String preWeddingUrl ="https://play.google.com/store/apps/details?id=com.example.preweddingphotoframe&hl=en";
    public static String preWeddingTitle ="PreWedding Photo Frame";

    /**
     * The display title does not always read like the field prefix, so the text shown to users is
     * whatever the Title string holds, not the field name.
     */
    public static String snakeAntUrl="https://play.google.com/store/apps/details?id=com.example.snakenantonscreen&hl=en";
    public static String snakeAntTitle="Snack & Ant On Screen";

    public static String waterEffectUrl ="https://play.google.com/store/apps/details?id=com.example.watereffectphotoeditor&hl=en";
    public static String waterEffectTitle ="3D Water Effect";

    public static String waterReflectionUrl ="https://play.google.com/store/apps/details?id=com.example.waterreflectionphotoeditor&hl=en";
    public static String waterReflectionTitle ="Water Reflection Photo Frame";

    public static String blurBackgroundUrl ="https://play.google.com/store/apps/details?id=com.example.blurbackground&hl=en";
    public static String blurBackgroundTitle ="Blur Background Effect";

    public static String naturePhotoUrl="https://play.google.com/store/apps/details?id=com.example.naturephotoframe&hl=en";
    public static String naturePhotoTitle="Nature Photo Frame 2017";

    public static String fakeIdCardUrl="https://play.google.com/store/apps/details?id=com.example.fakeaadharidcardmaker&hl=en";
    public static String fakeIdCardTitle="Fake Id Card Maker";

    public static String photoOverlayUrl="https://play.google.com/store/apps/details?id=com.example.photooverlayphotoeditorfx&hl=en";
    public static String photoOverlayTitle="photo overlay art photo editor fx";

    public static String dslrCameraUrl="https://play.google.com/store/apps/details?id=com.example.dslrcameraultrahdeffect&hl=en";
    public static String dslrCameraTitle="DSLR Camera Ultra HD";

    public static String bitcoinUrl="https://play.google.com/store/apps/details?id=com.example.bitcoinrewardtips&hl=en";
    public static String bitcoinTitle="Bitcoin Reward Tips";

    public static String faceSnapUrl="https://play.google.com/store/apps/details?id=com.example.facesnapeffectphotoeditor&hl=en";
    public static String faceSnapTitle="Face Snap Effect";

    public static String pickWordUrl="https://play.google.com/store/apps/details?id=com.example.pickaword&hl=en";
    public static String pickWordTitle="Pick A Word";

    public static String royalCarUrl="https://play.google.com/store/apps/details?id=com.example.royalcarphotoeditor&hl=en";
    public static String royalCarTitle="Royal Car Photo Frame";

    public static String mp3CutterUrl="https://play.google.com/store/apps/details?id=com.example.mp3cutter&hl=en";
    public static String mp3CutterTitle="Easy Mp3 cutter ringtone maker";

    /**
     * This application id mixes upper and lower case, and the string is used exactly as written.
     */
    public static String wallpaperIphoneUrl="https://play.google.com/store/apps/details?id=com.example.WallpaperForiphone10&hl=en";
    public static String wallpaperIphoneTitle="Wallpaper For iphone 10";

    public static String ganeshUrl="https://play.google.com/store/apps/details?id=com.example.ganeshphotoframe&hl=en";
    public static String ganeshTitle="Ganesh photo frame 2017";

    /**
     * Titles contain punctuation such as a colon, and elsewhere an ampersand, so code placing them
     * into markup or URLs has to escape them.
     */
    public static String calendarUrl="https://play.google.com/store/apps/details?id=com.example.photocalendarmaker2018new&hl=en";
    public static String calendarTitle="Photo Calendar Maker 2018 : Photo Calendar Frame";

    public static String birthdaySongUrl="https://play.google.com/store/apps/details?id=com.example.birthdaysongwithname&hl=en";
    public static String birthdaySongTitle="Birthday Song With Name";

    public static String bokehUrl="https://play.google.com/store/apps/details?id=com.example.bokehphotoeffects&hl=en";
    public static String bokehTitle="Real Bokeh Effect Magic Filter Photo Editor";

    public static String photoVideoUrl="https://play.google.com/store/apps/details?id=com.example.phototomusicvideomaker&hl=en";
    public static String photoVideoTitle="Photo Video Movie Maker With Music Effect";

    public static String cubeUrl="https://play.google.com/store/apps/details?id=com.example.threedcubephotoeffectphotolabeditor&hl=en";
    public static String cubeTitle="3D Cube Photo Frame Photo Editor";

    public static String mosaicUrl="https://play.google.com/store/apps/details?id=com.example.mosaicphotoeffectcollagemaker&hl=en";
    public static String mosaicTitle="Mosaic Photo Creator Collage Effect Maker";

    /**
     * The last of the 25 link and title pairs declared here.
     */
    public static String squareBlurUrl="https://play.google.com/store/apps/details?id=com.example.squareblurinstaartpic&hl=en";
    public static String squareBlurTitle="Insta Square Blur Art Resize Photo Editor";
}
