/*
 * Shows the payment-success dialog and fills it from a DialogRecommend with one of three extras: a
 * banner image, a grid of recommended books, or a list of events with cancel and check actions.
 * create inflates the layout and binds the view fields, and bindRecommend fills them. show
 * displays the dialog only once bindRecommend has stored a recommendation. Button clicks go to
 * RechargeSuccessClickListener, which reads negativeListener, and rows are bound by
 * RechargeRecommendAdapter.
 */
package com.evbetor.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a3_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnetec.ts.app.R;
import com.evbetor.app.injection.RepositoryProvider;
import com.evbetor.app.util.RichText;
import com.elritix.domain.model.DialogRecommend;

import app.click.ClickTrackListener;
import v5.GlideRequestOptions;
import app.model.DialogRecommendBanner;
import app.model.DialogEventList;
import app.model.PaymentMessage;
import app.model.StoreRecommend;
import app.ui.layout.GridItemDecoration;

public final class RechargeSuccessDialog extends Dialog {
    public static final int DEFAULT_TYPE = 0;
    public ImageView bannerCover;
    public TextView coinText;
    public View contentView;
    public TextView descText;
    public LinearLayoutCompat descGroup;
    public io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Set by the caller; RechargeSuccessClickListener invokes it with which = 1 after dismissing
     * from the positive button or from the event footer's cancel button.
     */
    public DialogInterface.OnClickListener negativeListener;
    public View positiveButton;
    /**
     * Stays null until bindRecommend runs, and show() uses that null to hold back display.
     */
    public DialogRecommend recommend;
    public RecyclerView recommendList;
    public View recommendTitleGroup;
    public TextView recommendTitle;
    public TextView titleText;
    /**
     * Title text: create sets it to the payment_pay_success string and bindRecommend applies it.
     */
    public String message;

    public RechargeSuccessDialog(Context context, int i) {
        super(context, i);
    }

    /**
     * Requires a dialog built by create, because it writes to the views that create binds, and a
     * non-null argument.
     */
    public final void bindRecommend(DialogRecommend dialogRecommend) {
        recommend = dialogRecommend;

        PaymentMessage result = dialogRecommend.getPayMsg();
        // The payment message is parsed as rich text and set on both descText and coinText; the
        // branch below decides which of the two is visible.
        if (result != null) {
            String text = dialogRecommend.getPayMsg().getMessage();
            RichText richText = new RichText(text);
            richText.parse();
            SpannableStringBuilder spannable = richText.toSpannable();
            descText.setText(spannable);
            coinText.setText(richText.toSpannable());
        }

        titleText.setText(message);
        // Only the first non-null of banner, recommends and event data is shown, in that order, so
        // a banner hides any books or events sent with it.
        if (dialogRecommend.getBanner() != null) {
            DialogRecommendBanner banner = dialogRecommend.getBanner();
            coinText.setVisibility(View.GONE);
            descGroup.setVisibility(View.VISIBLE);
            recommendTitle.setText(banner.getTitle());
            RequestBuilder requestBuilder = Glide.with(getContext()).load(banner.getImageUrl()).apply(GlideRequestOptions.defaultOptions());
            requestBuilder.into(bannerCover);
            bannerCover.setOnClickListener(new ClickTrackListener(this, 20, banner));
            recommendTitleGroup.setVisibility(View.VISIBLE);
            bannerCover.setVisibility(View.VISIBLE);
        } else if (dialogRecommend.getRecommends() != null) {
            StoreRecommend recommends = dialogRecommend.getRecommends();
            coinText.setVisibility(View.GONE);
            descGroup.setVisibility(View.VISIBLE);
            recommendTitle.setText(recommends.getName());
            // Books are laid out three per row; the a3_2 fields d, e and a are set and passed to
            // GridItemDecoration.
            recommendList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            a3_2 spacing = new a3_2(1);
            spacing.d = 16;
            spacing.e = 8;
            spacing.a = 16;
            recommendList.addItemDecoration(new GridItemDecoration(spacing));
            // Type 0 makes the adapter bind Book rows, matching the list from getBooks().
            RechargeRecommendAdapter recommendAdapter = new RechargeRecommendAdapter(this, 0);
            recommendAdapter.setNewData(recommends.getBooks());
            recommendList.setAdapter(recommendAdapter);
            recommendList.addOnItemTouchListener(new RecommendItemClickListener(this, recommendAdapter));
            recommendTitleGroup.setVisibility(View.VISIBLE);
            recommendList.setVisibility(View.VISIBLE);
        } else if (dialogRecommend.getEventData() != null) {
            DialogEventList event = dialogRecommend.getEventData();
            // Unlike the other branches, the event view shows coinText and hides descGroup, so the
            // parsed payment message appears in coinText here.
            coinText.setVisibility(View.VISIBLE);
            descGroup.setVisibility(View.GONE);
            recommendTitle.setText(event.getName());
            recommendList.setLayoutManager(new LinearLayoutManager(getContext()));
            BaseQuickAdapter eventAdapter = new RechargeRecommendAdapter(this, 1);
            eventAdapter.setNewData(event.getList());
            recommendList.setAdapter(eventAdapter);
            // The footer is inflated against recommendList for its layout params but not attached,
            // because addFooterView places it after the rows. Its cancel button dismisses and
            // notifies negativeListener, and its check button opens coupons.
            View footer = getLayoutInflater().inflate(R.layout.layout_footer_recharge_dialog, recommendList, false);
            View cancelButton = footer.findViewById(R.id.dialog_action_cancel);
            View checkButton = footer.findViewById(R.id.dialog_action_check);
            cancelButton.setOnClickListener(new RechargeSuccessClickListener(this, 0));
            checkButton.setOnClickListener(new RechargeSuccessClickListener(this, 1));
            eventAdapter.addFooterView(footer);
            recommendTitleGroup.setVisibility(View.VISIBLE);
            recommendList.setVisibility(View.VISIBLE);
        } else {
            // With no extra content, only the title and the description group stay visible.
            recommendTitleGroup.setVisibility(View.GONE);
            coinText.setVisibility(View.GONE);
            descGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the dialog in the fullscreen loading theme, resets recommend to null and binds every
     * view field from dialog_recharge_success; contentView is set as the content only later, in
     * onCreate.
     */
    public static RechargeSuccessDialog create(Context context) {
        String message = context.getString(R.string.payment_pay_success);
        RechargeSuccessDialog rechargeSuccessDialog = new RechargeSuccessDialog(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        rechargeSuccessDialog.disposables = new io.reactivex.disposables.CompositeDisposable();
        rechargeSuccessDialog.recommend = null;
        RepositoryProvider.INSTANCE.provideReaderRepository();
        rechargeSuccessDialog.message = message;
        rechargeSuccessDialog.setCancelable(true);
        // Inflated with a null parent because the view becomes the dialog's content later; binding
        // the fields here lets bindRecommend run before show().
        View inflate = rechargeSuccessDialog.getLayoutInflater().inflate(R.layout.dialog_recharge_success, null, false);
        rechargeSuccessDialog.contentView = inflate;
        rechargeSuccessDialog.positiveButton = inflate.findViewById(R.id.dialog_recharge_button_positive);
        rechargeSuccessDialog.recommendTitleGroup = inflate.findViewById(R.id.dialog_recommend_title_group);
        rechargeSuccessDialog.titleText = inflate.findViewById(R.id.dialog_recharge_title);
        rechargeSuccessDialog.descText = inflate.findViewById(R.id.dialog_recharge_desc);
        rechargeSuccessDialog.recommendTitle = inflate.findViewById(R.id.dialog_recommend_title);
        rechargeSuccessDialog.recommendList = inflate.findViewById(R.id.dialog_recommend_list);
        rechargeSuccessDialog.bannerCover = inflate.findViewById(R.id.dialog_banner_cover);
        rechargeSuccessDialog.descGroup = inflate.findViewById(R.id.dialog_recharge_desc_group);
        rechargeSuccessDialog.coinText = inflate.findViewById(R.id.dialog_recharge_coin);
        return rechargeSuccessDialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(contentView);
        // The positive button uses type 2, which RechargeSuccessClickListener handles in its
        // default branch: dismiss, then notify negativeListener.
        positiveButton.setOnClickListener(new RechargeSuccessClickListener(this, 2));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends any subscriptions held in disposables once the dialog leaves the window.
        disposables.dispose();
    }

    @Override
    public void onStart() {
        super.onStart();
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        // 80% of the screen width, e.g. 720 px gives 576 px, with a height of -2 (WRAP_CONTENT).
        getWindow().setLayout((int) (widthPixels * 0.8), -2);
    }

    @Override
    public void show() {
        // Calling show() before bindRecommend does nothing, so the dialog is not displayed until a
        // recommendation is bound.
        if (recommend != null) {
            super.show();
        }
    }
}
