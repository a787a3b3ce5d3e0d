// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (AndroidX viewpager2): ViewPager2 pages that are fragments, each put into its page's container once the page is attached.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentStateAdapter.PageHolder> {
    private final FragmentManager mFragmentManager;
    private final Lifecycle mLifecycle;

    /** One page: an empty frame with its own id that the page's fragment is added to. */
    public static final class PageHolder extends RecyclerView.ViewHolder {
        final FrameLayout container;

        PageHolder(FrameLayout container) {
            super(container);
            this.container = container;
        }
    }

    public FragmentStateAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager(), activity.getLifecycle());
    }

    public FragmentStateAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        mFragmentManager = fragmentManager;
        mLifecycle = lifecycle;
        super.setHasStableIds(true);
    }

    public abstract Fragment createFragment(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setSaveEnabled(false);
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(container);
    }

    @Override
    public final void onBindViewHolder(final PageHolder holder, int position) {
        final long itemId = getItemId(position);
        if (holder.container.isAttachedToWindow()) {
            placeFragment(holder, itemId);
            return;
        }
        holder.container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                placeFragment(holder, itemId);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Adds the page's fragment (tag "f" + item id) to the page's frame, or moves its view there. */
    private void placeFragment(PageHolder holder, long itemId) {
        if (mFragmentManager.isDestroyed() || !containsItem(itemId)) {
            return;
        }
        String tag = "f" + itemId;
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = createFragment((int) itemId);
            mFragmentManager.beginTransaction().add(holder.container.getId(), fragment, tag)
                    .commitNowAllowingStateLoss();
            return;
        }
        View view = fragment.getView();
        if (view != null && view.getParent() != holder.container) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            holder.container.removeAllViews();
            holder.container.addView(view);
        }
    }

    /**
     * This stub only clears the frame's views, so the fragment stays added to the manager under
     * its tag; the library's adapter saves that fragment's state and removes it when its page is
     * recycled.
     */
    @Override
    public void onViewRecycled(PageHolder holder) {
        holder.container.removeAllViews();
    }
}
