/*
 * Collects a feedback message or a reply, a feedback type and up to four picked images, and sends
 * them through SubmitFeedBackViewModel. Arguments read in onCreate decide between reply and
 * new-feedback mode, and that mode picks the texts and whether the type row is shown. Clicks,
 * image picking and submit are handled by separate listener classes that receive this fragment. On
 * submit they call the companion's postFeed, which re-encodes the images as JPEG bytes. Results
 * arrive on the view model's feedSubject: code 200 closes the activity, and any other code shows
 * an error toast.
 */
package com.dalnetec.ts.app.ui.setting.feedback.submit

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import app.ui.binding.FeedbackBinding2

import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeChildClickListener
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemClickListener
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.evbetor.app.injection.RepositoryProvider as AppStores
import v6.LoadingDialog
import engine.PickerImageEngine
import errors.ErrorMessages

import io.reactivex.disposables.CompositeDisposable

import java.io.ByteArrayOutputStream

import picker.PickerConfig
import util.dp
import util.dpToPx
import app.billing.ToastUtils.showToast

class SubmitFeedBackFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every `!!` use here assumes the view
     * currently exists.
     */
    internal var binding: FeedbackBinding2? = null
    private var isReply: Boolean = false
    /**
     * Sent as the parent id only in reply mode; new feedback always sends 0.
     */
    private var feedId: Int = DEFAULT_FEED_ID
    internal var feedType: Int = 1  //默认
    /**
     * Assigned in onViewCreated, so it must exist before feedSubject emits, because each result
     * dismisses it.
     */
    internal lateinit var mLoadingDialog: LoadingDialog

    /**
     * Attached in onCreateView and disposed in onDestroyView, so its lifetime follows the
     * fragment's view.
     */
    private val viewModel by lazy {
        SubmitFeedBackViewModel(AppStores.provideSyncRepository())
    }
    internal val disposables = CompositeDisposable()

    internal val viewImgAdapter: SubmitFeedBackImgAdapter by lazy {
        SubmitFeedBackImgAdapter()
    }
    private val permissions = listOf("android.permission.READ_EXTERNAL_STORAGE")
    /**
     * Registered as a field initializer, which meets the rule that result launchers must be
     * registered before the fragment is created.
     */
    val imagePickerLauncher =
        registerForActivityResult(contract.PickImageContract(), SubmitFeedBackImageListener(this))

    fun getViewImgAdapter() = viewImgAdapter

    fun updateImageCount() {
        // 获取已选图片数量
        val imgAdapter = getViewImgAdapter()
        // Only ItemImg entries count as picked images; other item types in the adapter data are
        // ignored.
        val selectedCount = imgAdapter.data.filterIsInstance<ItemImg>().size

        // 构建增强文本（部分高亮）
        if (selectedCount > 0) {
            val spannable = SpannableStringBuilder("$selectedCount/4")
            // Span range 0..1 colours only the first character, e.g. the "3" in "3/4".
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorAccent)),
                0,
                1, // 仅高亮左侧数字
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding!!.imgGridCount.text = spannable
        } else {
            binding!!.imgGridCount.text = "0/4"
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave the defaults: not a reply, feed id DEFAULT_FEED_ID, type 1.
        arguments?.run {
            isReply = getBoolean("reply", false)
            feedId = getInt("feed_id", DEFAULT_FEED_ID)
            feedType = getInt("feed_type", 1)
        }
        // Replaces the picker's shared image engine each time this fragment is created.
        PickerConfig.instance.imageEngine = PickerImageEngine()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?
    ): View {
        val view = inflater.inflate(R.layout.cqsc_feed_back_frag, container, false)
        binding = FeedbackBinding2.bind(view)
        viewModel.attach()
        return binding!!.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every result first dismisses the loading dialog. Only code 200 counts as success and
        // finishes the hosting activity.
        val observer = viewModel.feedSubject.hide().doOnNext {
            mLoadingDialog.dismiss()
        }.subscribe {
            if (it.code == 200) {
                showToast(
                    requireContext(),
                    getString(if (isReply) R.string.feed_back_reply_success else R.string.feed_back_success)
                )
                requireActivity().finish()
            } else {
                showToast(
                    requireContext(), ErrorMessages.getMessage(requireContext(), it.desc, it.code)
                )
            }
        }
        disposables.add(observer)

        binding!!.let {
            it.toolbarTitle.text =
                getString(if (isReply) R.string.feed_back_reply_title else R.string.feed_back_title)

            it.feedBackEditInput.hint =
                getString(if (isReply) R.string.feed_back_content_reply_hint else R.string.feed_back_content_hint)
            it.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            it.toolbar.setNavigationOnClickListener(SubmitFeedBackClickListener(this, 0))
            val typeTitle = SpannableStringBuilder(getString(R.string.feed_back_type_title))
            // Only the title's last character is coloured red.
            typeTitle.setSpan(
                ForegroundColorSpan(Color.parseColor("#D0021B")),
                typeTitle.length - 1,
                typeTitle.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            it.typeTitle.text = typeTitle

            mLoadingDialog = LoadingDialog(requireContext()).apply {
                message = getString(R.string.feed_back_img_uploading)
            }

            it.feedBackSubmit.text =
                getString(if (isReply) R.string.feed_back_commit_reply else R.string.feed_back_commit)
            it.typeGroup.visibility = if (isReply) View.GONE else View.VISIBLE

            // Four columns, matching the "/4" limit shown by updateImageCount.
            it.imgGrid.layoutManager = GridLayoutManager(requireContext(), 4)
            it.imgGrid.adapter = getViewImgAdapter()
            it.imgGrid.j(SubscribeItemClickListener(this, 16))
            it.imgGrid.j(SubscribeChildClickListener(this, 4))
            it.typeGridGroup.setItemClickListener(SubmitFeedBackImageListener(this));
            it.feedBackSubmit.setOnClickListener(SubmitFeedBackClickListener(this, 1))

            // Clears the group first so a recreated view does not add a second set of type labels.
            it.typeGridGroup.removeAllViews()
            resources.getStringArray(R.array.use_feed_items).forEachIndexed { index, text ->
                val view = TextView(requireContext())
                view.gravity = Gravity.CENTER
                view.setPadding(
                    0, 7.0F.dpToPx().toInt(), 0, 7.0F.dpToPx().toInt()
                )
                // The first type is styled as selected and the rest as unselected when the view is
                // built.
                if (index == 0) {
                    view.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                    view.setBackgroundResource(R.drawable.bg_feed_back_item_type)
                } else {
                    view.setTextColor(Color.parseColor("#000000"))
                    view.setBackgroundResource(R.drawable.bg_feed_back_item_type_other)
                }
                // Each label is 90dp wide, and -2 is WRAP_CONTENT for the height.
                view.layoutParams = LinearLayoutCompat.LayoutParams(90.dp, -2)
                view.text = text
                it.typeGridGroup.addView(view)
            }
            //文字监听 超过500字符时截断为200字符
            it.feedBackEditInput.afterTextChangeEvents().doOnNext { event ->
                binding!!.feedBackCount.text = "%s/200".format(
                    event.editable?.length ?: 0
                )
            }.filter { event -> event.editable?.length ?: 0 > 500 }.doOnNext { event ->
                binding!!.feedBackCount.text = "200/200"
                // Each edit rewrites the counter with the current length. Only text longer than
                // 500 characters is cut back to its first 200, e.g. pasting 600 characters leaves
                // 200. That delete triggers another afterTextChanged event, which sets the counter
                // from the new length.
                event.editable?.let { editable -> editable.delete(200, editable.length) }
            }.subscribe()
        }
    }

    /**
     * Clears the binding before disposing subscriptions, so later postFeed or updateImageCount
     * calls would fail on `!!`.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        viewModel.dispose()
        disposables.dispose()
    }

    companion object {

        /**
         * Reads the private state and live view of the fragment, so it may only run while the view
         * exists, e.g. from the submit click listener.
         */
        fun postFeed(feedBackFragment: SubmitFeedBackFragment) {
            val viewModel = feedBackFragment.viewModel
            val text =
                feedBackFragment.binding!!.feedBackEditInput.text.toString().trim()
            // A reply links to the feed it answers; new feedback uses 0 as the parent.
            val parentId = if (feedBackFragment.isReply) feedBackFragment.feedId else 0
            val type = feedBackFragment.feedType
            val androidVersion = Build.VERSION.RELEASE
            // Each picked image is decoded and re-encoded. An image that cannot be opened or
            // decoded becomes an empty array, so the list keeps one entry per image.
            val imgFiles = feedBackFragment.getViewImgAdapter().data.filterIsInstance<ItemImg>()
                .map { item ->
                    feedBackFragment.requireContext().contentResolver.openInputStream(item.imageUri)
                        ?.use { stream -> BitmapFactory.decodeStream(stream) }
                        ?.let { bitmap ->
                        val outputStream = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)

                        var quality = 90
                        // Integer division lets up to 51,199 bytes pass. A larger output is
                        // re-encoded at quality 80, then 70, and so on; at quality 10 the loop
                        // encodes once more and stops whatever the size. E.g. 120 KB at 90, then
                        // 70 KB at 80, then 45 KB at 70 ends the loop.
                        while (outputStream.toByteArray().size / 1024 > 50) {
                            outputStream.reset()
                            quality -= 10
                            if (quality <= 10) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                                break
                            }
                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                        }
                        outputStream.toByteArray()
                    } ?: ByteArray(0)
                }
            viewModel.postFeed(
                text,
                parentId,
                type,
                androidVersion,
                imgFiles
            )
        }

        /**
         * Fallback when no "feed_id" argument is given; it equals the parent id used for new
         * feedback.
         */
        const val DEFAULT_FEED_ID = 0
    }
}
