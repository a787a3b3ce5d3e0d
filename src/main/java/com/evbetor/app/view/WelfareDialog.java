/*
 * Shows a welfare image in a dialog fragment, where the image has a clickable area and a close
 * action. showWelfare stores the data in a field and then shows the fragment, and onViewCreated,
 * which runs later, reads that field to set the area listener and load the image. The data is not
 * placed in the fragment's arguments, so a fragment the system recreates has a null field and gets
 * neither a listener nor an image. Each lifecycle override passes its event on to the analytics
 * fragment helper.
 */
package com.evbetor.app.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import router.UrlRouter;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.authorization.LoginActivity;
import com.evbetor.app.widget.AreaClickView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import group.deny.app.analytics.AnalyticsTracker;

import image.GlideApp;

import model.WelfareData;

public class WelfareDialog extends DialogFragment {
    @BindView(R.id.welfare_cover) public AreaClickView mWelfareCover;
    @BindView(R.id.welfare_group) public View mWelfareGroup;
    public WelfareData welfareData;

    public static WelfareDialog newInstance() {
        return new WelfareDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the AppDialog theme and closes when the user touches outside the dialog.
        Dialog dialog = new Dialog(requireContext(), R.style.AppDialog);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public void showWelfare(FragmentManager fm, WelfareData welfareData) {
        // The field must be set before show, because view creation reads it.
        this.welfareData = welfareData;
        super.show(fm, "welfare_dialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_welfare, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        int width = requireContext().getResources().getDisplayMetrics().widthPixels;
        // For example, a screen 1080 px wide gives 812 px, since 812.16 is truncated.
        getDialog().getWindow().setLayout((int) (width * 0.752), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (welfareData != null) {
            mWelfareCover.setClickListener(new AreaClickView.ClickListener() {
                @Override
                public void onAreaClick() {
                    UrlRouter urlRouter = new UrlRouter();
                    // The boolean from openUrl decides the outcome: true records the click under
                    // the data's id as a string and closes the dialog, while false opens the login
                    // screen and leaves the dialog open.
                    if (urlRouter.openUrl(requireContext(), welfareData.getTargetUrl(), "")) {
                        AnalyticsTracker.trackClick("main", welfareData.getId() + "");
                        dismiss();
                    } else {
                        Intent intent = LoginActivity.newIntent(getContext());
                        startActivity(intent);
                    }
                }

                @Override
                public void onClose() {
                    dismiss();
                }

                @Override
                public void onShown() {

                }
            }, welfareData.getAreaX(), welfareData.getAreaY());
            GlideApp.with(requireContext())
                    .F(welfareData.getImageUrl())
                    .Z(R.drawable.book_cover_welfare)
                    .C0(mWelfareCover);
        }
        // The analytics helper is called whether or not data was present.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
