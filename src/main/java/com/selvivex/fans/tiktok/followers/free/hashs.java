/*
 * Hashtag picker that shows a spinner, inflates its layout, then loads a Unity interstitial that
 * is shown as soon as it loads. Each category view's click goes through onButtonClick, which
 * stores one fixed hashtag string in htcontent and shows it in a dialog. Choosing copy puts that
 * text on the clipboard, shows a confirmation and then a star-rating dialog. The rating result
 * comes back to onPositiveButtonClicked: low ratings lead to a thanks dialog and MainActivity,
 * higher ones open this app's store page. htcontent is the state shared by the click handler and
 * the copy listener.
 */
package com.selvivex.fans.tiktok.followers.free;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.Arrays;

public class hashs extends AppCompatActivity implements RatingDialogListener {
    /**
     * Created and shown in onCreate and dismissed in loadScreen during the same call, so it is
     * visible only while the layout is being set.
     */
    private KProgressHUD loading;
    /**
     * Lets loadListener hand this activity to UnityAds.show; it is set in onCreate before
     * loadScreen starts the load, so it is non-null when the callback runs.
     */
    private Activity activity;
    /**
     * The copy listener reads this field when the button is pressed, so it copies whatever the
     * last category click stored.
     */
    private String htcontent = "";

    /**
     * The same placement id is used both to load and to show the ad, so the loaded ad is the one
     * shown.
     */
    private static final String INTERSTITIAL_AD_UNIT_ID = "Interstitial_Android";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Not cancellable, so the user cannot dismiss it; dim amount 0.5 darkens the screen behind
        // it by half.
        loading = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getString(R.string.wait))
                .setDetailsLabel(getString(R.string.loading_hashtags))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Must come before loadScreen, since the ad load it starts reads this field in its
        // callback.
        this.activity = this;

        loadScreen();

    }

    private void loadScreen() {
        setContentView(R.layout.activity_hashs);
        loading.dismiss();

        // Loading is asynchronous; loadListener shows the ad on success, while a failed load is
        // only logged and no ad appears.
        UnityAds.load(INTERSTITIAL_AD_UNIT_ID, loadListener);

    }


    /**
     * An id not covered by the switch leaves htcontent unchanged, so the dialog shows the
     * previously chosen category's text.
     */
    public void onButtonClick(View v) {

        switch (v.getId()) {
            case R.id.categoryBeauty:
                htcontent = "#beautyls #beautyhacks #beautyfull #beautytips #unlockbeauty " +
                        "#sleepingbeauty #naturalbeauty #hudabeauty #beautyofnature #unlockbeauty " +
                        "#beautytt #beautyblogger #beauty4charity #beautybeast #beautychallenge #homebeautyhacks " +
                        "#danceforbeauty #showyourbeauty";
                break;

            case R.id.categoryLove:
                htcontent = "#love #loveyou #love_tik_tok #lovestory #loveu #loveyourself #lovehim " +
                        "#loveit #mylove #lovegoal #loveme #lovefans #iloveyou #loveislove #lovesong " +
                        "#cute #cutechallenge #cutegirl #cuteboy #socute";
                break;

            case R.id.categoryFestival:
                htcontent = "#festivalfashion #musicfestival #favfestival #festivalseason #marathifestival #festivali";
                break;

            case R.id.categoryFriendship:
                htcontent = "#friendshipgoals #friendshipday #friendshiplove #realfriendship #truefriendship " +
                        "#internetfriendship #friendshiptest";
                break;

            case R.id.categoryHealth:
                htcontent = "#bestforhealth #fitnessgoals #fitness #healthtips #weightloss #gym #workout " +
                        "#edutok #homeremedies #acupressure #healthiswealth #stayhealthy";
                break;

            case R.id.categoryFitness:
                htcontent = "#fitness #abs #homefitness #squats #fitnessfreak #familyfitness #fitnesstips #fitenssmodel #muscle " +
                        "#workout #gym #workoutfromhome #indoorworkou #gym #gymchallenge";
                break;

            case R.id.categoryPopular:
                htcontent = "#tiktok #foryoupage #fyp #foryou #viral #funny #love #memes #followme #cute #fun #music #happy " +
                        "#fashion #follow #comedy #bestvideo #tiktok4fun #thisis4u #loveyoutiktok";
                break;

            case R.id.categoryMotivational:
                htcontent = "#edutokmotivation #talk #inspirational #edutok #myvoice #madewithme #feacherme #livemorechallenge " +
                        "#clear #decision #feacherthis #life #tiktokgallery #wrong";
                break;

            case R.id.categoryEducational:
                htcontent = "#testbook #learning #edutok #mindpower #knowledge #jobtips #careergoals #education #businesstips";
                break;

            case R.id.categoryPet:
                htcontent = "#pet #mypet #petlover #petlove #petcheck #petpov #petlife #petdrop #pettips #petsoftiktok";
                break;

            case R.id.categoryFood:
                htcontent = "#myrecipe #easyrecipe #foodrecipe #tiktokrecipe #mysecretrecipe #veganrecipe #foodislove " +
                        "#healthyfood #newrecipe #videorecipe";
                break;

            case R.id.categoryDance:
                htcontent = "#danceinpublic #dancechallenge #badboydance #dancekpop #dancecover #danceid #dancemoves " +
                        "#dancetutorial #punchdance #dancer #dancevideo #dancemom #dancelove";
                break;

            case R.id.categoryFunny:
                htcontent = "#comedy #featurethis #prank #featureme #15svines #trending #1mincomedy #blooper #1minaudition";
                break;

            case R.id.categoryArt:
                htcontent = "#artchallenge #art02 #myart #nailart #isthisart #artist";
                break;
        }


        // Built with setCancelable(false), so it closes only through Cancel or Copy.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(htcontent).setTitle(R.string.hastag_to_use);
        // Cancel has no extra action; pressing it just closes the dialog.
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
            }
        });
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.copy_and_use), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The clip's label is only a description; the copied text is htcontent.
                ClipData clip = ClipData.newPlainText("label", htcontent);
                clipboard.setPrimaryClip(clip);

                // This local builder hides the outer one and opens a second dialog once the copy
                // has been made.
                AlertDialog.Builder builder = new AlertDialog.Builder(hashs.this);
                builder.setTitle(R.string.copied);
                builder.setCancelable(false);
                builder.setMessage(R.string.copied_text);
                builder.setPositiveButton(R.string.continue_text,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {

                                // The five descriptions match ratings one to five, and the dialog
                                // starts at five stars; its result arrives in
                                // onPositiveButtonClicked.
                                new AppRatingDialog.Builder()
                                        .setPositiveButtonText(getString(R.string.send_feedback))
                                        .setNegativeButtonText(getString(R.string.cancel))
                                        .setNoteDescriptions(Arrays.asList(getString(R.string.very_bad), getString(R.string.do_not_like), getString(R.string.good), getString(R.string.very_good), getString(R.string.excellent)))
                                        .setDefaultRating(5)
                                        .setCancelable(false)
                                        .setCommentInputEnabled(false)
                                        .setCanceledOnTouchOutside(false)
                                        .setTitle(getString(R.string.rate))
                                        .setDescription(getString(R.string.help_us))
                                        .setHint(getString(R.string.add_comment))
                                        .create(hashs.this)
                                        .show();

                            }

                        });

                builder.show();

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    @Override
    public void onPositiveButtonClicked(int rate, String comment) {
        // Ratings of 3 or less, for example 3, take this branch; a 4 or 5 goes to the store page
        // instead.
        if(rate <= 3) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle(R.string.thanks);
            builder.setCancelable(false);
            builder.setMessage(R.string.thanks_text);
            builder.setPositiveButton(R.string.accept,
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            Intent nouIntent = new Intent(hashs.this, MainActivity.class);
                            // MainActivity receives "publi" set to "yes" when it is started from
                            // here.
                            nouIntent.putExtra("publi", "yes");
                            startActivity(nouIntent);
                        }

                    });
            builder.show();
        } else {
            String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
            // Both addresses use getPackageName, so they point to this app's own listing.
            String url2 = "market://details?id=" + getPackageName();
            try {
                // The market URI is tried first; if no installed app handles it, startActivity
                // throws ActivityNotFoundException and the https address is opened instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url2));
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        }
    }

    /**
     * Nothing happens on negative; the rating dialog closes and the user stays here.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onNeutralButtonClicked() {

    }


    /**
     * Field initialisers run at construction, before onCreate, so this listener exists by the time
     * loadScreen passes it to UnityAds.load.
     */
    private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {

        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            // Shows the ad right away with default options; showListener receives the display
            // events.
            UnityAds.show(activity, INTERSTITIAL_AD_UNIT_ID, new UnityAdsShowOptions(), showListener);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // On failure the error is written to the log under the "UnityAdsExample" tag and no ad
            // is shown.
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
        }
    };

    /**
     * Each callback only writes a log line; none of them changes this screen's state.
     */
    private IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            // Logs the completion but not the completion state it is given, so completed and
            // skipped ads leave the same log line.
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
        }
    };
}
