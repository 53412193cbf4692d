/*
 * Shows saved images as thumbnails, each decoded from a file path in the given list. Tapping one
 * sets the shared static photo, clears AppHelper.edit_activity_preview and opens DeleteWatermark
 * with the path in the "picture" extra.
 */
package com.dm.apps.watermark.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dm.apps.watermark.AppHelper;
import com.dm.apps.watermark.DeleteWatermark;
import com.dm.apps.watermark.R;

import java.util.ArrayList;

public class MyWorkAdapter extends RecyclerView.Adapter<MyWorkAdapter.ItemViewHolder> {

    /**
     * Static, so it holds the path of the last tapped item across all adapter instances until
     * another tap replaces it.
     */
    public static String photo;
    Bitmap watermark_bitmap;
    Activity activity;
    Context context;

    ArrayList<String> watermark_list = new ArrayList<>();

    public MyWorkAdapter(final Activity activity, final Context context, ArrayList<String> watermark_list) {
        this.context = context;
        this.activity = activity;
        this.watermark_list = watermark_list;
    }

    @Override
    public int getItemCount() {
        return watermark_list.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mywork_watermark_item, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Decodes the whole file at full size on every bind. BitmapFactory returns null for a file
        // it cannot read, which leaves the thumbnail blank rather than throwing.
        watermark_bitmap = BitmapFactory.decodeFile(watermark_list.get(position));
        holder.watermark_image.setImageBitmap(watermark_bitmap);
        holder.watermark_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while starting the screen is printed and swallowed, so a failed
                // launch leaves the user on this list with no message.
                try {
                    photo = watermark_list.get(position);
                    // Set before the new activity is started, so the flag already has its new
                    // value when that screen opens.
                    AppHelper.edit_activity_preview = false;
                    Intent intent = new Intent(context, DeleteWatermark.class);
                    intent.putExtra("picture", photo);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView watermark_image;

        public ItemViewHolder(View itemView) {
            super(itemView);
            watermark_image = itemView.findViewById(R.id.created_watermark_item);
        }
    }
}
