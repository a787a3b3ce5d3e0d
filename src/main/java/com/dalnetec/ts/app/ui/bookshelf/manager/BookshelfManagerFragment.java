/*
 * Shows the bookshelf's books in a three-column grid and lets the user select and delete them.
 * onCreateView binds the views and creates the subscription container and a presenter built from
 * the shared repository and the "type" argument. onViewCreated then builds the adapter, which
 * holds the selection state, and wires up the select-all toggle, the item taps and the delete
 * clicks. Each selection change re-renders the delete hint from the adapter's selected count. The
 * presenter's book stream feeds onListLoaded, which diffs the new list into the adapter, and its
 * error stream feeds a toast. All subscriptions sit in one CompositeDisposable that onDestroyView
 * clears.
 */
package com.dalnetec.ts.app.ui.bookshelf.manager;

import a8.BookshelfItemDecoration;
import a8.BookshelfPresenter;

import ah.AppConfigHolder;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnetec.ts.app.R;
import com.evbetor.app.util.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import mk.Schedulers;

import app.model.BookAndExtension;

import cg.RxView;

import diff.BookshelfManagerDiffCallback;

public class BookshelfManagerFragment extends Fragment {
    /**
     * Created in onViewCreated with an empty list; it owns the selected positions and the book
     * data that onListLoaded replaces.
     */
    public BookshelfManagerAdapter adapter;
    public CompositeDisposable disposables;
    @BindView
    public View mDelete;
    @BindView
    public TextView mDeleteHint;
    @BindView
    public RecyclerView mRecyclerView;
    @BindView
    public Toolbar mToolbar;
    @BindView
    public TextView mViewSelect;
    public BookshelfPresenter presenter;
    /**
     * Read from the "type" argument in onCreateView; it stays 0 when the fragment has no
     * arguments.
     */
    public int type;
    /**
     * Starts true, so the first tap on mViewSelect clears the selection and shows "select all",
     * and the second tap selects everything and shows "undo all", toggling from then on.
     */
    public boolean editing = true;

    /**
     * Filter in the delete chain: a delete click is dropped when nothing is selected, so the
     * presenter never receives an empty delete.
     */
    private boolean hasSelection(Unit unit) throws Exception {
        return this.adapter.getSelectedCount() > 0;
    }

    /**
     * Formats R.string.hint_delete_tip with the count and colours the characters from index 3 up
     * to two before the end. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. For example, a 12-character text
     * gets the colour on characters 3 to 9. The text must be at least five characters long, or the
     * span end falls before its start.
     */
    public final SpannableString buildHintSpan(int selectedCount) {
        String text = getString(R.string.hint_delete_tip, new Object[]{Integer.valueOf(selectedCount)});
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorTextHighlight)), 3, text.length() - 2, 17);
        return spannableString;
    }

    /**
     * Runs in the delete chain before deleteSelected, so it shows the count that is still selected
     * at that point.
     */
    private void updateHint(Unit unit) throws Exception {
        this.mDeleteHint.setText(buildHintSpan(this.adapter.getSelectedCount()));
    }

    /**
     * Sends the current selection to the presenter first, then refreshes the hint from the
     * adapter's selected count after clearSelection.
     */
    private void deleteSelected(Unit unit) throws Exception {
        this.presenter.deleteBooks(this.adapter.getSelectedBooks());
        this.adapter.clearSelection();
        this.mDeleteHint.setText(buildHintSpan(this.adapter.getSelectedCount()));
    }

    /**
     * The type is kept in the fragment's arguments Bundle, which Android restores when it
     * recreates the fragment, and onCreateView reads it back.
     */
    public static BookshelfManagerFragment newInstance(int type) {
        BookshelfManagerFragment fragment = new BookshelfManagerFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not an AppCompatActivity makes attachment fail with
        // IllegalArgumentException.
        if (!(context instanceof AppCompatActivity)) {
            throw new IllegalArgumentException("the host activity must be AppCompatActivity.");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bookshelf_manager, container, false);
        // The fields must be bound here, because onViewCreated uses them straight away.
        ButterKnife.bind(this, view);
        // The container must exist before onViewCreated and bindObservers add subscriptions to it.
        this.disposables = new CompositeDisposable();
        this.presenter = new BookshelfPresenter(AppConfigHolder.getRepository());
        // Without arguments, setType is skipped and the presenter keeps whatever type it had by
        // default.
        if (getArguments() != null) {
            this.type = getArguments().getInt("type");
            this.presenter.setType(this.type);
        }
        // setType runs before start, so the presenter already has the type when it starts.
        this.presenter.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the delete-click, book-list and error subscriptions. The next onCreateView makes a new
        // CompositeDisposable.
        this.disposables.clear();
        // The subscriptions are cleared first, so no book or error event reaches views that are
        // being torn down.
        this.presenter.destroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View v) {
                BookshelfManagerFragment.this.onBackClicked(v);
            }
        });
        // Shows a count of 0 before the adapter exists.
        this.mDeleteHint.setText(buildHintSpan(0));
        this.mViewSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Each branch re-renders the hint from the adapter's count after changing the
                // selection, then swaps the toggle's label.
                if (BookshelfManagerFragment.this.editing) {
                    BookshelfManagerFragment.this.adapter.clearSelection();
                    BookshelfManagerFragment.this.mDeleteHint.setText(BookshelfManagerFragment.this.buildHintSpan(BookshelfManagerFragment.this.adapter.getSelectedCount()));
                    BookshelfManagerFragment.this.mViewSelect.setText(BookshelfManagerFragment.this.getString(R.string.hint_select_all));
                } else {
                    BookshelfManagerFragment.this.adapter.selectAll();
                    BookshelfManagerFragment.this.mDeleteHint.setText(BookshelfManagerFragment.this.buildHintSpan(BookshelfManagerFragment.this.adapter.getSelectedCount()));
                    BookshelfManagerFragment.this.mViewSelect.setText(BookshelfManagerFragment.this.getString(R.string.hint_undo_all));
                }
                BookshelfManagerFragment.this.editing = !BookshelfManagerFragment.this.editing;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The adapter starts empty, and the first emission from loadBooks fills it.
        this.adapter = new BookshelfManagerAdapter(R.layout.ts_item_manager_grid, new ArrayList<>());
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        this.mRecyclerView.setAdapter(this.adapter);
        this.mRecyclerView.addItemDecoration(new BookshelfItemDecoration());
        this.mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                // Flips the selection at the tapped position and then recomputes the hint from the
                // new count.
                BookshelfManagerFragment.this.adapter.toggleSelection(position);
                BookshelfManagerFragment.this.mDeleteHint.setText(BookshelfManagerFragment.this.buildHintSpan(BookshelfManagerFragment.this.adapter.getSelectedCount()));
            }
        });
        // throttleFirst lets through the first click in each 300 ms window. For example, clicks at
        // 0, 100 and 350 ms give events at 0 and 350. The steps after observeOn run on the main
        // thread because they touch the views.
        this.disposables.add(RxView.clicks(this.mDelete).throttleFirst(300L, TimeUnit.MILLISECONDS).observeOn(Schedulers.mainThread())
                .filter(unit -> hasSelection(unit))
                .doOnNext(unit -> updateHint(unit))
                .doOnNext(unit -> deleteSelected(unit))
                .subscribe());
        // Runs after the adapter is created, because onListLoaded writes into the adapter's data.
        bindObservers();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        requireActivity().onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void bindObservers() {
        // Book lists are handled on the main thread, because onListLoaded changes the adapter and
        // dispatches updates to the RecyclerView.
        this.disposables.add(this.presenter.loadBooks().observeOn(Schedulers.mainThread()).subscribe(this::onListLoaded));
        this.disposables.add(this.presenter.errors().observeOn(Schedulers.mainThread()).subscribe(this::showToast));
    }

    public void showToast(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    public void onListLoaded(List<BookAndExtension> data) {
        // The diff must be computed before the adapter's list is cleared. Computing it afterwards
        // would compare the new data with itself. The true argument turns on move detection.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new BookshelfManagerDiffCallback(this.adapter.getData(), data), true);
        this.adapter.getData().clear();
        this.adapter.getData().addAll(data);
        // Dispatched after the data has been replaced, so the change notifications match the
        // adapter's new contents.
        diffResult.dispatchUpdatesTo(this.adapter);
    }

    /**
     * This and the lifecycle overrides below call the superclass first and then report the event
     * to the Sensors analytics fragment tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
}
