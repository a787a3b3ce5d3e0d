/*
 * Shows a pending order in a dialog. The order id, coin, premium, price and expiry in seconds are
 * read lazily from the arguments and bound to the views found in onViewCreated, and then a
 * countdown is started. Cancel and continue presses go to PendingOrderClickListener with codes 0
 * and 1, and each timer tick goes to PendingOrderFragmentListener. The lifecycle overrides report
 * visibility changes to the analytics helper.
 */
package com.dalnetec.ts.app.ui.payment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalnetec.ts.app.R
import com.evbetor.app.widget.CountDownChronometer
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PendingOrderFragment : DialogFragment() {
    /**
     * Each argument is read on first access. Without a Bundle the value falls back to "", 0 or
     * 0.0, and a Bundle missing the key gives the getter's own default.
     */
    private val orderId by lazy { arguments?.getString("id") ?: "" }
    private val coin by lazy {
        arguments?.getInt("coin") ?: 0
    }
    private val premium by lazy {
        arguments?.getInt("premium")
            ?: 0
    }
    private val price by lazy { arguments?.getDouble("price") ?: 0.0 }
    /**
     * Read as seconds: onViewCreated multiplies it by 1000L, so 90 sets the timer to 90000 ms.
     */
    private val expiryTime by lazy {
        arguments?.getInt("expiryTime")
            ?: 0
    }
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }
    private lateinit var orderIdView: TextView
    private lateinit var priceView: TextView
    private lateinit var coinView: TextView
    private lateinit var premiumView: TextView
    private lateinit var price2View: TextView
    private lateinit var timer: CountDownChronometer
    private lateinit var cancelView: View
    private lateinit var continueView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.pending_order_frag, container, false)
    }

    override fun onStart() {
        super.onStart()
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and is
        // only as tall as its content.
        dialog?.window?.setLayout(-1, -2)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each id must exist in pending_order_frag; !! throws as soon as one is missing.
        orderIdView = view.findViewById(R.id.pending_order_id)!!
        priceView = view.findViewById(R.id.pending_order_price)!!
        coinView = view.findViewById(R.id.pending_order_coin)!!
        cancelView = view.findViewById(R.id.pending_order_cancel)!!
        price2View = view.findViewById(R.id.pending_order_price_2)!!
        continueView = view.findViewById(R.id.pending_order_continue)!!
        timer = view.findViewById(R.id.pending_order_time)!!
        premiumView = view.findViewById(R.id.pending_order_premium)!!
        dialog?.run {
            // A touch outside does not dismiss the dialog, but back can still cancel it.
            setCanceledOnTouchOutside(false)
        }
        cancelView.setOnClickListener(PendingOrderClickListener(this, 0))
        continueView.setOnClickListener(PendingOrderClickListener(this, 1))
        timer.setOnChronometerTickListener(PendingOrderFragmentListener(this))
        orderIdView.text = orderId
        // In "US$$price" the first $ is literal, so a price of 4.99 displays as US$4.99.
        priceView.text = "US$$price"
        price2View.text = getString(R.string.text_pending_order_price, "US$$price")
        premiumView.text = premium.toString()
        coinView.text = coin.toString()
        timer.setTime(expiryTime * 1000L)
        timer.started = true
        timer.updateTicking()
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
