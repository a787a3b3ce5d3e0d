/*
 * Shows the reward code form, sends entered codes through RewardCodeViewModel and reports each
 * outcome with the loading dialog and toasts. The view model's code stream is started in onAttach
 * and released in onDetach, while this fragment's subscription to its results lives from
 * onViewCreated to onDestroyView. Both click listeners read mEditText, mLoadingDialog and
 * mViewModel directly, so those must be set before the listeners are attached. The Sensors Data
 * calls forward lifecycle and visibility changes to analytics.
 */
package com.dalnetec.ts.app.ui.rewardcode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.billing.ToastUtils
import com.dalnetec.ts.app.R
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.CompositeDisposable
import errors.ErrorMessages
import domain.ComponentLoading
import domain.ComponentResource
import domain.ComponentState
import v6.LoadingDialog

class RewardCodeFragment : Fragment() {

    /**
     * Set in onViewCreated; reading any of these lateinit fields earlier throws.
     */
    lateinit var mToolbar: Toolbar
    lateinit var mEditText: EditText
    lateinit var mButton: Button
    lateinit var mLoadingDialog: LoadingDialog

    /**
     * Created on first access, which is the attach call in onAttach, and kept for the life of this
     * fragment instance rather than of its view.
     */
    val mViewModel by lazy {
        RewardCodeViewModel(
            AppStores.provideReaderRepository()
        )
    }
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.reward_code_frag, container, false)
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable when the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts listening for codes before any view exists, since codes sent with no listener
        // would be dropped by the view model's subject.
        mViewModel.attach()
    }

    override fun onDetach() {
        super.onDetach()
        mViewModel.dispose()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mToolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        mEditText = view.findViewById<EditText>(R.id.reward_code_edit)!!
        mButton = view.findViewById<Button>(R.id.reward_code_submit)!!

        mLoadingDialog = LoadingDialog(requireContext())
        // An outside tap cannot hide the dialog while a request runs.
        mLoadingDialog.setCanceledOnTouchOutside(false)

        mToolbar.setNavigationOnClickListener(
            RewardCodeClickListener(
                this,
                0
            )
        )
        mButton.setOnClickListener(
            RewardCodeClickListener(
                this,
                1
            )
        )
        disposables.add(
            mViewModel.resultData
                .doOnNext(RewardCodeConsumer<ComponentResource<*>> {
                    if (it.state is ComponentLoading) {
                        mLoadingDialog.show()
                    } else if (it.state is ComponentState.Error) {
                        mLoadingDialog.dismiss()
                        val error = it.state as ComponentState.Error
                        // The view model reports a completed redemption as an Error state with
                        // code 200, so this branch is the success path: it empties the field and
                        // shows a success toast.
                        if (error.code == 200) {
                            mEditText.text.clear()
                            ToastUtils.showToast(requireContext(), "兑换成功")
                        } else {
                            ToastUtils.showToast(
                                requireContext(),
                                ErrorMessages.resolve(
                                    requireContext(),
                                    error.message,
                                    error.code
                                )
                            )
                        }
                    }
                })
                .subscribe()
        )
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
