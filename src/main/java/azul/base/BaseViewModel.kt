/*
 * Base class for view models. It exposes loading and error state as read-only LiveData backed by
 * private mutable fields, and it runs coroutines in viewModelScope with any failure sent to the
 * error dialog. It also checks an email held in AzulUtils. Views observe showLoading and
 * baseErrorDialog, then call onShowErrorDialog with null to clear the error.
 */
package azul.base

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    class AzulUtils {
        var mEmail: String? = null
    }

    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> = _showLoading

    private val _baseErrorDialog = MutableLiveData<Throwable?>()
    val baseErrorDialog: LiveData<Throwable?> = _baseErrorDialog

    val _isNetworkAvailable = MutableLiveData<Boolean>()

    val coroutineJobs: MutableList<Job> = ArrayList()

    val mAzulUtils = AzulUtils()

    fun showBaseLoading(show: Boolean) = _showLoading.postValue(show)

    fun showBaseErrorDialog(error: Throwable) = _baseErrorDialog.postValue(error)

    /** Called by the view once it has shown the error (with null, to clear it). */
    fun onShowErrorDialog(error: Throwable?) {
        // Unlike the postValue setters, this sets the value synchronously and must run on the main
        // thread.
        _baseErrorDialog.value = error
    }

    fun String?.showMessage() = showBaseErrorDialog(Exception(this))

    /**
     * A null email is tested as an empty string, which the pattern rejects, so validate() returns
     * false.
     */
    open fun validate(): Boolean = Patterns.EMAIL_ADDRESS.matcher(mAzulUtils.mEmail ?: "").matches()

    /** Runs [block] in viewModelScope; a failure is shown through [baseErrorDialog]. */
    fun launchSafely(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> showBaseErrorDialog(e) }, block = block)

    /**
     * Only jobs that were added to coroutineJobs are cancelled; launchSafely does not add its jobs
     * to the list.
     */
    fun cancelAllTasks() {
        coroutineJobs.forEach { it.cancel() }
        coroutineJobs.clear()
    }
}
