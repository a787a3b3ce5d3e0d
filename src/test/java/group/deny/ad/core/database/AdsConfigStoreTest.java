/*
 * Works directly on the AdsConfigDao of a LocalProvider's database, opened on a single-thread
 * executor before each test. One test inserts configs and reads them per user, then deletes one
 * user's rows. The other runs the DAO's shared update statement and checks the result per page: it
 * takes one off showNum and stamps lastShowTime. The config helper varies only id, user, page and
 * showNum, and all DAO work goes through onIo.
 */
package group.deny.ad.core.database;

import static org.junit.Assert.assertEquals;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad config store: what the ad repository saves per user and what each shown ad consumes. */
@RunWith(RobolectricTestRunner.class)
public class AdsConfigStoreTest {

    /**
     * Every DAO call in this class goes through this one thread.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private AdsConfigDao dao;

    @Before
    public void openDatabase() throws Exception {
        // A new LocalProvider is built for each test, on the io thread.
        dao = onIo(() -> new LocalProvider(RuntimeEnvironment.getApplication()).getDatabase().adsConfigDao());
    }

    @After
    public void stopIo() {
        io.shutdown();
    }

    @Test
    public void savesPerUserAndReplacesTheSameConfig() throws Exception {
        List<AdsConfigEntity> mine = onIo(() -> {
            dao.getInsertionAdapter().insert(config("a1", 7, "reader", 3));
            // Same id and user as the row before, with showNum 5; the later assertion expects a
            // single a1 row holding 5, so the insert replaces the row.
            dao.getInsertionAdapter().insert(config("a1", 7, "reader", 5));
            // Same id for user 8; user 7 still has two rows (a1 and a2), so rows are told apart by
            // user as well as by id.
            dao.getInsertionAdapter().insert(config("a1", 8, "reader", 1));
            dao.getInsertionAdapter().insert(config("a2", 7, "shelf", 2));
            return dao.getAllByUserId(7);
        });
        assertEquals(2, mine.size());
        assertEquals(5, byId(mine, "a1").getShowNum());

        List<AdsConfigEntity> left = onIo(() -> {
            // Removes both of user 7's rows, leaving only user 8's a1 row.
            dao.deleteByUserId(7);
            // Gathers what is left for both users into one list.
            List<AdsConfigEntity> rows = new ArrayList<>(dao.getAllByUserId(7));
            rows.addAll(dao.getAllByUserId(8));
            return rows;
        });
        assertEquals(1, left.size());
        assertEquals(8, left.get(0).getUserId());
    }

    @Test
    public void aShownAdConsumesOneShowOfItsPageOnly() throws Exception {
        List<AdsConfigEntity> rows = onIo(() -> {
            dao.getInsertionAdapter().insert(config("a1", 7, "reader", 2));
            dao.getInsertionAdapter().insert(config("a2", 7, "shelf", 2));
            dao.getInsertionAdapter().insert(config("a3", 7, "store", 0));
            // Page "reader" for user 7 at time 1000: a1 goes from 2 to 1 and its lastShowTime
            // becomes 1000, while a2 on "shelf" keeps 2.
            consume("reader", 7, 1000L);
            // a3 starts at 0 and ends at -1, so the update does not stop at zero.
            consume("store", 7, 2000L);
            return dao.getAllByUserId(7);
        });
        assertEquals(1, byId(rows, "a1").getShowNum());
        assertEquals(1000L, byId(rows, "a1").getLastShowTime());
        assertEquals(2, byId(rows, "a2").getShowNum());
        assertEquals(-1, byId(rows, "a3").getShowNum());
    }

    /** Runs the shared update in the order that AdConfigQuery gives: lastShowTime, page, userId. */
    private void consume(String page, int userId, long now) {
        // The statement is borrowed from the DAO's shared statement, bound by position, run, and
        // handed back.
        SupportSQLiteStatement statement = dao.getSharedStatement().acquire();
        statement.bindLong(1, now);
        statement.bindString(2, page);
        statement.bindLong(3, userId);
        statement.executeUpdateDelete();
        dao.getSharedStatement().release(statement);
    }

    private static AdsConfigEntity config(String id, int userId, String page, int showNum) {
        // Only id, user, page (passed twice) and showNum change between configs; every other field
        // is fixed.
        return new AdsConfigEntity(id, userId, "admob", page, page, "", 0, showNum, 0, 0L, 10, 1, 1, 1, 0, "day", 1);
    }

    private static AdsConfigEntity byId(List<AdsConfigEntity> rows, String id) {
        for (AdsConfigEntity row : rows) {
            if (row.getId().equals(id)) {
                return row;
            }
        }
        // Fails the test, naming the id, when no row has it.
        throw new AssertionError("no config " + id);
    }

    private <T> T onIo(Callable<T> work) throws Exception {
        // Blocks until the work ends on the io thread; a failure inside comes back from get()
        // wrapped in an ExecutionException.
        return io.submit(work).get();
    }
}
