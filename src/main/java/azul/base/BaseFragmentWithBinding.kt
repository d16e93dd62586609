/*
 * Base fragment that inflates a data-binding layout, hands loading and error events from its view
 * model to the hosting BaseActivityWithBinding, and passes connectivity changes on. The binding
 * exists only between onCreateView and onDestroyView. onViewCreated runs the subclass's onCreated
 * hook before subscribing, so the view model and connectivityLiveData must be ready by then. If
 * the host is not a BaseActivityWithBinding, loading and error events are ignored.
 */
package azul.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import azul.storage.sharedpreferences.PreferencesManager
import azul.utils.ConnectivityLiveData

import com.google.gson.Gson

abstract class BaseFragmentWithBinding<V : ViewDataBinding> : BaseFragment() {

    protected var _binding: V? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: V get() = _binding!!
    lateinit var preferencesManager: PreferencesManager

    lateinit var connectivityLiveData: ConnectivityLiveData

    protected abstract fun getLayoutRes(): Int

    protected abstract fun onCreated()

    protected abstract fun getViewModel(): BaseViewModel?

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Gson()
        _binding =
            DataBindingUtil.inflate<V>(
                inflater,
                getLayoutRes(),
                container,
                false
            )

        return _binding!!.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // unbind removes the binding's listeners, and nulling the field stops the fragment from
        // keeping the destroyed view.
        _binding!!.unbind()
        _binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCreated()

        getViewModel()?.let {
            // Observed with the fragment as owner, not viewLifecycleOwner, so these observers stay
            // active until the fragment is destroyed, unlike the connectivity observer.
            it.showLoading.observe(this) { state ->
                onShowProgress(state)
            }
            it.baseErrorDialog.observe(this) { error ->
                handleError(error)
            }
        }

        connectivityLiveData.observe(viewLifecycleOwner) { connectionState ->
            connectionState?.let {
                onNetworkAvailable(connectionState)
                getViewModel()?.let {
                    it._isNetworkAvailable.postValue(connectionState)
                }
            }
        }

        // Unlike the activity, a missing current value triggers nothing here.
        connectivityLiveData.value?.let {
            onNetworkAvailable(it)
        }
    }

    fun onShowProgress(state: Boolean?) {
        when (activity) {
            is BaseActivityWithBinding<*> -> {
                (activity as BaseActivityWithBinding<*>).showLoader(state)
            }
        }
    }

    private fun handleError(error: Throwable?) {
        when (activity) {
            is BaseActivityWithBinding<*> -> {
                (activity as BaseActivityWithBinding<*>).handleError(error)
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to each connectivity value.
     */
    open fun onNetworkAvailable(status: Boolean) {
    }
}
