/*
 * Base for a cached ad record: holds its loading state and elapsedRealtime load time, and judges
 * staleness against a fifty-minute lifetime.
 */
package group.deny.ad.admob

import android.os.SystemClock
import java.util.concurrent.TimeUnit

// 广告加载超过 50 分钟视为过期
abstract class AdEntry constructor(var state: LoadingState,
                                   val loadedAt: Long) {
    fun isExpired() = SystemClock.elapsedRealtime() - loadedAt > TimeUnit.MINUTES.toMillis(50) || state == LoadingState.FAILED
    fun isLoaded() = SystemClock.elapsedRealtime() - loadedAt <= TimeUnit.MINUTES.toMillis(50) && state == LoadingState.LOADED
}
