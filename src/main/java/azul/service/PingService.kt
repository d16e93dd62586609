/*
 * Runs an unbound Android service that, when created or sent the CHECK_CONNECTION extra, launches
 * a one-shot coroutine that checks the stored connection state through checkPing. When that state
 * is false, the VPN service is stopped, the server list is reset and login() sends the saved login
 * request, with its email encrypted, to a collector. The job field keeps checker runs from
 * overlapping, and coroutineJobs holds every checker job so login() can cancel them together.
 */
package azul.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import azul.network.models.config.V2ray
import azul.network.repositories.AuthRepository
import azul.network.repositories.ConfigRepository
import azul.storage.sharedpreferences.PreferencesManager
import dagger.hilt.android.AndroidEntryPoint
import io.nekohasekai.extensions.encrypt
import io.nekohasekai.sagernet.SagerNet
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@SuppressLint("InvalidWakeLockTag")
@AndroidEntryPoint
class PingService : Hilt_PingService() {

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * Non-null while a ping checker coroutine is registered; startPingCheckerJob launches a new
     * one only when this is null.
     */
    var job: Job? = null
    var jobTest: Job? = null
    /**
     * Every checker job launched by startPingCheckerJob; login() cancels and clears them all
     * before logging in again.
     */
    val coroutineJobs = arrayListOf<Job>()

    /**
     * Reset to 0 by checkPing together with servers when the connection is gone.
     */
    var index = 0

    /**
     * Returning null means clients cannot bind, so the service is driven only through start
     * commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    var servers = arrayListOf<V2ray>()

    internal fun createMinimalNotification(): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PingServiceApiHelpers.prepare()
            val channel = PingServiceApiHelpers.createAzulChannel()
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        // On API 26+ a notification needs a registered channel, so the channel is created before
        // the notification is built.
        return NotificationCompat.Builder(this, "AZUL_CHANNEL")
            .setContentIntent(SagerNet.configureIntent)
            .setSmallIcon(SagerNet.notificationIcon)
            .setContentTitle("VPN is running...")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = PingServiceApiHelpers.createAzulChannel()
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.setSound(null, null)
            channel.enableVibration(false)
            NotificationManagerCompat.from(this)
                .createNotificationChannel(channel)
            PingServiceOnCreateAction(this)()
        }

        // Runs on every API level, so the first connection check starts as soon as the service
        // exists.
        startPingCheckerJob()
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        job = null
    }

    fun getServers(){
        Log.e("service Ping===>", "getServers()")
        GlobalScope.launch(
            CoroutineExceptionHandler { _, ex ->
                Log.e("service Ping er===>", "$ex");
            }
        ) {
            configRepository.getServers().collect(PingServiceServersCollector(this@PingService))
        }
    }

    fun login(){
        // The login coroutine below is launched in GlobalScope, so it is not a child of these jobs
        // and is not cancelled with them.
        for (v in coroutineJobs) {
            v.cancel()
        }
        coroutineJobs.clear()

        Log.e("service Ping===>", "login()")

        GlobalScope.launch(CoroutineExceptionHandler { _, e ->
            Log.e("service Ping===>", "${e.message}")
        }) {
            val loginReq = preferencesManager.loginReq
            // With no saved login request, nothing is collected and the coroutine ends.
            val loginFlow = if (loginReq != null) {
                Log.e("service Ping===>", "call login()")
                // A null email stays null; otherwise the email is replaced by its encrypted form
                // before sending.
                authRepository.login(
                    loginReq.copy(email = loginReq.email?.let { this@PingService.encrypt(it) })
                )
            } else null

            loginFlow?.collect(PingServiceLoginCollector(this@PingService))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Missing extras give null, and getBoolean defaults to false, so only an explicit true
        // acts; if both flags are true, job is cleared first and the check below then launches a
        // fresh checker.
        if (intent?.extras?.getBoolean("STOP_SERVICE") == true) {
            stopForeground(true)
            job?.cancel()
            job = null
        }

        if (intent?.extras?.getBoolean("CHECK_CONNECTION") == true) {
            startPingCheckerJob()
        }


        // Creating a channel whose id already exists does not add another, so each start command
        // still leaves one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = PingServiceApiHelpers.createVpnInfoChannel()
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.setSound(null, null)
            channel.enableVibration(false)
            NotificationManagerCompat.from(this)
                .createNotificationChannel(channel)

        }

        // The system will not recreate this service after killing it unless start intents are
        // pending.
        return START_NOT_STICKY
    }

    fun startPingCheckerJob() {
        if (job == null) {
            // The loop body runs once: after checkPing returns, running becomes false and job is
            // cancelled and cleared, so a later call can launch again.
            val job_ = GlobalScope.launch {
                var running = true

                while (running) {
                    checkPing(this)
                    running = false
                    job?.cancel()
                    job = null
                }
            }
            coroutineJobs.add(job_)
            job = job_
        }
    }

    fun startTestServer(){
        if (servers.isNotEmpty()) Collections.shuffle(servers)
        var running = true
        // Only one test loop runs at a time, because the previous one is cancelled first; a loop
        // ends once its job is cancelled and isActive turns false.
        jobTest?.cancel()
        jobTest = GlobalScope.launch {
            while (running && isActive) {
                runTestServer()
            }
        }
    }


}
