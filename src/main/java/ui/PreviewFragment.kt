/*
 * Shows one image, given by URL, as a page of the preview pager. newInstance stores the URL in the
 * arguments, onAttach copies it into mUrl, and onViewCreated loads it into the bound photo view
 * with Glide and adds a long-click listener. The binding exists only between onCreateView and
 * onDestroyView. Lifecycle and visibility callbacks also report to the analytics fragment tracker.
 */
package ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ui.binding.PhotoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.dalnetec.ts.app.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PreviewFragment : Fragment() {
    /**
     * Set only in onAttach when arguments exist, so a fragment made without arguments throws
     * UninitializedPropertyAccessException in onViewCreated.
     */
    lateinit var mUrl: String

    var binding: PhotoBinding? = null

    companion object {
        fun newInstance(url: String): PreviewFragment {
            val fragment = PreviewFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arguments = this.arguments
        if (arguments != null) {
            // Falls back to an empty string when the url key is absent.
            val string = arguments.getString("url", "")
            this.mUrl = string
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToRoot leaves adding the root to the container to the fragment
        // manager.
        val photoBinding = PhotoBinding.bind(inflater.inflate(R.layout.cqsc_preview_frag, container, false))
        this.binding = photoBinding
        return photoBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment holding the destroyed view, and binding!! after
        // this point would throw.
        this.binding = null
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
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // CENTER shows the image at its own size, centered, with no scaling.
        this.binding!!.photoView.scaleType = ImageView.ScaleType.CENTER
        this.binding!!.photoView.setOnLongClickListener(SubmitFeedBackImageListener())
        val requestBuilder = Glide.with(requireContext()).load(this.mUrl).dontAnimate() as RequestBuilder<*>
        requestBuilder.into(this.binding!!.photoView)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
