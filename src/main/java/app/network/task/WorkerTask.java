/*
 * Named runnable whose kind selects what run does with the payload, so the payload's type must
 * match the kind or the cast in run fails. Kind 0 cancels every task registered with a
 * TaskManager, 1 runs a DeferredTask, 2 runs a QueuedRunnable, 3 runs cleanup for the
 * CommandExecutor held by a DispatchRunnable, 4 deletes a set of files, 5 updates the template
 * cache, and 6 reloads stored version info and then refreshes a TemplateManager. Any other kind
 * runs the payload as a plain Runnable.
 */
package app.network.task;

import app.command.CommandExecutor;
import app.core.AppDatabaseHolder;
import app.runnables.CatalogAdapter;
import app.dispatch2.DispatchRunnable;
import app.holder.EmailUtils;
import app.holder.TemplateCache;
import app.holder.TemplateManager;
import app.holder.TemplateState;
import app.template.TemplateRecord;
import app.template.VersionInfo;
import app.thread.NamedRunnable;
import app.thread.QueuedRunnable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class WorkerTask extends NamedRunnable {
    public final Object payload;
    public final int kind;

    public WorkerTask(final int kind, final Object payload, final String name) {
        super(name);
        this.kind = kind;
        this.payload = payload;
    }

    public WorkerTask(final DispatchRunnable cmd) {
        super("cleanupCmd", 1);
        this.kind = 3;
        this.payload = cmd;
    }

    public WorkerTask(final TemplateRecord record) {
        super("updateTmplTime");
        this.kind = 5;
        this.payload = record;
    }

    public WorkerTask(final String name, final Runnable fn, final int kind) {
        super(name);
        this.kind = kind;
        this.payload = fn;
    }

    public WorkerTask(final String s, final int flag, final Object o, int kind) {
        super(s, flag);
        this.kind = kind;
        this.payload = o;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Detach every registered task, then cancel them outside the lock
                final ArrayList list = new ArrayList();
                synchronized (((TaskManager) this.payload).tasksByKey) {
                    // The registry is walked by position through keyAt, with its size read once
                    // while the lock is held.
                    for (int size = ((TaskManager) this.payload).tasksByKey.size(), i = 0; i < size; ++i) {
                        final Map map = (Map) ((TaskManager) this.payload).tasksByKey.get(((TaskManager) this.payload).tasksByKey.keyAt(i));
                        if (map != null) {
                            list.addAll(map.values());
                            // Each per-code map is emptied rather than removed, so it stays
                            // registered for tasks added later.
                            map.clear();
                        }
                    }
                    ((TaskManager) this.payload).pendingTasks.clear();
                }
                final Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ((RetryTask) iterator.next()).cancel();
                    boolean debug = ReaderViewModel.debug;
                }
                break;
            }
            case 4: {
                for (final File file : (HashSet<File>) this.payload) {
                    try {
                        // A file that fails to delete, whether by returning false or by throwing,
                        // does not stop the rest of the set.
                        file.delete();
                    } catch (Throwable t) {
                    }
                }
                break;
            }
            case 1: {
                ((DeferredTask) this.payload).run();
                break;
            }
            case 2: {
                ((QueuedRunnable) this.payload).run();
                break;
            }
            case 3: {
                CommandExecutor executor = (CommandExecutor) ((DispatchRunnable) this.payload).target;
                CommandExecutor.runCleanup(executor, 0L);
                break;
            }
            case 5: {
                // Holding TemplateState.lock serialises this update with any other code that takes
                // the same lock.
                synchronized (TemplateState.lock) {
                    TemplateCache.getInstance().update((TemplateRecord) this.payload);
                }
                break;
            }

            // The default sits before case 6, but switch matching does not depend on order, so
            // kind 6 still reaches its own case.
            default: {
                ((Runnable) this.payload).run();
                break;
            }
            case 6: {
                InputStream stream = null;

                byte[] buffer;
                try {
                    File dir = TemplateManager.getTemplateDir();
                    File file = new File(dir, "temp_pkg_info.json");
                    Long length = file.length();
                    // A missing file reports length 0, so the first test already covers it, and
                    // only after all three tests pass is the whole file read as UTF-8 JSON.
                    if (length <= 0 || !file.exists() || !file.isFile()) {
                        com.bytedance.sdk.component.utils.m_2.a("Version", "version pkg json file does not exist");
                    } else {
                        buffer = new byte[length.intValue()];
                        stream = new FileInputStream(file);
                        stream.read(buffer);
                        String content = new String(buffer, "utf-8");
                        JSONObject json = new JSONObject(content);
                        VersionInfo info = VersionInfo.fromJson(json);
                        // currentVersion is replaced only when the JSON parses into a VersionInfo,
                        // and on any failure the previous value stays.
                        if (info != null) {
                            EmailUtils.currentVersion = info;
                            com.bytedance.sdk.component.utils.m_2.a("Version", "old version read success: " + EmailUtils.currentVersion.version);
                        }
                    }
                } catch (Throwable e) {
                    // Read and parse failures are only logged, so the manager steps after the try
                    // block still run.
                    com.bytedance.sdk.component.utils.m_2.b("Version", "version init error", e);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                        }
                    }

                }

                ((AtomicBoolean) ((TemplateManager) this.payload).initializing).set(false);
                ((TemplateManager) this.payload).refresh();
                ((TemplateManager) this.payload).notifyUpdated(false);
                // Reached whatever the version read did. A CatalogAdapter is posted only when a
                // delegate exists and the r_2 check on its context passes.
                AppDatabaseHolder holder = AppDatabaseHolder.instance;
                if (holder.delegate != null && com.bytedance.sdk.component.utils.r_2.c(holder.delegate.getContext())) {
                    holder.delegate.getHandler().post(new CatalogAdapter(1, 0));
                }
                break;
            }
        }
    }
}
