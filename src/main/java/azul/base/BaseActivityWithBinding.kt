/*
 * Base activity that inflates a data-binding layout chosen by the subclass. It connects the view
 * model's loading and error LiveData to a full-screen progress dialog and an error popup, and
 * passes connectivity changes on. onCreate first calls onCreateBase, which runs the platform
 * onCreate and builds the loader dialog. It then sets the content view and calls the subclass's
 * onCreated hook, and only after that subscribes to the view model and connectivityLiveData, so
 * both must be ready when onCreated returns. handleError turns InternalException subtypes into
 * localized messages shown through BeautifulDialog.
 */
package azul.base

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import azul.checker.dialog.BeautifulDialog
import azul.checker.dialog.Position
import azul.checker.dialog.Type
import azul.checker.dialog.description
import azul.checker.dialog.hideNegativeButton
import azul.checker.dialog.onPositive
import azul.checker.dialog.position
import azul.checker.dialog.title
import azul.checker.dialog.type
import azul.network.base.InternalException
import azul.storage.sharedpreferences.PreferencesManager
import azul.utils.ConnectivityLiveData
import azul.vpn.android.R

import io.nekohasekai.sagernet.ui.ThemedActivity

abstract class BaseActivityWithBinding<B : ViewDataBinding> : ThemedActivity() {

    /**
     * Assigned in onCreate before onCreated runs, so subclasses can use it from that hook onward.
     */
    lateinit var binding: B
    lateinit var mProgressLoaderDialog: Dialog
    lateinit var preferenceManager: PreferencesManager

    /**
     * Must be assigned by the time onCreated returns, because onCreate observes it right after;
     * reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var connectivityLiveData: ConnectivityLiveData

    public abstract fun onCreated()
    public abstract fun getViewModel(): BaseViewModel?
    public abstract fun getLayoutRes(): Int
    /**
     * Called on every non-null connectivity emission and once more at the end of onCreate, whether
     * or not a current value exists, so implementations must tolerate repeated calls.
     */
    public abstract fun onNetworkAvailable()

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateBase(savedInstanceState)

        var layoutRes = getLayoutRes()
        binding = DataBindingUtil.setContentView(
            this@BaseActivityWithBinding, layoutRes
        )

        Thread {
            runOnUiThread { }
        }.start()

        onCreated()
        binding.root

        // A null view model skips the loading and error wiring entirely.
        getViewModel()?.let {
            it.showLoading.observe(this) { state ->
                showLoader(state)
            }
            it.baseErrorDialog.observe(this) { error ->
                handleError(error)
            }
        }

        connectivityLiveData.observe(this) { connectionState ->
            connectionState?.let {
                onNetworkAvailable()
                getViewModel()?.let {
                    it._isNetworkAvailable.postValue(connectionState)
                }
            }
        }

        // Seeds the view model with the current state: when no value exists yet, false is posted.
        // postValue delivers later on the main thread, not synchronously.
        connectivityLiveData.value?.let { connectionState ->
            onNetworkAvailable()
            getViewModel()?.let {
                it._isNetworkAvailable.postValue(connectionState)
            }
        } ?: run {
            onNetworkAvailable()
            getViewModel()?.let {
                it._isNetworkAvailable.postValue(false)
            }
        }
    }

    fun onCreateBase(savedInstanceState: Bundle?) {
        // The platform onCreate runs here, so the loader dialog below is built only after the
        // activity itself is initialized.
        super.onCreate(savedInstanceState)
        mProgressLoaderDialog = Dialog(this@BaseActivityWithBinding)
        mProgressLoaderDialog.let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setContentView(R.layout.dialog_progress_loader)

            val window: Window? = it.getWindow()
            if (window != null) {
                val params = window.attributes
                if (params != null) {
                    params.windowAnimations = R.style.EldDialogAnimation
                }
                // Zero dim, a colour background and a MATCH_PARENT layout make the loader cover
                // the whole screen with that colour instead of the default dimmed overlay.
                window.setDimAmount(0f)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setBackgroundDrawableResource(R.color.progress_loader_background)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setGravity(Gravity.CENTER)
            }
            // Back presses and outside touches cannot dismiss it; only showLoader with false or
            // null hides it.
            it.setCancelable(false)
            it.create()
        }
    }



    fun showLoader(state: Boolean?) {
        // Only true shows the dialog; false and null both dismiss it.
        when (state) {
            true -> {
                mProgressLoaderDialog.let {
                    it.show()
                }
            }
            else -> {
                mProgressLoaderDialog.let {
                    it.dismiss()
                }
            }
        }
    }


    internal fun handleError(error: Throwable?) {
        error?.let {
            getViewModel()?.onShowErrorDialog(null)
            // Branches are checked top to bottom, so the listed subtypes are matched before the
            // general InternalException branch. ResultError and throwables that are not
            // InternalException show their own message, and all others use fixed strings.
            val errorMessage: String = when (error) {
                is InternalException.UnknownHostException -> {
                    getString(R.string.global_server_error)
                }
                is InternalException.NoInternetConnection -> {
                    getString(R.string.global_server_error)
                }
                is InternalException.UnknownError -> {
                    getString(R.string.global_server_error)
                }
                is InternalException.SocketTimeoutException -> {
                    getString(R.string.global_error_timeout_retry)
                }
                is InternalException.JsonParseException -> {
                    getString(R.string.global_something_wrong)
                }
                is InternalException.ERROR_500 -> {
                    getString(R.string.global_server_error)
                }
                is InternalException.ResultError -> {
                    error.message.toString()
                }
                is InternalException -> {
                    getString(R.string.global_server_error)
                }
                else -> {
                    error.message.toString()
                }
            }
            // Single-button popup titled with the app name; its positive button has an empty
            // handler.
            BeautifulDialog.build(this).apply {
                title(getString(R.string.app_name))
                description(errorMessage)
                type(Type.ERROR)
                position(Position.POPUP)
                hideNegativeButton()
                onPositive("OK", true) {

                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Delegates to onDestroyBase, which is where the platform onDestroy runs.
     */
    override fun onDestroy() {
        onDestroyBase()
    }


    fun onDestroyBase() {
        super.onDestroy()
    }

    private val CHECK_INTERVAL = 5000L
    private val handler = Handler(Looper.getMainLooper())


}
