/*
 * Activity that shows a fixed version string. It applies the saved language and bar color first,
 * and on every resume it sends the user to the passcode screen if the app has been in the
 * background.
 */
package welmevan.applocker.NormalActivitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.AboutMeBinding;

import welmevan.applocker.AppEnterPass;
import welmevan.applocker.AppResources;
import welmevan.applocker.lib.EdgeToEdgeUtil;
import welmevan.applocker.lib.LocaleSetter;
import welmevan.applocker.lib.PrefStore;

public class AboutMe extends AppCompatActivity {

    AboutMeBinding binding ;
    AppCompatActivity activity;
    Context context;
    TextViewPlus versionText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // The locale is set before the layout is inflated, so the inflated views pick up strings
        // for the saved language.
        String lang = new PrefStore(this).getString("lang");
        new LocaleSetter(activity, lang);
        binding = AboutMeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdgeUtil.setBarColor(activity, AppResources.color.maincolor);

        versionText = binding.version;
        versionText.setText("2.0.0");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // App.onStop sets passcodeSessionState to backgroundState when the whole process leaves
        // the foreground. Resuming after that opens AppEnterPass, and finishAffinity closes this
        // task's activities so Back cannot return here without the passcode.
        if(SecretGallery.passcodeSessionState == App.backgroundState){
            context.startActivity(new Intent(context,AppEnterPass.class));
            finishAffinity();
        }
    }
}
