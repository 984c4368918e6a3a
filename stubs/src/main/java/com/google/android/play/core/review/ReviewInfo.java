// Stand-in for Play In-App Review (com.google.android.play:review), whose review card the Play Store app runs, and it
// isn't here: the handle of one review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
}
