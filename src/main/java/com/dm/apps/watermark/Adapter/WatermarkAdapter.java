/*
 * Shows an array of in-memory bitmaps as a selectable strip. Tapping one makes it the current
 * image watermark: it stores it in AppHelper.selected_bitmap, shows it in EditActivity.image_two
 * and reveals four tool buttons (opacity, rotation, size and shadow). Each tap works directly on
 * EditActivity's static views, so they must be set up before this list is used.
 */
package com.dm.apps.watermark.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dm.apps.watermark.AppHelper;
import com.dm.apps.watermark.EditActivity;
import com.dm.apps.watermark.R;

public class WatermarkAdapter extends RecyclerView.Adapter<WatermarkAdapter.ItemViewHolder> {

    Activity activity;
    /**
     * Kept by reference, so the caller's array and this adapter share the same bitmaps.
     */
    private Bitmap[] watermark_list;
    Context context;

    public WatermarkAdapter(final Activity activity, final Context context, Bitmap[] watermark_list) {
        this.context = context;
        this.activity = activity;
        this.watermark_list = watermark_list;
    }

    @Override
    public int getItemCount() {
        return watermark_list.length;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.watermark_layout_item, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.watermark_layout_item.setImageBitmap(watermark_list[position]);
        holder.watermark_layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same bitmap object goes both into the shared selection and into the preview,
                // so later changes to one are seen through the other.
                AppHelper.selected_bitmap = watermark_list[position];
                EditActivity.image_two.setVisibility(View.VISIBLE);
                EditActivity.image_two.setImageBitmap(watermark_list[position]);
                EditActivity.btn_img_opacity_relative.setVisibility(View.VISIBLE);
                EditActivity.btn_img_rotation_relative.setVisibility(View.VISIBLE);
                EditActivity.btn_img_size_relative.setVisibility(View.VISIBLE);
                EditActivity.btn_img_shadow_relative.setVisibility(View.VISIBLE);
            }
        });
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView watermark_layout_item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            watermark_layout_item = itemView.findViewById(R.id.watermark_layout_item);
        }
    }
}
