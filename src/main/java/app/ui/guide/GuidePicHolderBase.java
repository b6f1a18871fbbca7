package app.ui.guide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A guide page holder: shows one GuidePic.
 */
public abstract class GuidePicHolderBase extends RecyclerView.ViewHolder {
    public GuidePicHolderBase(View itemView) {
        super(itemView);
    }

    public abstract void bind(GuidePic itemData);
}
