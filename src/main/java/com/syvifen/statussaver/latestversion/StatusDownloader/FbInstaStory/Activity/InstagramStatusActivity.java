/*
 * Binds the story flow to folder "Insta", the only value that picks the insta_url address.
 */
package com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.Activity;

import com.syvifen.statussaver.latestversion.R;

/** Instagram stories; saves into Download/GB Version/Insta. */
public class InstagramStatusActivity extends StoryStatusActivity {
    public InstagramStatusActivity() {
        super("Insta", R.string.instagram);
    }
}
