/*
 * Shows a launch screen that either moves on to the home route after one second or, when a cached
 * promotional operation is currently in its time window, shows that operation's image with a
 * five-second skip countdown. onCreate inflates the layout, wires the two click listeners,
 * enqueues background work and runs first-launch setup. onStart reads the cached operation and
 * picks one of the two paths. navigateToHome clears the shared disposables so the countdown stops,
 * and onDestroy also drops pending handler callbacks. onCreate must get past its isTaskRoot check
 * before onStart or navigateToHome run, since both dereference disposables with !!.
 */
package com.dalnetec.ts.app.ui.splash

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.work.ExistingWorkPolicy
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.bookdetail.index.SwitchRunnable
import com.dalnetec.ts.app.ui.reader.dialog.ActionConsumer
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.ActOperationModelJsonAdapter
import app.ui.binding.SplashBinding
import dimension.DimensionUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDoOnEach
import java.util.concurrent.TimeUnit
import app.book.dao.ModelMappers
import reactive.EventStream
import app.ui.MainThread
import systembar.SystemBarUtils
import transition.ImageTransitions
import work.WorkScheduler

class SplashActivity : AppCompatActivity() {

    companion object {
        const val defaultType = 0
    }

    /**
     * Five minutes, which is 300000 ms; onCreate compares it against lastShowTime.
     */
    val adIntervalMillis = TimeUnit.MINUTES.toMillis(5)
    val handler = Handler(Looper.getMainLooper())

    /**
     * Millisecond time read with the cached operation in onStart, or 0 when nothing is cached.
     */
    var lastShowTime: Long = 0

    var presenter: SplashPresenter? = null
    var disposables: CompositeDisposable? = null

    lateinit var binding: SplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity was launched into a task that already has a root, it closes without
        // inflating anything; the return keeps binding and disposables unset, and onStart does not
        // run after a finish() in onCreate.
        if (!isTaskRoot) {
            finish()
            return
        }

        binding = SplashBinding.bind(
            layoutInflater.inflate(
                R.layout.splash_act, null, false
            )
        )
        setContentView(binding.root)

        // Type 0 (defaultType) makes the skip chronometer go home, and type 1 makes the subject
        // image open the operation's URL.
        binding.chronometer.setOnClickListener(SplashClickListener(this, defaultType))
        binding.subjectImage.setOnClickListener(SplashClickListener(this, 1))

        SystemBarUtils.setupWindow(window)

        disposables = CompositeDisposable()
        presenter = SplashPresenter(AppStores.provideSyncRepository())
        androidx.work.impl.model.f_2.d
            .beginUniqueWork("SplashFetchWorker", ExistingWorkPolicy.REPLACE, androidx.work.impl.model.f_2.f("SplashFetchWorker", null)).enqueue()
        val introPref = getSharedPreferences("app.intro.checker", MODE_PRIVATE)
        // 首次启动：保存分区配置、初始化书架，并在从桌面启动时记录已启动
        if (introPref.getInt("startNeedIntro", 0) < 2) {
            try {
                // If the resource is missing, the exception is swallowed and the rest of the setup
                // still runs.
                val booktext = getResources().getInteger(R.integer.app_section)
                WorkScheduler.getInstance().saveSection(booktext)
            } catch (e: Exception) {
            }
            androidx.work.impl.model.f_2.d
                .beginUniqueWork("InitBookShelfWorker", ExistingWorkPolicy.REPLACE, androidx.work.impl.model.f_2.f("InitBookShelfWorker", null)).enqueue()
            androidx.work.impl.model.f_2.s(emptyMap())
            val sp = getSharedPreferences("app.intro.checker", MODE_PRIVATE)
            // The value is set to 2 only for a MAIN intent with a LAUNCHER or LEANBACK_LAUNCHER
            // category, so launches from other entry points repeat this setup next time.
            if (sp.getInt("startNeedIntro", 0) != 2) {
                val intent = intent
                if (intent != null) {
                    val action = intent.action
                    if (Intent.ACTION_MAIN == action && (intent.hasCategory(Intent.CATEGORY_LAUNCHER) || intent.hasCategory(
                            Intent.CATEGORY_LEANBACK_LAUNCHER
                        ))) {
                        sp.edit().putInt("startNeedIntro", 2).apply()
                    }
                }
            }
        }
        val now = System.currentTimeMillis()
        if (now - lastShowTime > adIntervalMillis) {
            androidx.work.impl.model.f_2.d
                .beginUniqueWork("SplashActWorker", ExistingWorkPolicy.REPLACE, androidx.work.impl.model.f_2.f("SplashActWorker", null)).enqueue()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the pending one-second navigation so it cannot start the home screen after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null)
        disposables?.clear()
        presenter?.clear()
    }

    override fun onStart() {
        super.onStart()

        com.bumptech.glide.c_2.N(this)

        //没有可展示的闪屏活动时，一秒后跳转首页
        handler.postDelayed({ navigateToHome() }, 1000)

        // The cached splash operation is only considered after the first-launch flag has reached
        // 2.
        val introPref = getSharedPreferences("app.intro.checker", MODE_PRIVATE)
        if (introPref.getInt("startNeedIntro", 0) >= 2) {
            //读取缓存的闪屏活动及其缓存时间
            val coreStore = AppStores.coreStore
            val store = coreStore.preferences
            val userId = coreStore.currentUserId()
            val lang = store.j("system:lang")
            // For example, lang "en" and userId "42" give "en:act_splash:42".
            val actKey = lang + ":act_splash:" + userId
            val json = store.j(actKey)
            // A blank entry yields time 0 and no model, so the one-second navigation stays in
            // place.
            val cached: Pair<Long, ActOperationModel?> = if (json.isBlank()) {
                Pair(0L, null)
            } else {
                val model = ActOperationModelJsonAdapter((store.a_3 as CacheClient).serializer).fromJson(json)
                // The time key repeats the language prefix; with the example above it is
                // "en:en:act_splash:42:time".
                val time = store.i(lang + ":" + actKey + ":time")
                Pair(time, model)
            }
            val act_operation = Pair(cached.first, cached.second?.let { ModelMappers.toActOperation(it) })
            lastShowTime = act_operation.first
            val operation = act_operation.second
            operation.toString()
            // startTime and endTime are in seconds and are scaled to milliseconds, so startTime
            // 100 is compared as 100000 ms; both bounds are exclusive.
            if (operation != null && operation.startTime * 1000L < System.currentTimeMillis() &&
                operation.endTime * 1000L > System.currentTimeMillis()
            )
            {
                // Cancels the one-second navigation so the splash stays for the countdown.
                handler.removeCallbacksAndMessages(null)
                // SplashClickListener reads this tag to find the operation when the image is
                // tapped.
                binding.subjectImage.setTag(R.id.splash_subject_image, operation)
                binding.normalViewport.setVisibility(View.GONE)
                binding.splashViewport.setVisibility(View.VISIBLE)
                // getRealSize reports the full display, including system bar areas.
                val defaultDisplay = (this.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay
                val point = Point()
                defaultDisplay.getRealSize(point)
                val screenWidth = point.x
                val defaultDisplay1 = (this.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay
                val point1 = Point()
                defaultDisplay1.getRealSize(point1)
                val screenHeight = point1.y
                //屏幕在 9:16 图片下方还有足够高度时才显示底部 logo
                val isFullScreen: Boolean = screenHeight - screenWidth * 16 / 9 > DimensionUtils.dpToPx(118f)
                binding.logoBottom.visibility = if (isFullScreen) View.VISIBLE else View.GONE
                if (!isFullScreen) {
                    //否则图片铺满屏幕高度
                    val params = binding.subjectImage.layoutParams
                    // Without room for the logo, the image is stretched to the full screen height.
                    params.height = screenHeight
                    binding.subjectImage.layoutParams = params
                }
                // The listener shows the skip chronometer only after the image has loaded.
                com.bumptech.glide.Glide.with(this).load(operation.image)
                    .listener(SplashImageListener(this))
                    .transition(ImageTransitions.defaultTransition())
                    .into(binding.subjectImage)

                //五秒倒计时，结束后跳转首页
                val timer = EventStream.ticks(5L, TimeUnit.SECONDS)
                    .observeOn(MainThread.scheduler())
                val ticking = FlowableDoOnEach(
                    timer,
                    ActionConsumer(24,
                        { time: Any ->
                            val countdown = 5 - time as Long
                            // At zero the chronometer is disabled, so it cannot be tapped while
                            // the stream completes.
                            if (countdown == 0.toLong()) {
                                binding.chronometer.isEnabled = false
                            }
                            binding.chronometer.text = getString(
                                R.string.splash_skip,
                                countdown
                            )
                        }),
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
                )
                // The outer wrapper runs SwitchRunnable(this, 4) as the completion action of the
                // countdown stream.
                val chronometerDisposable = FlowableDoOnEach(ticking, Functions.emptyConsumer(), Functions.emptyConsumer(), SwitchRunnable(this, 4), Functions.EMPTY_ACTION).subscribe()
                // Keeping the subscription here lets navigateToHome, onDestroy and the image click
                // cancel the countdown.
                disposables!!.add(chronometerDisposable)
            }
        }
    }

    /**
     * Callers include the handler runnable and the chronometer click; the lock is held on this
     * activity.
     */
    @Synchronized
    fun navigateToHome() {
        // Stops the countdown first so its completion action does not run after the move.
        disposables!!.clear()
        val uri = Uri.Builder()
            .authority(getString(R.string.navigation_uri_host))
            .path("home")
            .scheme(getString(R.string.navigation_uri_scheme))
            .build()
        val intent = Intent("elritix.intent.action.NAVIGATION", uri)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Limits the implicit navigation intent to this app's own activities; CATEGORY_DEFAULT is
        // required for startActivity to match an implicit intent.
        intent.setPackage(packageName)
        startActivity(intent)

        // Removes the splash from the back stack.
        finish()
    }
}
