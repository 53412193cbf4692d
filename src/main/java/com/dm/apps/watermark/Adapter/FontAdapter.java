/*
 * Lists font file names as rows, each drawn in its own font, and applies the tapped font to
 * whichever text is being edited. A tap loads the typeface again from the assets' Fonts folder.
 * The static HomeActivity.text_watermark flag picks the target: false sends it to
 * EditActivity.text_one and true to CreateTextWatermarkActivity.add_text, so that static view must
 * already be set when a row is tapped. typeface and fontName are fields shared by every bind and
 * click, so they only ever hold the last font loaded.
 */
package com.dm.apps.watermark.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dm.apps.watermark.CreateTextWatermarkActivity;
import com.dm.apps.watermark.EditActivity;
import com.dm.apps.watermark.HomeActivity;
import com.dm.apps.watermark.R;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.ItemViewHolder> {

    Context context;
    /**
     * Used as given, not copied, so changes the caller makes to this array show up here after the
     * next rebind.
     */
    public String[] font_list_array;
    Typeface typeface;
    String fontName;

    public FontAdapter(final Context context, String[] font_list_array) {
        this.font_list_array = font_list_array;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return font_list_array.length;
    }

    @Override
    public FontAdapter.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.font_item, viewGroup, false);
        return new FontAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Each entry is a file name that the caller listed in the assets' Fonts folder. The
        // typeface is loaded again on every bind.
        fontName = font_list_array[position].toString();
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/" + fontName);
        holder.font_name.setTypeface(typeface);

        // position is captured when the row is bound, so the click reads its own entry. It reloads
        // the typeface instead of reusing the field, which by then holds whatever row was bound
        // last.
        holder.font_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = font_list_array[position].toString();
                Log.e("Font :", font_list_array[position].toString());
                typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/" + fontName);
                // Only one of the two static views is changed per tap; the other keeps its current
                // font.
                if (!HomeActivity.text_watermark) {
                    EditActivity.text_one.setTypeface(typeface);
                } else {
                    CreateTextWatermarkActivity.add_text.setTypeface(typeface);
                }
            }
        });
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView font_name;

        public ItemViewHolder(View itemView) {
            super(itemView);
            font_name = itemView.findViewById(R.id.font_type);

        }
    }
}
