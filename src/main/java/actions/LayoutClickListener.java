package actions;

import android.content.Context;
import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityJmaVolcano;

import app.weather.holder.VolcanoHolder;
import util.ActivityNavigator;

/**
 * A tap on a card's content area. 3: the volcano card's map opens the volcano screen, like its
 * "more" row.
 */
public final class LayoutClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public LayoutClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (type == 3) {
            Context context = ((VolcanoHolder) target).itemView.getContext();
            ActivityNavigator.startActivity(context, ActivityJmaVolcano.class);
        }
    }
}
