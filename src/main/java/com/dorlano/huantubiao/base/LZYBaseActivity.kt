package com.dorlano.huantubiao.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar

/**
 * Base Activity 基类，提供 ViewBinding 与通用初始化能力。
 *
 * 职责：
 * 1. 持有 ViewBinding，将绑定细节封装在子类之外
 * 2. 提供 initViews() 钩子，在内容视图设置完成后调用
 * 3. Toolbar 标题默认隐藏
 * 4. 提供 applyImmersionBar() 统一的沉浸式状态栏配置
 * 5. 预置 launch() 静态跳转方法
 *
 * 用法示例：
 * ```
 * class MainActivity : LZYBaseActivity<ActivityMainBinding>() {
 *     override fun createBinding() = ActivityMainBinding.inflate(layoutInflater)
 *     override fun initViews() {
 *         /* ... */
 *     }
 * }
 * ```
 *
 * @param VB 子 activity 的 ViewBinding 类型
 */
abstract class LZYBaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * ViewBinding 实例。仅在 onCreate 中由 createBinding() 赋值。
     */
    private lateinit var binding: VB

    /**
     * Toolbar 实例。由子类覆盖 getToolbar() 提供。
     */
    private var toolbar: Toolbar? = null

    /**
     * 创建 ViewBinding 实例。必须由子类实现，
     * 一般使用 `xxxBinding.inflate(layoutInflater)` 形式。
     */
    abstract fun createBinding(): VB

    /**
     * 视图初始化钩子。在 setContentView 完成后调用，
     * 适合配置 RecyclerView Adapter、setOnClickListener、ViewModel 观察等操作。
     */
    abstract fun initViews()

    /**
     * Toolbar 标题默认隐藏。
     *
     * @return Toolbar 实例，null 表示不使用 Toolbar
     */
    open fun getToolbar(): Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 1. 创建并绑定 ViewBinding，将 root view 设为 Activity 内容
        binding = createBinding()
        // binding is assigned before setContentView and before initViews, so subclasses can use it
        // there.
        setContentView(binding.root)
        // 2. 应用沉浸式状态栏（ImmersionBar）
        applyImmersionBar(immersionEnabled = true)
        // 3. 配置 Toolbar（标题隐藏）
        toolbar = getToolbar()
        // getToolbar runs after setContentView, so an override can return a view from the binding.
        // When it returns null, no ActionBar is set up.
        toolbar?.apply { setupActionBar() }
        // 4. 执行子类自定义初始化
        initViews()
    }

    // ========== Toolbar 配置 ==========

    /**
     * 配置 Toolbar 使其作为 ActionBar，并将标题设为 null。
     */
    private fun setupActionBar() {
        // setSupportActionBar shows the activity label by default, so the title is cleared right
        // after it.
        setSupportActionBar(toolbar)
        // 将 ActionBar 标题设为 null
        supportActionBar?.title = null
    }

    // ========== 沉浸式状态栏 ==========

    /**
     * 应用沉浸式状态栏配置：透明状态栏。
     *
     * @param immersionEnabled 是否启用沉浸式，false 则不做处理
     */
    fun applyImmersionBar(immersionEnabled: Boolean) {
        // Called from onCreate with true. Passing false leaves the status bar unchanged.
        if (immersionEnabled) {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .init()
        }
    }

    // ========== 屏幕尺寸查询 ==========

    /**
     * 获取屏幕宽度（像素）。
     */
    @Suppress("DEPRECATION")
    fun getScreenWidth(): Int {
        val metrics = DisplayMetrics()
        // These are the default display's pixel sizes, following the current rotation. In
        // multi-window they are not the window's size.
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    /**
     * 获取屏幕高度（像素）。
     */
    @Suppress("DEPRECATION")
    fun getScreenHeight(): Int {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    // ========== 通用跳转方法 ==========

    companion object {
        /**
         * 跳转到指定 Activity，携带可选 Bundle 参数。
         *
         * 用法示例：
         * ```
         * LZYBaseActivity.launch<MainActivity>(context, bundle)
         * ```
         *
         * @param T 目标 Activity 类型
         * @param context 上下文
         * @param bundle 可选参数包
         */
        inline fun <reified T : LZYBaseActivity<*>> launch(
            context: Context,
            bundle: Bundle? = null
        ) {
            // reified T supplies the target class at the call site. A null bundle starts the
            // activity with no extras.
            val intent = Intent(context, T::class.java)
            bundle?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }
    }
}
