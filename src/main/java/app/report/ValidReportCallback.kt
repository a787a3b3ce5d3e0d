/*
 * Handles the reply to a report upload. When the response's c is null and the JSON in d has
 * "success" true, every entry in validReports is removed from ReportStore by its key. In every
 * other case the entries stay stored.
 */
package app.report

import app.guard.ErrorHandler
import app.report.model.ReportEntry
import com.facebook.f0_2
import com.facebook.x_2
import dao.ReportStore
import org.json.JSONException

class ValidReportCallback(
    val validReports: List<ReportEntry>,
    val type: Int
) : x_2 {
    override fun a(response: f0_2) {
        when(type) {
            0 ->{
                // Type 0 does nothing at all while ErrorHandler has BatchLogErrorEvent disabled.
                // Any throwable other than a JSONException is passed to ErrorHandler.handle.
                if (ErrorHandler.isDisabled(BatchLogErrorEvent::class.java)) {
                    return
                }
                try {
                    try {
                        if (response.c == null) {
                            val d = response.d
                            // If d is null, the comparison with true is false, so nothing is
                            // removed. A missing "success" key throws a JSONException, which is
                            // swallowed.
                            if (d?.getBoolean("success") == true) {
                                for (reportEntry in validReports) {
                                    ReportStore.remove(reportEntry.key)
                                }
                            }
                        }
                    } catch (exception: JSONException) {
                    }
                } catch (th: Throwable) {
                    ErrorHandler.handle(BatchLogErrorEvent::class.java, th)
                }
            }
            else -> {
                // Other types skip the ErrorHandler check, so any throwable except a JSONException
                // reaches the caller.
                try {
                    if (response.c == null) {
                        val d = response.d
                        if (d?.getBoolean("success") == true) {
                            for (reportEntry in validReports) {
                                ReportStore.remove(reportEntry.key)
                            }
                        }
                    }
                } catch (exception: JSONException) {
                }
            }
        }
    }
}
