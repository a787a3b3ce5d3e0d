/*
 * Shows the result of a daily sign-in in a dialog whose views are inflated and bound in the
 * constructor, so bindSignData can fill them before the dialog is shown. bindSignData formats
 * three highlighted lines from the sign data, then fills one recommendation area: a banner if
 * there is one, otherwise a book grid, otherwise the area is hidden. A banner click opens its
 * link, and a book click sends a tracking event, opens the book detail screen and closes the
 * dialog. onCreate attaches the already inflated root and wires the confirm button, and onStart
 * sizes the window from the screen width.
 */
package com.evbetor.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import router.UrlRouter;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.elritix.xm.analysis.EventTracker;

import java.util.HashMap;
import java.util.List;

import com.evbetor.app.injection.RepositoryProvider;

import decoration.SpacingItemDecoration;

import image.GlideApp;

import app.model.Book;
import model.BookCover;
import model.RecommendBanner;
import model.RecommendBookList;
import model.RecommendData;
import model.SignData;
import model.SignDay;

import transition.Transitions;

public class SignSuccessDialog extends Dialog {

    /**
     * Inflated once in the constructor and reused as the content view in onCreate.
     */
    public View rootView;
    @BindView(R.id.dialog_common_title) public TextView mDialogCommonTitle;
    @BindView(R.id.dialog_sign_day) public TextView mDialogSignDay;
    @BindView(R.id.sign_premium_next) public TextView mPremiumNext;
    @BindView(R.id.recommend_group) public View mRecommendGroup;
    @BindView(R.id.recommend_title) public TextView mRecommendTitle;
    @BindView(R.id.recommend_banner) public ImageView mBannerImageView;
    @BindView(R.id.recommend_book_list) public RecyclerView mBookListView;
    @BindView(R.id.dialog_positive) public View mPositive;

    public SignSuccessDialog(Context context) {
        super(context, R.style.AppDialog);
        setCancelable(true);
        rootView = getLayoutInflater().inflate(R.layout.dialog_sign_success, null);
        // Binding right after inflation fills the @BindView fields, so they can be used before
        // show() is called.
        ButterKnife.bind(this, rootView);
    }

    public void bindSignData(RecommendData recommendData, SignData signData) {

        String title = String.format(getContext().getString(R.string.sign_success_title), signData.getName());
        Spannable spannableString = new SpannableStringBuilder(title);
        // The gold span covers characters 0 to 4 of the formatted title, so the title must be at
        // least four characters long or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.gold)), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mDialogCommonTitle.setText(spannableString);

        // The day number is derived from the sign list, not read directly from the sign data.
        int signDay = findCurrentSignDay(signData.getSignDayList());

        String signDayText = String.format(getContext().getString(R.string.sign_day_tip), signDay);
        spannableString = new SpannableStringBuilder(signDayText);
        // The orange span starts at character 3 and is as long as the day number's digits; for
        // example, day 12 colours characters 3 and 4.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.orange)), 3, 3 + ("" + signDay).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mDialogSignDay.setText(spannableString);

        String premiumText = String.format(getContext().getString(R.string.sign_premium_next), signData.getPremiumNext());
        spannableString = new SpannableStringBuilder(premiumText);
        // Red runs from character 7 to the end, so the formatted text must be longer than seven
        // characters.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red)), 7, premiumText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mPremiumNext.setText(spannableString);

        // When both a banner and books are present, the banner is used; the group is hidden only
        // when both are null.
        if (recommendData.getBanner() != null) {
            showRecommendBanner(recommendData.getBanner());
        } else if (recommendData.getBooks() != null) {
            showRecommendBooks(recommendData.getBooks());
        } else {
            mRecommendGroup.setVisibility(View.GONE);
        }
    }

    // One past the index of the first day that is not yet signed; 2 when every day is signed.
    public final int findCurrentSignDay(List<SignDay> mList) {
        // This starting value of 1 is kept when no entry is unsigned, which includes an empty
        // list, and it becomes 2 after the increment.
        int signDay = 1;
        for (SignDay day : mList) {
            // Putting the literal first makes a null status count as not signed instead of
            // throwing.
            if (!"signed".equals(day.getStatus())) {
                // For example, statuses signed, signed, unsigned give index 2 and a result of 3,
                // and an unsigned first day gives 1.
                signDay = mList.indexOf(day);
                break;
            }
        }
        signDay += 1;
        return signDay;
    }

    public final void showRecommendBanner(final RecommendBanner banner) {
        mRecommendTitle.setText(banner.getTitle());
        GlideApp.with(getContext())
                .F(banner.getImageUrl())
                .v1(Transitions.defaultTransition())
                .C0(mBannerImageView);
        // The listener captures this banner object, and its link is read only when the banner is
        // clicked.
        mBannerImageView.setOnClickListener(v -> onBannerClick(banner, v));
        mBannerImageView.setVisibility(View.VISIBLE);
        mRecommendGroup.setVisibility(View.VISIBLE);
    }

    @SensorsDataInstrumented
    private void onBannerClick(RecommendBanner banner, View view) {
        String target = banner.getLink();
        final UrlRouter urlRouter = new UrlRouter();
        // Opens the banner's link through a new router, passing an empty string as the third
        // argument, and then reports the click to the analytics helper.
        urlRouter.openUrl(
                SignSuccessDialog.this.getContext(),
                target,
                ""
        );
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void initClickListeners() {
        // This is called from onCreate, so the confirm button has no listener until the dialog has
        // been created.
        mPositive.setOnClickListener(this::onPositiveClick);
    }

    @SensorsDataInstrumented
    private void onPositiveClick(View view) {
        // Dismisses the dialog first, then passes the clicked view to the analytics helper.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void showRecommendBooks(final RecommendBookList recommendList) {
        mRecommendTitle.setText(recommendList.getTitle());
        // Three columns per row.
        mBookListView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        final BookAdapter bookAdapter = new BookAdapter();
        mBookListView.h(new SpacingItemDecoration.Builder().spacing(
                16,
                8
        ).edgeSpacing(
                16
        ).build());
        // The books are set on the adapter before it is attached to the list.
        bookAdapter.setNewData(recommendList.getBooks());
        mBookListView.setAdapter(bookAdapter);
        mBookListView.j(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, String> map = new HashMap<>();
                // "position" is the list's position taken from the recommendation data, not the
                // index of the tapped item; "book_id" comes from getItemId, which returns the
                // Book's id.
                map.put("position", String.valueOf(recommendList.getPosition()));
                map.put("book_id", String.valueOf(adapter.getItemId(position)));
                EventTracker.track("dialog_recommend_book", RepositoryProvider.INSTANCE.getCoreCount(), map);
                // Opens the detail screen with the book id cast to int, then closes the dialog.
                BookDetailActivity.launch(getContext(), (int) bookAdapter.getItemId(position));
                dismiss();
            }
        });
        mBookListView.setVisibility(View.VISIBLE);
        mRecommendGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Non-static, so convert can reach the dialog's context.
     */
    public class BookAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {

        public BookAdapter() {
            super(R.layout.widget_item_search_recommend);
        }

        @Override
        public void convert(BaseViewHolder helper, Book item) {
            BookCover bookImg = item.getCover();
            // A book without a cover gets an empty URL instead of null.
            String coverUrl = bookImg == null ? "" : bookImg.getUrl();

            GlideApp.with(SignSuccessDialog.this.getContext())
                    .F(coverUrl)
                    .a(new RequestOptions().Z(R.drawable.book_cover_default).i(R.drawable.bg_cover_error))
                    .v1(Transitions.defaultTransition())
                    .C0((AppCompatImageView) helper.getView(R.id.book_image_view));

            helper.setText(R.id.book_name_view, item.getName());
        }

        @Override
        public long getItemId(int position) {
            // Returns the Book's own id, which the item click handler uses for both tracking and
            // navigation.
            return getItem(position).getId();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the view inflated in the constructor, so data bound before show() is already in
        // place.
        setContentView(rootView);
        initClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        // For example, a screen 1080 px wide gives a window 864 px wide, with the height wrapping
        // its content.
        getWindow().setLayout((int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
