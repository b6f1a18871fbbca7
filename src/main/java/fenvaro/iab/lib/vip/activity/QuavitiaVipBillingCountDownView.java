/*
 * Displays a countdown as hours, minutes and seconds in this text view, driven by an inner
 * CountDownTimer that writes straight into the enclosing view through setText. The ticker is
 * created with the total duration and stored in the timer field, which stays null until something
 * assigns it.
 */
package fenvaro.iab.lib.vip.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

public final class QuavitiaVipBillingCountDownView extends AppCompatTextView {
    public CountDownTicker timer;

    public QuavitiaVipBillingCountDownView(Context context, AttributeSet attrs) {
        super(context,  attrs);
    }
    public final class CountDownTicker extends CountDownTimer {

        public final int millisPerSecond;
        public final int millisPerMinute;
        public final int millisPerHour;

        public CountDownTicker(final long millisInFuture) {

            // Ticks once per 1000 ms.
            super(millisInFuture, 1000);

            millisPerSecond = 1000;
            millisPerMinute = millisPerSecond * 60;
            millisPerHour = millisPerMinute * 60;

        }

        @Override
        public final void onTick(long restTime) {

            long hour = restTime / millisPerHour;
            // For example, restTime 3,725,000 gives hour 1, then minute (3,725,000 − 3,600,000) /
            // 60,000 = 2.
            long minute = (restTime - hour * millisPerHour) / millisPerMinute;
            // The remaining 5,000 ms gives second 5, so the text reads "01 : 02 : 05".
            long second = (restTime - hour * millisPerHour - minute * millisPerMinute) / millisPerSecond;
            setText(String.format(Locale.US, "%02d : %02d : %02d", hour, minute, second));

        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void onFinish() {
            // Runs once when the countdown ends.
            setText("00:00:00");
        }

    }

}
