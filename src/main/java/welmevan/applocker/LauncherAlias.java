package welmevan.applocker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LauncherAlias extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only forwards to the lock screen, then finishes so that it does not stay behind it.
        Intent intent = new Intent(LauncherAlias.this, AppEnterPass.class);
        startActivity(intent);
        finish();
    }
}
