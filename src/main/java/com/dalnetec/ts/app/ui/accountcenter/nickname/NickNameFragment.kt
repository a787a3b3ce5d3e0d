/*
 * Lets the user edit their nickname. On attach, the view model starts loading the current user and
 * listening for nickname submissions. Submit clicks read the edit text, show a hint toast for
 * blank input and push non-blank text into nickSubject. The view model's userSubject fills the
 * field, and its resultSubject drives success or error toasts. Subscriptions made on the view go
 * into disposables4 and are disposed, together with the view model, in onDestroyView.
 */
package com.dalnetec.ts.app.ui.accountcenter.nickname

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnetec.ts.app.BaseVbFragment
import com.dalnetec.ts.app.R
import cg.RxView
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.UpdateNickBinding
import domain.ComponentResource
import domain.ErrorState
import domain.FeedListEnd
import errors.ErrorMessages
import extensions.toast
import io.reactivex.disposables.CompositeDisposable

class NickNameFragment : BaseVbFragment<UpdateNickBinding>(), View.OnClickListener {

    private val disposables4 = CompositeDisposable()

    /**
     * The view model is lazy, so the repository is first fetched when onAttach touches it.
     */
    private val viewModel by lazy {
        NickViewModel(AppStores.provideSyncRepository())
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UpdateNickBinding {
        return UpdateNickBinding.bind(inflater.inflate(R.layout.nick_name_frag, container, false))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both calls run before the view exists. Because userSubject is a BehaviorSubject, a user
        // that loads early is still replayed into the field once onViewCreated subscribes.
        viewModel.apply {
            requestUser()
            observerUpdateNick()
        }

    }

    override fun onClick(v: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.dispose()
        disposables4.dispose()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click is mapped to the text present at that moment. For example, input of only
        // spaces is blank, so it gets the hint toast and is then filtered out before reaching
        // nickSubject.
        val submit = RxView.clicks(binding!!.submit).map {
            binding!!.submitEdit.text.toString() }
        submit.doOnNext {
            if (it.isBlank()) {
                context.toast(getString(R.string.nickname_input_hint))
            }
        }.filter { it.isNotBlank() }
            .doOnNext { viewModel.nickSubject.onNext(it) }
            .subscribe()

        viewModel.apply {
            // hide() exposes the subjects only as Observables, so this code can read from them but
            // cannot push values into them.
            val msg = resultSubject.hide()
                .doOnNext(this@NickNameFragment::showMessage)
                .subscribe()

            val user = userSubject.hide().doOnNext {
                binding!!.submitEdit.setText(it.nick)
            }.subscribe()

            disposables4.addAll(user, msg)
        }

    }

    /**
     * FeedListEnd marks a successful update. Any state that is neither FeedListEnd nor ErrorState
     * matches no branch and shows nothing.
     */
    private fun showMessage(component: ComponentResource<*>) {
        when {
            component.state == FeedListEnd -> {
                context.toast(getString(R.string.nickname_updated))
                binding!!.submitEdit.clearFocus()
            }
            component.state is ErrorState -> {
                val messageContext = requireContext()
                val error = component.state as ErrorState
                // ErrorMessages turns the error's desc and code into user-facing text.
                context.toast(ErrorMessages.getMessage(messageContext, error.desc, error.code))
            }
        }
    }
}
