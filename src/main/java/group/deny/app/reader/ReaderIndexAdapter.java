/*
 * Fills the reader's chapter index list from items, one Chapter per row. It highlights the current
 * chapter and shows a VIP badge on locked chapters. Its fields are set directly before the list
 * asks for views, and items, readerConfig and paidChapterIds must not be null by then. A row view
 * is inflated only when none is passed in for reuse, and its holder then travels in the tag.
 */
package group.deny.app.reader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnetec.ts.app.R;

import group.deny.reader.config.ReaderOptions;

import java.util.ArrayList;
import java.util.HashSet;

import app.model.Chapter;

public final class ReaderIndexAdapter extends BaseAdapter {
    public Context context;
    public ArrayList items;
    public int currentChapterId;
    public ReaderOptions readerConfig;
    public HashSet paidChapterIds;
    public boolean allUnlocked;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return (Chapter) items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return ((Chapter) items.get(position)).getId();
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        Context context = this.context;
        int visible = 0;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_reader_index, parent, false);
            IndexItemViewHolder holder = new IndexItemViewHolder();
            holder.title = (TextView) view.findViewById(R.id.reader_index_name);
            holder.vipBadge = (ImageView) view.findViewById(R.id.reader_index_vip);
            view.setTag(holder);
        }
        Chapter chapter = (Chapter) items.get(position);
        IndexItemViewHolder holder = (IndexItemViewHolder) view.getTag();
        holder.title.setText(chapter.getTitle());
        int currentId = this.currentChapterId;
        int chapterId = chapter.getId();
        // The current chapter takes the fixed highlight color; every other row follows the theme's
        // text color.
        int color = chapterId == currentId ? context.getResources().getColor(R.color.reader_chapter_index_item_color) : readerConfig.getTheme().getTextColor();
        holder.title.setTextColor(color);
        // The value 4 is INVISIBLE, which keeps the row layout steady. A chapter with vip 1 and id
        // 42 that is not paid, and not all unlocked, gets 0 and shows the badge.
        int badgeVisibility = chapter.getVip() == 0 || allUnlocked || paidChapterIds.contains(Integer.valueOf(chapterId)) ? 4 : visible;
        holder.vipBadge.setVisibility(badgeVisibility);
        return view;
    }
}
