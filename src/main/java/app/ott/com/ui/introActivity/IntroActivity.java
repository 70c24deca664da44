/*
 * Builds its screen in code: a padded vertical layout holding the intro text and a Start button.
 * Pressing Start records in the session store that the intro was seen, opens Login and finishes
 * this activity, so Back does not return here.
 */
package app.ott.com.ui.introActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Tvappnewcrs.app.R;

import app.ott.com.ZalApp;
import app.ott.com.ui.login.Login;

/**
 * What the app offers, shown before the first login and from the main menu; "Start" marks it as
 * seen and opens Login.
 */
public class IntroActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, IntroActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 32 dp to pixels. At density 2.0 this gives 64 px on each side.
        int padding = (int) (32 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(this);
        text.setText(R.string.intro_text);
        text.setTextSize(20);
        layout.addView(text);
        Button start = new Button(this);
        start.setText(R.string.intro_start);
        start.setOnClickListener(v -> {
            ZalApp.getSessionStore().setIntroShown();
            Login.start(this);
            finish();
        });
        layout.addView(start);
        setContentView(layout);
        // Focus starts on the button, so key navigation can press it without moving first.
        start.requestFocus();
    }
}
