package datasource

import com.elritix.data.BoutiqueSection
import io.reactivex.Observable

/** The featured (boutique) books, a page at a time. */
interface BoutiqueDataSource {
    fun getBoutique(gender: Int): Observable<List<BoutiqueSection>>
}
