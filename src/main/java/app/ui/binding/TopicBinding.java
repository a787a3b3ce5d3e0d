/*
 * Binds a topic layout rooted at a CoordinatorLayout to its Toolbar, a FrameLayout, a RecyclerView
 * and a SwipeRefreshLayout. bind checks those four ids and either builds the binding or throws a
 * NullPointerException naming the first id whose result was null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class TopicBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final Toolbar toolbar;

    /**
     * Bound from R.id.topPanel cast to FrameLayout. FeedDetailBinding casts the same id to
     * AppBarLayout, so the class each layout uses under that id must match its own binding's cast,
     * or bind throws ClassCastException.
     */
    public final FrameLayout topPanel;

    public final RecyclerView topicList;

    public final SwipeRefreshLayout topicRefresh;

    /**
     * Parameter order differs from field order, with root in third place. The five parameter types
     * are distinct, so a misordered call fails to compile.
     */
    public TopicBinding(
            FrameLayout topPanel, Toolbar toolbar, CoordinatorLayout root, RecyclerView topicList, SwipeRefreshLayout topicRefresh) {
        this.root = root;
        this.toolbar = toolbar;
        this.topPanel = topPanel;
        this.topicList = topicList;
        this.topicRefresh = topicRefresh;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static TopicBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checks run toolbar, topPanel, topic_list, topic_refresh. For example, if the first
            // two are found and topic_list is null, the break leaves id at R.id.topic_list.
            id = R.id.toolbar;
            Toolbar toolbar =
                    (Toolbar) c_2.B(R.id.toolbar, rootView);
            if (toolbar != null) {
                id = R.id.topPanel;
                FrameLayout topPanel =
                        (FrameLayout) c_2.B(R.id.topPanel, rootView);
                if (topPanel != null) {
                    id = R.id.topic_list;
                    RecyclerView topicList =
                            (RecyclerView) c_2.B(R.id.topic_list, rootView);
                    if (topicList != null) {
                        id = R.id.topic_refresh;
                        SwipeRefreshLayout topicRefresh =
                                (SwipeRefreshLayout) c_2.B(R.id.topic_refresh, rootView);
                        if (topicRefresh != null) {
                            return new TopicBinding(
                                    topPanel,
                                    toolbar,
                                    (CoordinatorLayout) rootView,
                                    topicList,
                                    topicRefresh);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
