/*
 * Drives the app under Robolectric from the launcher activity, as a user would. The helpers chain
 * MainActivity, Userconfirmation, Configure and hashs: each clicks a button, then builds the next
 * activity from the Intent that click recorded. Every click idles the main looper so that dialogs
 * and activity starts are in place before the assertions. Dialogs are found as the newest one
 * shown, so each check depends on clicks happening in the order written.
 */
package com.selvivex.fans.tiktok.followers.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The app's jobs, each driven from the launcher activity as a user would. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String STORE_ID = "details?id=com.selvivex.fans.tiktok.followers.free";
    /**
     * Every category button on the hashs screen, 14 in all; eachCategoryShowsItsOwnHashtags needs
     * 14 distinct sets, so a new category button must be added here too.
     */
    private static final int[] CATEGORIES = {R.id.categoryPopular, R.id.categoryBeauty, R.id.categoryLove,
            R.id.categoryFestival, R.id.categoryFriendship, R.id.categoryHealth, R.id.categoryFitness,
            R.id.categoryMotivational, R.id.categoryEducational, R.id.categoryPet, R.id.categoryFood,
            R.id.categoryDance, R.id.categoryFunny, R.id.categoryArt};

    /**
     * Runs everything queued on the main looper after the click, so a dialog shown or activity
     * started by the click is visible to the next assertion.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Handles both the androidx AlertDialog and the platform one, which AppRatingDialog extends;
     * any other Dialog type fails with a ClassCastException.
     */
    private static void click(Dialog dialog, int button) {
        click(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button)
                : ((android.app.AlertDialog) dialog).getButton(button));
    }

    /**
     * Collects the text of every TextView in the dialog window, depth first from the decor view,
     * so titles, messages and button labels all count.
     */
    private static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        for (View view : StartApp.views(dialog.getWindow().getDecorView())) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Returns the first view of the type in a depth-first walk of the dialog window, or null; the
     * rating test uses null to show the comment box was left out.
     */
    private static <T extends View> T find(Dialog dialog, Class<T> type) {
        for (View view : StartApp.views(dialog.getWindow().getDecorView())) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        return null;
    }

    /** Starts the activity that the last click started, with the Intent it was given. */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the recorded Intent, so a second follow after one click
        // gets null and fails with a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the new activity's views
        // and click listeners are ready for the next click.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Enters "bob", the username that every later assertion expects.
     */
    private static Userconfirmation enterUser() throws Exception {
        Activity main = StartApp.launch();
        ((EditText) main.findViewById(R.id.user)).setText("bob");
        click(main.findViewById(R.id.submitUser));
        return follow(main, Userconfirmation.class);
    }

    private static Configure configure() throws Exception {
        Userconfirmation confirmation = enterUser();
        click(confirmation.findViewById(R.id.confirmuser));
        return follow(confirmation, Configure.class);
    }

    /**
     * Walks the whole path to the hashs screen; each test that uses it starts again from launch.
     */
    private static hashs openHashs() throws Exception {
        Configure configure = configure();
        click(configure.findViewById(R.id.confirmationFinal));
        return follow(configure, hashs.class);
    }

    /**
     * Assumes the click shows exactly one new dialog; if it showed none, getLatestDialog would
     * return an older one.
     */
    private static Dialog category(hashs screen, int id) {
        click(screen.findViewById(id));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The platform message view holds the hashtag set in the category dialogs.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Copies a set and continues to the rating dialog, with the given stars chosen. */
    private static Dialog rating(hashs screen, int stars) {
        // Positive on the category dialog copies the set and opens the "copied" dialog; positive
        // on that dialog opens the rating dialog, taken as the newest dialog.
        click(category(screen, R.id.categoryArt), DialogInterface.BUTTON_POSITIVE);
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        Dialog rating = ShadowDialog.getLatestDialog();
        // setRating fires the bar's change listener, so the note follows the chosen stars just as
        // it would after a user's touch.
        find(rating, RatingBar.class).setRating(stars);
        return rating;
    }

    @Test
    public void startOpensTheUsernameScreen() throws Exception {
        Activity start = StartApp.launch();
        assertTrue(start instanceof MainActivity);
        assertTrue(start.findViewById(R.id.user).isShown());
    }

    @Test
    public void usernameIsRequiredAndHandedOn() throws Exception {
        Activity main = StartApp.launch();
        click(main.findViewById(R.id.submitUser));
        // An empty field gives the error toast and records no activity start.
        assertEquals(main.getString(R.string.error_in_user), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        ((EditText) main.findViewById(R.id.user)).setText("bob");
        click(main.findViewById(R.id.submitUser));
        assertEquals("bob", follow(main, Userconfirmation.class).getIntent().getStringExtra("username"));
    }

    @Test
    public void confirmingTheUserOpensConfigureWithIt() throws Exception {
        Userconfirmation confirmation = enterUser();
        assertEquals("bob", ((TextView) confirmation.findViewById(R.id.userintroduced)).getText().toString());
        click(confirmation.findViewById(R.id.confirmuser));
        // Userconfirmation passes the same extra on, and Configure shows it as its title.
        assertEquals("bob", shadowOf(confirmation).getNextStartedActivity().getStringExtra("username"));
    }

    @Test
    public void changingTheUserGoesBackToMain() throws Exception {
        Userconfirmation confirmation = enterUser();
        click(confirmation.findViewById(R.id.userchange));
        follow(confirmation, MainActivity.class);
    }

    @Test
    public void configureShowsTheUserAndOpensHashtags() throws Exception {
        Configure configure = configure();
        assertEquals("bob", ((TextView) configure.findViewById(R.id.title)).getText().toString());
        click(configure.findViewById(R.id.confirmationFinal));
        follow(configure, hashs.class);
    }

    @Test
    public void loadingHudIsShownUntilTheLayoutIsSet() throws Exception {
        hashs screen = openHashs();
        // The HUD is the first dialog hashs shows; by the time setup() returns it must already be
        // dismissed, while its label and details remain readable as texts.
        Dialog hud = ShadowDialog.getShownDialogs().get(0);
        assertTrue(hud instanceof ProgressDialog);
        assertTrue(texts(hud).contains(screen.getString(R.string.wait)));
        assertTrue(texts(hud).contains(screen.getString(R.string.loading_hashtags)));
        assertFalse(hud.isShowing());
        assertTrue(screen.findViewById(R.id.categoryArt).isShown());
    }

    @Test
    public void eachCategoryShowsItsOwnHashtags() throws Exception {
        hashs screen = openHashs();
        Set<String> sets = new HashSet<>();
        for (int id : CATEGORIES) {
            Dialog dialog = category(screen, id);
            assertTrue(texts(dialog).contains(screen.getString(R.string.hastag_to_use)));
            assertTrue(message(dialog).startsWith("#"));
            sets.add(message(dialog));
            // Negative closes each dialog before the next category is tried. The set of messages
            // must end with one entry per button, so no two categories share a set.
            click(dialog, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(dialog.isShowing());
        }
        assertEquals(CATEGORIES.length, sets.size());
    }

    @Test
    public void anUnknownViewShowsTheLastSet() throws Exception {
        hashs screen = openHashs();
        // A plain View matches no category, so the message repeats the last chosen set: empty
        // before any category, then the Art set after Art is picked.
        screen.onButtonClick(new View(screen));
        assertEquals("", message(ShadowDialog.getLatestDialog()));
        String art = message(category(screen, R.id.categoryArt));
        screen.onButtonClick(new View(screen));
        assertEquals(art, message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void copyPutsTheSetOnTheClipboardAndAsksForARating() throws Exception {
        hashs screen = openHashs();
        Dialog dialog = category(screen, R.id.categoryPet);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must equal the dialog's message exactly, with nothing added or trimmed.
        assertEquals(message(dialog), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog copied = ShadowDialog.getLatestDialog();
        assertTrue(texts(copied).contains(screen.getString(R.string.copied)));

        click(copied, DialogInterface.BUTTON_POSITIVE);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // The rating dialog starts at five of five stars, shows the note for five, and has no
        // comment box.
        assertEquals(5, find(rating, RatingBar.class).getNumStars());
        assertEquals(5f, find(rating, RatingBar.class).getRating(), 0f);
        assertTrue(texts(rating).contains(screen.getString(R.string.excellent)));
        assertNull(find(rating, EditText.class));
    }

    @Test
    public void aRatingOfThreeThanksAndReturnsToMain() throws Exception {
        hashs screen = openHashs();
        // Three stars leads to a thanks dialog whose button returns to MainActivity with the extra
        // "publi" set to "yes".
        click(rating(screen, 3), DialogInterface.BUTTON_POSITIVE);
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(texts(thanks).contains(screen.getString(R.string.thanks)));
        click(thanks, DialogInterface.BUTTON_POSITIVE);
        assertEquals("yes", follow(screen, MainActivity.class).getIntent().getStringExtra("publi"));
    }

    @Test
    public void aRatingOfFourOpensTheStore() throws Exception {
        hashs screen = openHashs();
        click(rating(screen, 4), DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("market://" + STORE_ID), next.getData());
    }

    @Test
    public void withoutAStoreAppTheStorePageOpensInABrowser() throws Exception {
        hashs screen = openHashs();
        Uri page = Uri.parse("https://play.google.com/store/apps/" + STORE_ID);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
        shadowOf(screen.getApplication()).checkActivities(true);
        click(rating(screen, 5), DialogInterface.BUTTON_POSITIVE);
        assertEquals(page, shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void decliningTheRatingOnlyClosesIt() throws Exception {
        hashs screen = openHashs();
        Dialog rating = rating(screen, 5);
        // Negative closes the rating dialog without opening another dialog or starting an
        // activity.
        click(rating, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(rating.isShowing());
        assertEquals(rating, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void eachVisitShowsTheInterstitial() throws Exception {
        openHashs();
        List<String> logs = new ArrayList<>();
        // UnityAds.show reports start and completion at once through its listener, and both
        // messages are expected under this tag after hashs opens.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityAdsExample")) {
            logs.add(item.msg);
        }
        assertTrue(logs.contains("onUnityAdsShowStart: Interstitial_Android"));
        assertTrue(logs.contains("onUnityAdsShowComplete: Interstitial_Android"));
    }
}
