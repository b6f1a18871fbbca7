/*
 * Collects feedback text in a form built in code and hands it to an email app through a mailto
 * intent. intentToFeedback passes a type that only ends up in the subject line. send reads and
 * trims the input, refuses empty text, and takes the address from the application's rating
 * parameters when the application is an AbstractApplication.
 */
package net.fenvaro.android.xmlparser.feedback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.weather.R;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

/**
 * Feedback form: the user's text is sent by email to the app's feedback address (the second value
 * of the application's rateParams()).
 */
public class FeedbackActivity extends AppCompatActivity {
    public static final String EXTRA_TYPE = "feedback_type";

    public EditText input;

    /** Opens the form; type -1 is general feedback, other values name what the feedback is about. */
    public static void intentToFeedback(Activity activity, int type) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.feedback_title);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(padding, padding, padding, padding);
        input = new EditText(this);
        input.setHint(R.string.feedback_hint);
        input.setMinLines(5);
        column.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button send = new Button(this);
        send.setText(R.string.feedback_send);
        send.setOnClickListener(v -> send());
        column.addView(send);
        setContentView(column);
    }

    public void send() {
        // After trimming, text of only spaces counts as empty, so the hint is shown again as a
        // toast and nothing is sent.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, R.string.feedback_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        // Stays empty when the application is not an AbstractApplication, which gives the bare
        // mailto: address with no recipient.
        String email = "";
        if (getApplication() instanceof AbstractApplication) {
            email = ((AbstractApplication) getApplication()).rateParams().second;
        }
        // ACTION_SENDTO with a mailto URI is matched only by email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        // The subject reads "title - app name (type)"; for example, type 3 ends with "(3)", and it
        // ends with "(-1)" when the extra is absent.
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_title) + " - "
                + getApplicationInfo().loadLabel(getPackageManager()) + " (" + getIntent().getIntExtra(EXTRA_TYPE, -1) + ")");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            startActivity(intent);
            // The form closes only when an email app was found; otherwise it stays open and keeps
            // the typed text.
            finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.feedback_no_email_app, Toast.LENGTH_SHORT).show();
        }
    }
}
