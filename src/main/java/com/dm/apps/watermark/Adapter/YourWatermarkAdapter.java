/*
 * Lists saved watermarks from Watermark_item records, decoding each record's stored image bytes
 * into a thumbnail. A tap on the image only acts when HomeActivity.add_your_watermark is true: it
 * puts the bitmap in EditActivity.image_three and closes the host activity. The delete icon
 * records the row position and opens a confirm dialog. On yes, the dialog removes the database row
 * by the item's current_date key, then removes the list entry at that position and redraws the
 * list.
 */
package com.dm.apps.watermark.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dm.apps.watermark.Classes.Watermark_item;
import com.dm.apps.watermark.EditActivity;
import com.dm.apps.watermark.HomeActivity;
import com.dm.apps.watermark.R;
import com.dm.apps.watermark.SQLite.DatabaseHandler;

import java.util.ArrayList;

public class YourWatermarkAdapter extends RecyclerView.Adapter<YourWatermarkAdapter.ItemViewHolder> {

    Activity activity;
    Context context;
    ArrayList<Watermark_item> your_watermark_list = new ArrayList<>();
    /**
     * Written by the delete icon's click and read by the dialog's yes button. It must be set
     * before the dialog opens.
     */
    int selected_position;
    DatabaseHandler databaseHandler;

    public YourWatermarkAdapter(final Activity activity, final Context context, ArrayList<Watermark_item> your_watermark_list) {
        this.context = context;
        this.activity = activity;
        this.your_watermark_list = your_watermark_list;
        // One handler per adapter, reused for every delete.
        databaseHandler = new DatabaseHandler(context);
    }

    @Override
    public int getItemCount() {
        return your_watermark_list.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.your_watermark_item, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        final Watermark_item watermark_items = your_watermark_list.get(position);

        byte[] watermark_byte = watermark_items.watremark_image;
        // Decodes on every bind. If the byte array is null, reading its length throws before any
        // decoding starts.
        final Bitmap bitmap = BitmapFactory.decodeByteArray(watermark_byte, 0, watermark_byte.length);
        holder.created_watermark_item.setImageBitmap(bitmap);

        holder.created_watermark_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the flag is false the tap does nothing.
                if (HomeActivity.add_your_watermark) {
                    EditActivity.image_three.setImageBitmap(bitmap);
                    EditActivity.image_three.setVisibility(View.VISIBLE);
                    activity.finish();
                }
            }
        });

        holder.delete_your_wtermark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // current_date is the key that deleteWatermark receives.
                String watermark = watermark_items.current_date;
                // Stored in a field rather than passed on, because the dialog's yes handler reads
                // it later. After a removal notifyDataSetChanged rebinds every row, so each
                // captured position matches the shortened list again.
                selected_position = position;
                ConformDeleteDialog(watermark);
            }
        });

    }

    /**
     * Builds a new dialog on each call. The yes button deletes by the passed key but removes the
     * list entry at selected_position, so both must refer to the same item.
     */
    private void ConformDeleteDialog(final String watermark_name) {
        final Dialog dialog = new Dialog(context, R.style.TransparentBackground);
        dialog.setContentView(R.layout.dilog_delete_watermark);
        ImageView btn_yes, btn_no;
        btn_yes = dialog.findViewById(R.id.btn_yes);
        btn_no = dialog.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database row is removed first, then the in-memory entry, and only then is
                // the whole list redrawn. Without notifyDataSetChanged the rows would keep stale
                // positions and a later delete could remove the wrong entry.
                databaseHandler.deleteWatermark(watermark_name);
                your_watermark_list.remove(selected_position);
                YourWatermarkAdapter.this.notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        // Cancelling only closes the dialog; the database and list stay as they were.
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView created_watermark_item, delete_your_wtermark;

        public ItemViewHolder(View itemView) {
            super(itemView);
            created_watermark_item = itemView.findViewById(R.id.created_watermark_item);
            delete_your_wtermark = itemView.findViewById(R.id.delete_your_wtermark);
        }
    }
}
