package azul.checker

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized

import azul.network.base.Failure
import azul.network.base.Result
import azul.network.base.Success
import azul.network.base.State as NetworkState
import azul.network.models.login.LoginReq
import azul.network.models.login.LoginRes
import azul.storage.sharedpreferences.PreferencesManager
import azul.ui.login.forgotpass.ForgotPasswordViewModel
import azul.ui.login.register.RegisterViewModel
import azul.ui.login.updateinfo.UpdatePassViewModel

import com.google.firebase.sessions.FirebaseSessionsData
import com.google.firebase.sessions.SessionDatastoreImpl

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

import okhttp3.ResponseBody

// One collector serving several flows: classId selects the behaviour, target is the object it acts on.
class PingJobCollector(val classId: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(unit: Any?) {
        when (classId) {
            0 -> emit(unit as Result<ResponseBody>)
            1 -> {
                when (val v = unit as State<*>) {
                    is ReadException -> {
                        throw v.readException
                    }
                    is Data -> {
                        val value: Any? = v.value
                        return (target as FlowCollector<Any?>).emit(value)
                    }
                    is Final -> {
                        throw v.finalException
                    }
                    is UnInitialized -> {
                        error(
                            "This is a bug in DataStore. Please file a bug at: " +
                                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                    }
                }
            }
            2 -> emit(unit as Result<Boolean>)
            3 -> emit(unit as Result<LoginRes>)
            4 -> emit(unit as Result<Boolean>)
            5 -> (target as SessionDatastoreImpl).currentSessionFromDatastore.set(unit as FirebaseSessionsData?)
            else -> (target as ProducerScope<Any?>).send(unit ?: NULL)
        }
    }

    fun emit(unit: Result<*>) {
        when (classId) {
            0 -> {
                val continuation = target as CancellableContinuation<Boolean>
                if (unit is Success) {
                    continuation.resumeWith(kotlin.Result.success<Boolean>(true))
                } else if (unit is Failure) {
                    continuation.resumeWith(kotlin.Result.success<Boolean>(false))
                }
            }
            2 -> {
                if (unit is NetworkState) {
                    (target as ForgotPasswordViewModel).showBaseLoading(unit is NetworkState.Loading)
                } else if (unit is Success) {
                    val data = unit.successData as Boolean
                    (target as ForgotPasswordViewModel)._passwordSuccess.setValue(data)
                } else if (unit is Failure) {
                    val error = unit.errorData
                    (target as ForgotPasswordViewModel)._passwordSuccess.setValue(false)
                    target.showBaseErrorDialog(error)
                }
            }
            3 -> {
                if (unit is NetworkState) {
                    (target as RegisterViewModel).showBaseLoading(unit is NetworkState.Loading)
                } else if (unit is Success) {
                    val loginRes = unit.successData as LoginRes
                    (target as RegisterViewModel)._registerSuccess.setValue(true)
                    target.preferenceManager.apply {
                        setLogin(loginRes.copy())
                        PreferencesManager.write(
                            prefs,
                            "login_request",
                            LoginReq(
                                target.regReq.value?.email,
                                target.regReq.value?.password,
                                false
                            )
                        )
                    }
                } else if (unit is Failure) {
                    val error = unit.errorData
                    (target as RegisterViewModel).showBaseErrorDialog(error)
                }
            }
            else -> {
                if (unit is NetworkState) {
                    (target as UpdatePassViewModel).showBaseLoading(unit is NetworkState.Loading)
                } else if (unit is Success) {
                    val data = unit.successData as Boolean
                    (target as UpdatePassViewModel)._registerSuccess.setValue(true)
                } else if (unit is Failure) {
                    val error = unit.errorData
                    (target as UpdatePassViewModel).showBaseErrorDialog(error)
                }
            }
        }
    }
}
