// Stand-in for the rating dialog library's listener, which no registry serves: what the activity
// that creates an AppRatingDialog is told when a button is pressed.
package com.stepstone.apprating.listener;

public interface RatingDialogListener {
    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
