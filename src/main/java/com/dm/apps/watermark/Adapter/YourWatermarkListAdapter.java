/*
 * Lists saved watermarks by decoding each record's stored image bytes into a thumbnail. Tapping
 * one adds it as the image watermark in the editor, but only while HomeActivity.add_your_watermark
 * is true. It then stores the bitmap in AppHelper.selected_bitmap, shows it in
 * EditActivity.image_two and reveals the opacity, rotation, size and shadow tool buttons, the same
 * steps WatermarkAdapter takes. Unlike YourWatermarkAdapter it does not finish the host activity.
 */
package com.dm.apps.watermark.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dm.apps.watermark.AppHelper;
import com.dm.apps.watermark.Classes.Watermark_item;
import com.dm.apps.watermark.EditActivity;
import com.dm.apps.watermark.HomeActivity;
import com.dm.apps.watermark.R;
import com.dm.apps.watermark.SQLite.DatabaseHandler;

import java.util.ArrayList;

public class YourWatermarkListAdapter extends RecyclerView.Adapter<YourWatermarkListAdapter.ItemViewHolder> {

    Activity activity;
    Context context;
    ArrayList<Watermark_item> your_watermark_list = new ArrayList<>();
    int selected_position;
    DatabaseHandler databaseHandler;

    public YourWatermarkListAdapter(final Activity activity, final Context context, ArrayList<Watermark_item> your_watermark_list) {
        this.context = context;
        this.activity = activity;
        this.your_watermark_list = your_watermark_list;
        // A database handler is made for each adapter instance when it is built.
        databaseHandler = new DatabaseHandler(context);
    }

    @Override
    public int getItemCount() {
        return your_watermark_list.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.your_watermark_list_item, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        final Watermark_item watermark_items = your_watermark_list.get(position);

        byte[] watermark_byte = watermark_items.watremark_image;
        // Decoded again on each bind. The final local is what the click handler later hands to the
        // editor.
        final Bitmap bitmap = BitmapFactory.decodeByteArray(watermark_byte, 0, watermark_byte.length);
        holder.created_watermark_item.setImageBitmap(bitmap);

        holder.created_watermark_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the flag false, taps are ignored and the editor is left as it was.
                if (HomeActivity.add_your_watermark) {
                    // The selection and the preview share one bitmap object.
                    AppHelper.selected_bitmap = bitmap;
                    EditActivity.image_two.setImageBitmap(bitmap);
                    EditActivity.image_two.setVisibility(View.VISIBLE);
                    EditActivity.btn_img_opacity_relative.setVisibility(View.VISIBLE);
                    EditActivity.btn_img_rotation_relative.setVisibility(View.VISIBLE);
                    EditActivity.btn_img_size_relative.setVisibility(View.VISIBLE);
                    EditActivity.btn_img_shadow_relative.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView created_watermark_item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            created_watermark_item = itemView.findViewById(R.id.created_watermark_item);

        }
    }
}
