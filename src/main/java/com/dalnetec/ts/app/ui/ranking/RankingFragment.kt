/*
 * Shows a pager of ranking lists with one tab per ranking type, loaded through RankingViewModel.
 * onViewCreated asks the view model for the type list and subscribes to its typeSubject. Each
 * emitted resource reaches setupPager on the main thread. setupPager switches the StatusPresenter
 * view, fills RankingPagerAdapter, rebuilds the custom tab views and moves to the tab whose type
 * matches the "type" argument.
 */
package com.dalnetec.ts.app.ui.ranking

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.dalnetec.ts.app.BaseVbFragment
import com.dalnetec.ts.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.RankDataRepository
import app.ui.binding.RankingTypeBinding
import domain.ComponentLoading
import domain.ComponentResource
import domain.ErrorState
import domain.FeedListEnd
import domain.SuccessState
import v5.GlideRequestOptions
import model.RankingType
import ui.status.StatusPresenter

class RankingFragment : BaseVbFragment<RankingTypeBinding>() {
    /**
     * Built on first use, so one instance outlives view recreations; onDestroyView clears it and
     * onViewCreated requests again.
     */
    val mViewModel by lazy {
        RankingViewModel(RankDataRepository(AppStores.coreStore))
    }

    lateinit var mStateHelper: StatusPresenter

    override fun getPageName(): String = "ranking"

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RankingTypeBinding {
        return RankingTypeBinding.bind(inflater.inflate(R.layout.ts_ranking_frag, parent, false))
    }

    /**
     * Starts with no items, so the pager shows no pages until a successful, non-empty type list
     * arrives.
     */
    private val mRankingAdapter by lazy {
        RankingPagerAdapter(childFragmentManager, 1).apply {
            items = emptyList()
        }
    }

    /**
     * Read once from the arguments set by newInstance, with orEmpty covering a missing argument.
     */
    private val mType: String by lazy {
        arguments?.getString("type").orEmpty()
    }

    private val mTabListener by lazy { RankingTabListener(this@RankingFragment) }

    /**
     * Does nothing for a null view; requireContext means it only works while the fragment is
     * attached.
     */
    fun AppCompatImageView?.tintIcon(@ColorRes iconColor: Int) {
        this?.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), iconColor))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.requestRankingTypeList()

        // observeOn(AndroidSchedulers.mainThread()) posts each item through the main Handler, so
        // even an immediate emission reaches setupPager only after this method has assigned
        // mStateHelper and the pager adapter below.
        addDisposables(mViewModel.typeSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(::setupPager))

        binding!!.apply {
            toolbar.title = getString(R.string.ranking)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            toolbar.setNavigationOnClickListener(RankingFragmentClickListener(this@RankingFragment, 0))

            // The empty and error views are only configured here and shown when setupPager asks;
            // retry and toolbar navigation share one listener class, told apart by 1 and 0.
            mStateHelper = StatusPresenter(statusLayout).apply {
                showEmptyWithDesc(R.drawable.img_page_empty, getString(R.string.state_list_empty))
                showErrorWithRetry(getString(R.string.state_error_hint),
                        RankingFragmentClickListener(this@RankingFragment, 1))
            }

            // 将TabLayout和ViewPager进行绑定
            tabLayout.setupWithViewPager(pager, true)
            // With autoRefresh true the TabLayout follows the pager's adapter, so setting it after
            // setupWithViewPager still builds the tabs, and each notifyDataSetChanged rebuilds
            // them.
            pager.adapter = mRankingAdapter
        }
    }

    /**
     * Loading and FeedListEnd change nothing, and success with null data is ignored. Success with
     * an empty list shows the empty view, and a non-empty list replaces the adapter items. The tab
     * styling and selection below run for every state, over whatever items the adapter already
     * holds.
     */
    private fun setupPager(rs: ComponentResource<List<RankingType>>) {
        val data: List<RankingType>? = rs.data
        // 站位
        if (rs.state == ComponentLoading || rs.state == FeedListEnd) {

        } else if (rs.state == SuccessState) {
            data?.let {
                if (data.isEmpty()) {
                    mStateHelper.showEmpty()
                } else {
                    mRankingAdapter.items = data
                    // This rebuilds the TabLayout's tabs, which is why the loop below sets the
                    // custom views again.
                    mRankingAdapter.notifyDataSetChanged()
                    mStateHelper.showContent()
                }
            }
        } else if (rs.state is ErrorState) {
            mStateHelper.showError()
        }

        // 设置默认的tab
        for (index in 0 until mRankingAdapter.items.size) {
            binding!!.apply {
                val tab = tabLayout.getTabAt(index)
                tab?.apply {
                    setCustomView(R.layout.ts_item_ranking_tab)
                    customView?.let { tabView ->
                        val rankingTab = tabView.findViewById<TextView>(R.id.item_ranking_tab)!!
                        val tabRoot = tabView.findViewById<View>(R.id.item_ranking_tab_group)!!

                        val rankingIcon =
                                tabView.findViewById<AppCompatImageView>(R.id.item_ranking_icon)

                        if (index == 0) {
                            rankingTab.setTextColor(Color.parseColor("#68AA6E"))
                            tabRoot.setBackgroundResource(R.drawable.bg_tab_ranking_checked)
                            rankingIcon.tintIcon(R.color.colorAccent)
                        } else {
                            rankingTab.setTextColor(Color.parseColor("#333333"))
                            tabRoot.setBackgroundResource(R.drawable.bg_tab_ranking_unchecked)
                            rankingIcon.tintIcon(R.color.tab_tint_color)
                        }

                        // 设置icon
                        Glide.with(requireContext())
                                .asDrawable()
                                .load(R.color.colorAccent)
                                .transition(GlideRequestOptions.defaultTransition())
                                .into(rankingIcon)
                        // 设置标题
                        rankingTab.apply { text = mRankingAdapter.items[index].name }
                    }
                }
            }
        }

        // 设置排行榜tab监听器
        binding!!.tabLayout.removeOnTabSelectedListener(mTabListener)
        // mTabListener is one lazy instance, so removing it first keeps a single registration
        // across repeated emissions.
        binding!!.tabLayout.addOnTabSelectedListener(mTabListener)

        // 通过type做条件过滤，定位到对应的tab
        mRankingAdapter.items.apply {
            // indexOfFirst gives -1 when no ranking type equals the "type" argument, and 0 for the
            // first tab, which the pager already shows. Only a positive index moves the pager.
            val index = indexOfFirst { it.type == mType }
            // 因为0就是默认的，TabLayout正常，所以index > 0的时候才进行定位
            if (index > 0) {
                // Example: with types a, b and c and mType equal to c, index is 2, so the pager
                // scrolls to the third tab.
                binding!!.pager.setCurrentItem(index, true)
            }
        }
    }

    companion object : navigation.BookDetailNavigator {
        /** A ranking page that opens on the tab whose type is rankingType, if there is one. */
        fun newInstance(rankingType: String) = RankingFragment().apply {
            arguments = bundleOf("type" to rankingType)
        }
    }
}
