/*
 * Binds a FrameLayout-rooted list layout to its RecyclerView and status layout; bind checks the
 * two ids in order and throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.NewStatusLayout;

public final class RecordListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final NewStatusLayout recordStatus;

  public RecordListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recordList,
      @NonNull NewStatusLayout recordStatus) {
    this.rootView = rootView;
    this.recordList = recordList;
    this.recordStatus = recordStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both are absent only record_list is reported, because the lookup stops at the first
      // null.
      id = R.id.record_list;
      RecyclerView recordList = (RecyclerView) com.bumptech.glide.c_2.B(id, rootView);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.record_status;
      NewStatusLayout recordStatus = (NewStatusLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (recordStatus == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new RecordListBinding((FrameLayout) rootView, recordList, recordStatus);
    }
    // Example: a missing record_status reaches here with id equal to R.id.record_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
