package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base of the app's fragments. The layout is [getLayoutId], by default found from the class name
 * (HabitsProgressFragment -> fragment_habits_progress). Once the view is made the hooks run
 * (initView, initViews, initData, initListener); a fragment with @Subscribe methods that has not
 * registered itself is registered with EventBus while its view lives.
 */
abstract class BaseFragment<VB> : Fragment() {

    lateinit var rootView: View
    private var registeredHere = false

    open fun getLayoutId(): Int = BaseActivity.layoutFor(requireContext(), javaClass.simpleName, "Fragment", "fragment_")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViews()
        initData()
        initListener()
        val subscribes = javaClass.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) }
        if (subscribes && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
            registeredHere = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (registeredHere) {
            EventBus.getDefault().unregister(this)
            registeredHere = false
        }
    }

    open fun initView() {}

    open fun initViews() {}

    open fun initData() {}

    open fun initListener() {}
}
