/*
 * Tests the taskbar buttons on the home screen. With no apps labelled Contacts or Phone, buttons 2
 * and 4 should open the system contacts and call log lists, and button 5 a web search. Button 3
 * should bring the pager back to page 0. Once apps with those labels are installed, buttons 2 and
 * 4 start those packages instead.
 */
package launcher.win10;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;

import launcher.win10.Activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskbarTest {

    @Test
    public void withoutContactsAndPhoneAppsTheSystemListsOpen() {
        HomeActivity home = Launcher.start().get();

        home.findViewById(R.id.taskbar_2).performClick();
        assertEquals(ContactsContract.Contacts.CONTENT_URI, Launcher.started().getData());
        home.findViewById(R.id.taskbar_4).performClick();
        assertEquals(CallLog.Calls.CONTENT_URI, Launcher.started().getData());
        home.findViewById(R.id.taskbar_5).performClick();
        assertEquals(Intent.ACTION_WEB_SEARCH, Launcher.started().getAction());

        // The pager is moved to page 2 first; a ViewPager starts on item 0, so without this the
        // check on taskbar_3 would prove nothing.
        ViewPager pager = (ViewPager) home.findViewById(R.id.pagerView);
        pager.setCurrentItem(2);
        home.findViewById(R.id.taskbar_3).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theAppsLabelledContactsAndPhoneOpen() {
        // Only the labels decide which app a button picks. The package names are checked below to
        // tell which app started.
        Launcher.install("org.example.people", "Contacts");
        Launcher.install("org.example.dialer", "Phone");
        HomeActivity home = Launcher.start().get();

        home.findViewById(R.id.taskbar_2).performClick();
        assertEquals("org.example.people", Launcher.started().getComponent().getPackageName());
        home.findViewById(R.id.taskbar_4).performClick();
        assertEquals("org.example.dialer", Launcher.started().getComponent().getPackageName());
    }
}
