package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.lang.reflect.ParameterizedType

/**
 * Base of the app's screens. Java screens extend it raw and call setContentView themselves.
 * Kotlin screens name a binding class (its static inflate(LayoutInflater) makes [binding]) or
 * Any, whose layout is found from the class name (RankDetailsActivity -> activity_rank_details);
 * then the hooks run in the order initView, initData, setupViews, loadData.
 */
abstract class BaseActivity<VB : Any> : AppCompatActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = javaClass.genericSuperclass as? ParameterizedType ?: return
        val bindingClass = type.actualTypeArguments[0] as Class<*>
        if (bindingClass == Any::class.java) {
            setContentView(layoutFor(this, javaClass.simpleName, "Activity", "activity_"))
        } else {
            @Suppress("UNCHECKED_CAST")
            binding = bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
            setContentView(bindingClass.getMethod("getRoot").invoke(binding) as View)
        }
        initView()
        initData()
        setupViews()
        loadData()
    }

    open fun initView() {}

    open fun initData() {}

    open fun setupViews() {}

    open fun loadData() {}

    companion object {
        /** "RankDetailsActivity" with suffix "Activity" and prefix "activity_" -> activity_rank_details. */
        fun layoutFor(context: android.content.Context, className: String, suffix: String, prefix: String): Int {
            val name = prefix + className.removeSuffix(suffix).replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
            return context.resources.getIdentifier(name, "layout", context.packageName)
        }
    }
}
