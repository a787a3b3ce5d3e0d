/*
 * Binds a reader menu rooted in a LinearLayoutCompat with six AppCompatTextView entries: add,
 * comment, detail, report, reward and share. bind resolves them in that order through a six-level
 * nested chain, stores all six with the root, and throws on the first null, naming the id being
 * tried.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class ReaderMenuBinding implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;
    public final AppCompatTextView readerMenuAdd;
    public final AppCompatTextView readerMenuComment;
    public final AppCompatTextView readerMenuDetail;
    public final AppCompatTextView readerMenuReport;
    public final AppCompatTextView readerMenuReward;
    public final AppCompatTextView readerMenuShare;

    public ReaderMenuBinding(androidx.appcompat.widget.LinearLayoutCompat rootView,
            AppCompatTextView readerMenuAdd, AppCompatTextView readerMenuComment,
            AppCompatTextView readerMenuDetail, AppCompatTextView readerMenuReport,
            AppCompatTextView readerMenuReward, AppCompatTextView readerMenuShare) {
        this.rootView = rootView;
        this.readerMenuAdd = readerMenuAdd;
        this.readerMenuComment = readerMenuComment;
        this.readerMenuDetail = readerMenuDetail;
        this.readerMenuReport = readerMenuReport;
        this.readerMenuReward = readerMenuReward;
        this.readerMenuShare = readerMenuShare;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReaderMenuBinding bind(@NonNull View rootView) {
        // Each level is entered only after the previous result was non-null, so one call reports
        // at most one missing entry; for a layout lacking both report and share, the message names
        // reader_menu_report.
        int id;
        id = R.id.reader_menu_add;
        AppCompatTextView readerMenuAdd = (AppCompatTextView) c_2.B(id, rootView);
        if (readerMenuAdd != null) {
            id = R.id.reader_menu_comment;
            AppCompatTextView readerMenuComment = (AppCompatTextView) c_2.B(id, rootView);
            if (readerMenuComment != null) {
                id = R.id.reader_menu_detail;
                AppCompatTextView readerMenuDetail = (AppCompatTextView) c_2.B(id, rootView);
                if (readerMenuDetail != null) {
                    id = R.id.reader_menu_report;
                    AppCompatTextView readerMenuReport = (AppCompatTextView) c_2.B(id, rootView);
                    if (readerMenuReport != null) {
                        id = R.id.reader_menu_reward;
                        AppCompatTextView readerMenuReward = (AppCompatTextView) c_2.B(id, rootView);
                        if (readerMenuReward != null) {
                            id = R.id.reader_menu_share;
                            AppCompatTextView readerMenuShare = (AppCompatTextView) c_2.B(id, rootView);
                            if (readerMenuShare != null) {
                                // All six entries share the AppCompatTextView type, so the
                                // compiler cannot catch a reordered argument; the order must track
                                // the constructor parameters add, comment, detail, report, reward,
                                // share.
                                return new ReaderMenuBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, readerMenuAdd, readerMenuComment, readerMenuDetail, readerMenuReport, readerMenuReward, readerMenuShare);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric id into its resource name for the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
