/*
 * Screen with only a back button. Like AboutMe, it sets the saved locale before inflating the
 * layout and colors the system bars.
 */
package welmevan.applocker.NormalActivitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.AlreadyProBinding;

import welmevan.applocker.AppEnterPass;
import welmevan.applocker.AppResources;
import welmevan.applocker.lib.EdgeToEdgeUtil;
import welmevan.applocker.lib.LocaleSetter;
import welmevan.applocker.lib.PrefStore;

public class AlreadyProActivity extends AppCompatActivity {

    AlreadyProBinding binding ;
    AppCompatActivity activity;
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        String lang = new PrefStore(this).getString("lang");
        new LocaleSetter(activity, lang);
        binding = AlreadyProBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdgeUtil.setBarColor(activity, AppResources.color.maincolor);

        // Back only finishes this activity, so the previous screen in the stack shows again.
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Becomes true once App.onStop has marked the session as backgrounded. The user is then
        // routed to AppEnterPass and every activity in this task is finished, so the passcode must
        // be entered again before any screen is reachable.
        if(SecretGallery.passcodeSessionState == App.backgroundState){
            context.startActivity(new Intent(context,AppEnterPass.class));
            finishAffinity();
        }
    }
}
