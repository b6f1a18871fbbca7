/*
 * Runs one of three click actions, chosen by kind. Kind 0 shows the air-quality map holder's
 * dialog, building it on first use and refreshing it on later clicks. Kind 1 launches a coroutine
 * in the DetailFragment's lifecycle scope. Any other kind opens the data source switch screen
 * using the DataSourceHolder's item view context.
 */
package app.aqi;

import android.view.View;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.ui.activity.ActivityDatasourceSwitch;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.weather.holder.DataSourceHolder;
import fragments.DetailFragment;

public final class DialogClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object owner;

    public DialogClickListener(int kind, Object owner)
    {
        this.kind  = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        Object obj;
        switch (this.kind)
        {
            case 0:
                int i = AqiFullMapHolder.DEFAULT_CODE;
                AqiFullMapHolder holder = (AqiFullMapHolder)this.owner;
                // Without a context, the dialog is neither built nor shown.
                if (holder.getContext() != null) {
                    if (holder.dialog == null) {
                        holder.createDialog();
                    } else {
                        holder.refreshDialog();
                    }
                    // The dialog is checked again after the create or refresh step, so show is
                    // only called on a non-null dialog.
                    if (holder.dialog != null) {
                        holder.dialog.show();
                        holder.dialog.setCanceledOnTouchOutside(true);
                    }
                }
                break;
            case 1:
                obj = this.owner;
                // Running in the fragment's lifecycleScope ties the coroutine to the fragment's
                // lifecycle, and the coroutine is cancelled when that lifecycle is destroyed.
                // CoroutineStart.DEFAULT schedules it at once.
                BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((DetailFragment)obj), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetailFragment.ClickAction((DetailFragment)obj, null));
                break;
            default:
                ActivityDatasourceSwitch.actionStart(((DataSourceHolder)this.owner).itemView.getContext());
        }
    }
}
