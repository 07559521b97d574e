/*
 * Wraps an item view in a RecyclerView holder without binding any data.
 */
package app.postdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PlaceholderViewHolder extends RecyclerView.ViewHolder{
    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
