package cards;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.weather.card.BaseCardHolder;
import app.weather.holder.HolderUpdateTask;

/**
 * A card that loads its content some time after it comes on screen (loadTask), so a card scrolled
 * past quickly never loads.
 */
public abstract class ListItem<B extends ViewBinding> extends BaseCardHolder<B> {
    public final Runnable loadTask = new HolderUpdateTask(0, this);

    public ListItem(View itemView) {
        super(itemView);
    }
}
