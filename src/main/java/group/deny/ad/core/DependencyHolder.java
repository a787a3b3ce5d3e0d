/*
 * Holds five untyped slots that each build method reads as different types. buildSession casts
 * them to a session view model's account, id set, two strings and auth options. buildReport casts
 * them to a report's type, label, frames, priority and overflow count. get() treats each slot as a
 * b_2 whose get() supplies one ad part. The caller fills the slots for one use before calling the
 * matching method, since a slot of the wrong type fails with ClassCastException.
 */
package group.deny.ad.core;

import android.accounts.Account;

import zalrinix.EmptyAuthOptions;

import collection.SelectedIdSet;

import com.google.android.datatransport.runtime.dagger.internal.b_2;

import components.AdComponents;

import java.util.List;

import report.Priority;
import report.Report;

import session.BindOrLoginEmailViewModel;

import sources.AdSource;

import tasks.BookDetailViewModel;
import tasks.Task;

import tracking.AdTracker;

import app.core.Helpers;

public final class DependencyHolder implements b_2 {
    public Object account;
    public Object type;
    public Object label;
    public Object frames;
    public Object priority;

    /** The ads store's preferences (the update time of each user's configs), in the app's key-value store. */
    private final androidx.work.impl.model.c_2 preferences = new androidx.work.impl.model.c_2();

    public final androidx.work.impl.model.c_2 getPreferences() {
        return preferences;
    }

    /**
     * Variant 4 prefills priority with EmptyAuthOptions.INSTANCE for buildSession; any other value
     * leaves every slot null.
     */
    public DependencyHolder(int variant) {
        if (variant != 4) {
            return;
        }
        priority = EmptyAuthOptions.INSTANCE;
    }

    public final BindOrLoginEmailViewModel buildSession() {
        return new BindOrLoginEmailViewModel((Account) account, (SelectedIdSet) type, (String) label, (String) frames, (EmptyAuthOptions) priority);
    }

    /**
     * Only type, frames and account are checked, so label and priority may stay null. With type
     * and frames both null, the message reads "Missing required properties: type frames".
     */
    public final Report buildReport() {
        String missing;
        if ((String) type == null) {
            missing = " type";
        } else {
            missing = "";
        }
        if ((List) frames == null) {
            missing = missing.concat(" frames");
        }
        if ((Integer) account == null) {
            missing = Helpers.concat(missing, " overflowCount");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new Report((String) type, (String) label, (List) frames, (Priority) priority, (Integer) account);
    }

    /**
     * Reads the account slot as the report's overflow count, giving 0 while it is unset.
     */
    public final int getOverflowCount() {
        Integer overflowCount = (Integer) this.account;
        return overflowCount != null ? overflowCount.intValue() : 0;
    }

    @Override
    public final Object get() {
        // The slot order matches the AdComponents constructor arguments, and an unset slot fails
        // here with NullPointerException.
        AdSource firstSource = (AdSource) ((b_2) account).get();
        AdSource secondSource = (AdSource) ((b_2) type).get();
        AdTracker tracker = (AdTracker) ((b_2) label).get();
        Task task = (Task) ((b_2) frames).get();
        BookDetailViewModel viewModel = (BookDetailViewModel) ((b_2) priority).get();
        return new AdComponents(firstSource, secondSource, tracker, task, viewModel);
    }

    public DependencyHolder() {
    }
}
