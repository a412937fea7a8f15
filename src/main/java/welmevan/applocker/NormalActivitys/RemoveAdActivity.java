package welmevan.applocker.NormalActivitys;

import androidx.appcompat.app.AppCompatActivity;

/** The pro upgrade screen: the features, the price, the purchase and its recovery. */
public class RemoveAdActivity extends AppCompatActivity {
}
