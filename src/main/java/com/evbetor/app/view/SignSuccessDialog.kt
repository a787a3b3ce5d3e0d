/*
 * Shows the check-in success dialog: a title with today's premium, the day reached in the sign-in
 * sequence, tomorrow's premium, and below them either a banner or a three-column grid of
 * recommended books. initViews builds each text as a spannable and colors a range at fixed
 * character offsets. When both a banner and recommends are present, the banner wins. Book taps go
 * through RecommendItemClickListener with type 1, and bound books report exposure through the
 * nested adapter's listener.
 */
package com.evbetor.app.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics.exposure.ExposureViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.a3_2
import com.bumptech.glide.Glide
import com.dalnetec.ts.app.BaseVbDialogFragment
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.boutique.ItemActionListener
import com.elritix.domain.model.DialogRecommend
import app.ui.binding.DialogSignBinding
import app.ui.layout.GridItemDecoration
import v5.GlideRequestOptions
import app.click.ClickTrackListener
import app.model.WelfareSign
import app.model.Book
import app.analytics.exposure.ViewEventListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telrezo.app.analytics.ItemSensorData

class SignSuccessDialog(
    private val checkIn: DialogRecommend,
    private val welfareSign: WelfareSign,
) : BaseVbDialogFragment<DialogSignBinding>() {

    /**
     * Scoped to this dialog fragment and created on first access.
     */
    val saViewModel by lazy { ViewModelProvider(this)[ExposureViewModel::class.java] }

    override fun onStart() {
        super.onStart()
        // The width is 80% of the screen width, so 1080 px gives 864.
        val width = (requireContext().resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSignBinding {
        // The fragment's own layoutInflater is used and the container is not attached; the
        // inflater and container arguments are unused.
        isCancelable = true
        return DialogSignBinding.bind(layoutInflater.inflate(R.layout.dialog_sign_success, null, false))
    }

    override fun initViews() {
        // Relies on the binding having been created before initViews runs.
        val binding = binding!!
        // 签到成功
        val text = requireContext().getString(R.string.lottery_success_hint)
            .format(welfareSign.todayPremium)
        val spannableString = SpannableStringBuilder(text)
        val foregroundColorSpan =
            ForegroundColorSpan(
                ContextCompat.getColor(requireContext(),
                R.color.dialog_sign_title_content)
            )
        // Colors the first four characters, so the formatted title must have at least four
        // characters or setSpan throws.
        spannableString.setSpan(foregroundColorSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.title.text = spannableString
        // 第N天
        var i = 1
        for (signedItem in welfareSign.welfareList) {
            if ("signed" != signedItem.status) {
                i = welfareSign.welfareList.indexOf(signedItem)
                break
            }
        }

        val signDayStr = requireContext().getString(R.string.lottery_success_day_hint).format(i + 1)
        val spannable = SpannableStringBuilder(signDayStr)
        val color = ForegroundColorSpan(
            ContextCompat.getColor(requireContext(),
            R.color.dialog_sign_day)
        )
        // The span starts at character 3 and covers the digits of i + 1: day 3 colors 3 to 4, and
        // day 12 colors 3 to 5. The number must sit at offset 3 of the formatted string.
        spannable.setSpan(color, 3, (i + 1).toString().length + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.signDay.text = spannable
        // 明天可领取***
        val text4 = requireContext().getString(R.string.lottery_next_hint)
            .format(welfareSign.tomorrowPremium)
        val spannableString1 = SpannableStringBuilder(text4)
        val foregroundColorSpan1 =
            ForegroundColorSpan(
                ContextCompat.getColor(requireContext(),
                R.color.dialog_sign_day_tomorrow)
            )
        // Colors from character 7 to the end of the tomorrow text.
        spannableString1.setSpan(foregroundColorSpan1, 7, text4.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.signPremiumNext.text = spannableString1

        // The banner is checked first, so recommends are shown only when there is no banner. Only
        // when both are null is the title group hidden.
        if (checkIn.banner != null) {
            val banner = checkIn.banner!!
            binding.recommendTitle.text = banner.title
            Glide.with(requireContext()).load(banner.imageUrl).apply(GlideRequestOptions.defaultOptions()).into(binding.banner)
            binding.banner.setOnClickListener(ClickTrackListener(
                banner,
                21,
                this@SignSuccessDialog
            ))
            binding.banner.visibility = View.VISIBLE
            binding.recommendTitleGroup.visibility = View.VISIBLE
        } else if (checkIn.recommends != null) {
            val boutiqueModel = checkIn.recommends!!
            binding.recommendTitle.text = boutiqueModel.name
            binding.recommendList.layoutManager = GridLayoutManager(context, 3)
            // The recommends id is passed as a string so that each exposure record carries it.
            val recommendAdapter = RecommendAdapter(boutiqueModel.id.toString())
            recommendAdapter.listener = ItemActionListener(this@SignSuccessDialog, 3)
            val params = a3_2(1).apply {
                e = 8
                a = 16
                d = 16
            }
            val gridItemDecoration = GridItemDecoration(params)
            binding.recommendList.addItemDecoration(gridItemDecoration)
            recommendAdapter.setNewData(boutiqueModel.books)
            binding.recommendList.adapter = recommendAdapter
            // Tapping a book tracks the click and opens its detail screen; this dialog stays open.
            binding.recommendList.addOnItemTouchListener(RecommendItemClickListener(recommendAdapter, this@SignSuccessDialog, 1))
            binding.recommendList.visibility = View.VISIBLE
            binding.recommendTitleGroup.visibility = View.VISIBLE
        } else {
            binding.recommendTitleGroup.visibility = View.GONE
        }

        // The positive button only closes the dialog.
        binding.positiveButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * The books recommended under the check-in: cover and name per item. Each bound item is
     * reported to listener with its place and the recommend id it was picked under.
     */
    class RecommendAdapter(private val recommendId: String) :
        BaseQuickAdapter<Book, BaseViewHolder>(R.layout.store_item_book) {

        /**
         * Stays null unless set; initViews sets it before data arrives.
         */
        var listener: ViewEventListener? = null

        override fun convert(helper: BaseViewHolder, item: Book) {
            // Subtracts the header count so that the first book after any headers reports position
            // 0.
            val position = helper.adapterPosition - headerLayoutCount
            helper.setText(R.id.store_item_book_name, item.name)
            val cover = helper.getView<ImageView>(R.id.store_item_book_cover)
            Glide.with(cover)
                .load(item.cover?.vert ?: "")
                .placeholder(R.drawable.place_holder_cover)
                .error(R.drawable.default_cover)
                .into(cover)
            listener?.onItemExposed(
                helper.itemView,
                ItemSensorData(item.id.toString(), position, position, recommendId = recommendId)
            )
        }

        /**
         * RecommendItemClickListener reads book ids through this method. getItem is forced
         * non-null, so a position with no item throws.
         */
        override fun getItemId(position: Int): Long = getItem(position)!!.id.toLong()
    }
}
