/*
 * Binds the story flow to folder "Facebook", which names its prefs keys, save folder and service
 * address.
 */
package com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.Activity;

import com.syvifen.statussaver.latestversion.R;

/** Facebook stories; saves into Download/GB Version/Facebook. */
public class FBStatusActivity extends StoryStatusActivity {
    public FBStatusActivity() {
        super("Facebook", R.string.facebook);
    }
}
