/*
 * Runs when the Remote Config task ends. It copies five keys into the values Constant keeps, then
 * sets the shared appLifecycleOwner flag to true.
 */
package callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syvifen.statussaver.latestversion.MyApplication;
import com.syvifen.statussaver.latestversion.ads.Constant;

/**
 * Stores the fetched Remote Config values where the screens read them (through Constant), then
 * tells the screens that observe MyApplication.appLifecycleOwner.
 */
public class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    private final MyApplication application;

    public RemoteConfigFetchListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        // A failed task stores nothing and sends no signal, so the values stored earlier stay in
        // use.
        if (!task.isSuccessful()) return;
        FirebaseRemoteConfig config = MyApplication.firebaseInstance;
        Constant.setAD_STATUS(application, config.getString("Ads_Status"));
        Constant.set_privacy_policy(application, config.getString("Privacy_Policy"));
        Constant.setAppopen_Visibility(application, config.getString("Appopen_Visibility"));
        Constant.setAppopen_SPLESHID1(application, config.getString("Appopen_SPLESHID1"));
        Constant.setis_Native(application, config.getString("is_Native"));
        // The flag is set only after all five values are stored, so an observer woken by it reads
        // the new ones.
        MyApplication.appLifecycleOwner.setValue(true);
    }
}
