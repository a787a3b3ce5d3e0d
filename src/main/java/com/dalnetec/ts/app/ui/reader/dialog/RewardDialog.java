/*
 * Bottom sheet for sending a reward: it shows the cover and author from a RewardInfo, offers six
 * fixed amounts in a grid, and sends the tapped amount through a RewardPresenter. Callers open it
 * with showForReward, which stores the info before showing the sheet. A tap swaps the grid for a
 * progress bar and disables the grid. Each result from the presenter's stream restores the grid;
 * on failure it also shows a toast and closes the sheet, and on error it shows a toast with the
 * mapped message. The presenter and the subscription live from onViewCreated to onDestroyView.
 */
package com.dalnetec.ts.app.ui.reader.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evbetor.app.util.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.a_2;

import model.RewardInfo;

import elritix.io.component.widget.GridFlowLayout;

import config.AppConfigHolder;
import error.ErrorMessages;
import image.ImageLoader;
import resource.Resource;
import resource.ResourceStatus;
import rx.SchedulerProvider;

public class RewardDialog extends BottomSheetDialogFragment {

    @BindView
    public ImageView mCover;
    @BindView
    public TextView mSubject;
    @BindView
    public TextView mSummery;
    @BindView
    public GridFlowLayout mValueView;
    @BindView
    public ContentLoadingProgressBar mProgressBar;

    /**
     * Created in onViewCreated and detached in onDestroyView.
     */
    public RewardPresenter presenter;
    public RewardInfo rewardInfo;
    /**
     * Indexed by the grid's click position, so the grid must offer no more than six items. Tapping
     * position 3 sends 5000.
     */
    public int[] rewardValues = {100, 200, 300, 5000, 10000, 20000};
    public a_2 disposables = new a_2();

    /**
     * Disposes the result subscription and detaches the presenter, so no result reaches this sheet
     * after it closes, whether by dismiss(), a swipe, back or a tap outside.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.dispose();
        presenter.detach();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(),
            2131886324);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created and attached before the rewardInfo check, so presenter.detach()
        // in onDestroyView still has an object when the sheet closes at once.
        presenter = new RewardPresenter(AppConfigHolder.getRewardRepository(), AppConfigHolder.getUserRepository());
        presenter.attach();
        mValueView.setItemClickListener(this::onValueClick);
        // A sheet the system restores (e.g. after rotation) has lost its reward info, so it closes.
        if (rewardInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        // A missing cover loads an empty url instead of a null one.
        String url = rewardInfo.getCover() == null ? "" : rewardInfo.getCover().getUrl();
        ImageLoader.with(requireContext()).load(url)
            .apply(new RequestOptions().Z(2131231281)
                    .i(2131231001)
            )
            .into(mCover);
        // Uses a fixed string when the author name is null or empty, since TextUtils.isEmpty
        // covers both cases.
        mSubject.setText(String.format(getString(2131821209),
            TextUtils.isEmpty(rewardInfo.getAuthorName()) ? getString(2131820803) : rewardInfo.getAuthorName())
        );
        mSummery.setText(getString(2131821208));
        subscribeResult();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493001, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sets rewardInfo before show(), so onViewCreated finds it. A plain show() leaves rewardInfo
     * null, and the sheet closes straight away.
     */
    public void showForReward(FragmentManager fragmentManager, RewardInfo info) {
        this.rewardInfo = info;
        show(fragmentManager, "RewardDialog");
    }

    public final void subscribeResult() {
        // The presenter's result stream is routed to onRewardResult, and the subscription is
        // handed to disposables so that onDestroyView ends it.
        Disposable disposable = presenter.rewardResult().A(SchedulerProvider.mainThread())
            .j(this::onRewardResult).L();
        disposables.b(disposable);
    }

    private void onRewardResult(Resource r) throws Exception {
        // Every result first shows the grid, hides the progress bar and re-enables the grid,
        // undoing onValueClick. Only then does the status decide what else happens; any other
        // status changes nothing further.
        mValueView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
        mValueView.setEnabled(true);
        if (r.getStatus() instanceof ResourceStatus.Failure) {
            showDefaultMessage();
            dismiss();
        } else if (r.getStatus() instanceof ResourceStatus.Error) {
            showToast(ErrorMessages.getMessage(requireContext(), ((ResourceStatus.Error) r.getStatus()).getCode(), ((ResourceStatus.Error) r.getStatus()).getDesc()));
        }
    }

    public final void showDefaultMessage() {
        showToast(getString(2131821210));
    }

    public void showToast(String message) {
        ToastUtil.show(getContext(), message);
    }

    /**
     * Ignored when rewardInfo is null. The grid stays disabled until onRewardResult enables it
     * again.
     */
    private void onValueClick(View view, View v, int position) {
        if (rewardInfo != null) {
            mValueView.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            presenter.reward(rewardInfo.getId(), rewardValues[position]);
            mValueView.setEnabled(false);
        }
    }
}
