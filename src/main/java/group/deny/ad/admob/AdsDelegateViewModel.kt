package group.deny.ad.admob

import androidx.lifecycle.o1_2
import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.bookdetail.Function1Adapter
import com.dalnetec.ts.app.ui.welfare.WelfareConsumer
import group.deny.ad.core.AdsDataRepository
import group.deny.ad.core.AdsRepository
import io.reactivex.internal.operators.flowable.b1_2
import io.reactivex.internal.operators.flowable.p_2
import io.reactivex.internal.operators.flowable.s0_2
import io.reactivex.internal.operators.flowable.u_2
import io.reactivex.internal.operators.flowable.x_2
import xf.AdConfig

class AdsDelegateViewModel(
  val pages: List<String>,
  val adRepository: AdsRepository
) : o1_2() {

  val configSubject = f0_2.m("create(...)")
  val stateSubject = f0_2.m("create(...)")
  private val mDisposable by lazy { io.reactivex.disposables.a() }

  init {
    val configFlow = (adRepository as AdsDataRepository).getAllConfigFlow()
    val mapper = Function1Adapter(20, { configs: List<AdConfig> ->
      io.reactivex.Flowable.fromIterable(configs)
    })
    val bufferSize = kg.e_2.a
    io.reactivex.internal.functions.d_2.c(bufferSize, "maxConcurrency")
    io.reactivex.internal.functions.d_2.c(bufferSize, "bufferSize")
    // 源为标量时直接映射其值，否则逐项展开
    val flattened: kg.e_2<*> = if ((configFlow as Any) is qg.f_2<*>) {
      val value = (configFlow as qg.f_2<*>).call()
      if (value == null) u_2.b else s0_2(mapper, value)
    } else {
      // bufferSize is passed both as concurrency limit and as buffer size.
      x_2(configFlow, mapper, bufferSize, bufferSize)
    }
    val mapped = b1_2(flattened, Function1Adapter(21, { config: AdConfig ->
      config.placement to pages.contains(config.placement)
    }), 1)
    val disposable = p_2(
      mapped,
      WelfareConsumer(26, { _: Pair<String, Boolean> ->
        configSubject.onNext(pages)
      }),
      io.reactivex.internal.functions.d_2.d,
      io.reactivex.internal.functions.d_2.c
    ).f()
    mDisposable.b(disposable)
  }

  override fun d() {
    // Disposes the subscription added in init.
    mDisposable.e()
  }
}
