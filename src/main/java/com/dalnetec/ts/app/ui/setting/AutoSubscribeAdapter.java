/*
 * RecyclerView adapter with one switch row per Book, checked unless the book's id is in
 * disabledIds. Each bind attaches an AutoSubscribeCheckListener that updates that set and stores
 * the choice.
 */
package com.dalnetec.ts.app.ui.setting;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnetec.ts.app.R;

import android.widget.CompoundButton;

import app.model.Book;

import java.util.ArrayList;
import java.util.HashSet;

public class AutoSubscribeAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {

    /**
     * Ids of books whose switch is off; every bind derives the shown checked state from this set
     * rather than from the Book.
     */
    public final HashSet<Integer> disabledIds = new HashSet<>();
    /**
     * Set by SubscribeSettingActivity; the check listener reaches the activity through it and
     * skips the update while it is null.
     */
    public NetworkTestSource activityRef;

    public AutoSubscribeAdapter(ArrayList<Book> data) {
        super(R.layout.auto_subscribe_item, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Book item) {
        // The old listener is removed first so that setting the checked state on a recycled row
        // does not fire the previous book's listener and change that book's entry.
        helper.setOnCheckedChangeListener(R.id.auto_subscribe_switch, (CompoundButton.OnCheckedChangeListener) null);
        helper.setText(R.id.auto_subscribe_name, item.name)
                .setChecked(R.id.auto_subscribe_switch, !disabledIds.contains(item.id));
        helper.setOnCheckedChangeListener(R.id.auto_subscribe_switch, new AutoSubscribeCheckListener(this, item));
    }

    @Override
    public final long getItemId(int position) {
        // Returns the book id, widened from int to long, as the row id.
        return getData().get(position).id;
    }
}
