package azul.ad

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64

import androidx.appcompat.widget.TooltipPopup
import androidx.arch.core.util.Function
import androidx.camera.core.CameraX
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.preference.Preference
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkInfo.PeriodicityInfo
import androidx.work.WorkInfo.State
import androidx.work.WorkQuery
import androidx.work.impl.model.WorkSpec.WorkInfoPojo

import com.danielstone.materialaboutlibrary.items.MaterialAboutItemOnClickAction
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.AutoValue_TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.common.zzab
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.textfield.TextInputLayout
import com.google.android.play.core.tasks.i
import com.google.crypto.tink.Key
import com.google.crypto.tink.aead.AesEaxParameters
import com.google.crypto.tink.aead.AesEaxParameters.Variant
import com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.Serialization
import com.google.crypto.tink.proto.AesEaxKey
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.util.Bytes
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.platforminfo.AutoValue_LibraryVersion
import com.google.firebase.platforminfo.DefaultUserAgentPublisher
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import io.nekohasekai.sagernet.ui.AboutFragment
import io.nekohasekai.sagernet.ui.GroupSettingsActivity
import io.nekohasekai.sagernet.ui.SettingsPreferenceFragment

import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService

import okhttp3.internal.connection.RouteDatabase

// One implementation shared by several single-method callbacks; classId selects the behaviour.
class AdmobRewardedExternalSyntheticLambda1(val classId: Int) : Function<Any?, Any?>, OnUserEarnedRewardListener,
	OnFailureListener, OnCanceledListener, TransportScheduleCallback, SQLiteEventStore.Function<Any?, Any?>,
	TextInputLayout.LengthCounter, KeyParsingFunction<Serialization>, ComponentFactory<Any?>,
	MaterialAboutItemOnClickAction, Preference.OnPreferenceChangeListener {

	override fun create(popup: TooltipPopup): Any? {
		when (this.classId) {
			0 -> return AbtRegistrar.`$r8$lambda$3USTY8KnDrWGbMR1g4fhgVI5TdM`(popup)
			1 -> return ExecutorsRegistrar.BG_EXECUTOR.get() as ScheduledExecutorService
			2 -> return ExecutorsRegistrar.BLOCKING_EXECUTOR.get() as ScheduledExecutorService
			3 -> return ExecutorsRegistrar.LITE_EXECUTOR.get() as ScheduledExecutorService
			4 -> return UiExecutor.INSTANCE
			5 -> return TransportRegistrar.`$r8$lambda$cPZPPfWZLxVwhtSgzJNU9TpSidE`(popup)
			6 -> return FirebaseInstallationsRegistrar.`$r8$lambda$S_TGqLUnPeNlFWH4x9vB3gPxkgs`(popup)
			7 -> return FirebaseMessagingRegistrar.`$r8$lambda$mnyerHGo6RZM3xcn1FE3fapbktk`(popup)
			8 -> {
				val set = popup.setOf(AutoValue_LibraryVersion::class.java)
				var database = RouteDatabase.INSTANCE
				if (database == null) {
					synchronized(RouteDatabase::class.java) {
						database = RouteDatabase.INSTANCE
						if (database == null) {
							database = RouteDatabase(1)
							RouteDatabase.INSTANCE = database
						}
					}
				}
				return DefaultUserAgentPublisher(set, database)
			}
			9 -> return FirebaseSessionsRegistrar.`$r8$lambda$JITndpZCWeA0w9BDlkcI3l22oGY`(popup)
			10 -> return FirebaseSessionsRegistrar.`$r8$lambda$7iASc30mC7EdZM7I_OQ831gjIS0`(popup)
			11 -> return FirebaseSessionsRegistrar.`$r8$lambda$J6pcab_GxE8t9JtJBGmZvMUipGc`(popup)
			12 -> return FirebaseSessionsRegistrar.`$r8$lambda$lQmicvH5m7EC8I4trkeatnIrMEc`(popup)
			13 -> return FirebaseSessionsRegistrar.`$r8$lambda$I5ihp9TzyhW6n_fvGrRuWG3_PSA`(popup)
			else -> return FirebaseSessionsRegistrar.`$r8$lambda$6fUbsP5ilY_dA_BDhkpOWSVPkis`(popup)
		}
	}

	override fun onClick() {
		AboutFragment.AboutContent.onAboutItemClick()
	}

	override fun onPreferenceChange(preference: Preference, obj: Any?): Boolean {
		return when (this.classId) {
			0 -> GroupSettingsActivity.onGroupPreferenceChange(preference, obj)
			2 -> SettingsPreferenceFragment.onPreferenceChange(preference, obj)
			else -> SettingsPreferenceFragment.onOtherPreferenceChange(preference, obj)
		}
	}

	@Throws(GeneralSecurityException::class)
	override fun parseKey(serialization: Serialization): Key {
		val protoKeySerialization = serialization as ProtoKeySerialization
		if (protoKeySerialization.typeUrl != "type.googleapis.com/google.crypto.tink.AesEaxKey") {
			throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
		}
		try {
			val parseFrom = AesEaxKey.parseFrom(protoKeySerialization.value, ExtensionRegistryLite.getEmptyRegistry())
			if (parseFrom.version != 0) {
				throw GeneralSecurityException("Only version 0 keys are accepted")
			}
			val query = WorkQuery()
			val size = parseFrom.keyValue.size()
			if (size != 16 && size != 24 && size != 32) {
				throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)))
			}
			query.mIds = size
			val ivSize = parseFrom.params.ivSize
			if (ivSize != 12 && ivSize != 16) {
				throw GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)))
			}
			query.mUniqueWorkNames = ivSize
			query.mTags = 16
			val outputPrefixType = protoKeySerialization.outputPrefixType
			val ordinal = outputPrefixType.ordinal
			var variant = Variant.TINK
			if (ordinal != 1) {
				if (ordinal != 2) {
					if (ordinal == 3) {
						variant = Variant.NO_PREFIX
					} else if (ordinal != 4) {
						throw GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.number)
					} else {
						variant = Variant.CRUNCHY
					}
				} else {
					variant = Variant.CRUNCHY
				}
			}
			query.mStates = variant
			val build: AesEaxParameters = query.build()
			val keyBuilder = zzab(null as Any?)
			keyBuilder.zza = build
			val keyBytes = parseFrom.keyValue.toByteArray()
			keyBuilder.zzb = i(16, Bytes.copyFrom(keyBytes))
			keyBuilder.zzc = protoKeySerialization.idRequirement
			return keyBuilder.build_6()
		} catch (unused: InvalidProtocolBufferException) {
			throw GeneralSecurityException("Parsing AesEaxcKey failed")
		}
	}

	override fun onCanceled() {
	}

	override fun onUserEarnedReward() {
	}

	override fun apply(obj: Any?): Any? {
		return when (this.classId) {
			3 -> {
				val cameraX = obj as CameraX
				val processCameraProvider = ProcessCameraProvider.sAppInstance
				processCameraProvider.mCameraX = cameraX
				processCameraProvider
			}
			6 -> {
				val list = obj as List<*>?
				val arrayList: ArrayList<WorkInfo>?
				if (list != null) {
					arrayList = ArrayList(list.size)
					@Suppress("UNCHECKED_CAST")
					for (workInfoPojo in list as List<WorkInfoPojo>) {
						val progress = workInfoPojo.progress
						val data = if (progress.isNotEmpty()) progress[0] else Data.EMPTY
						val fromString = UUID.fromString(workInfoPojo.id)
						val state = workInfoPojo.state
						val runAttemptCount = workInfoPojo.runAttemptCount
						val intervalDuration = workInfoPojo.intervalDuration
						val periodicityInfo = if (intervalDuration != 0L) {
							PeriodicityInfo(intervalDuration, workInfoPojo.flexDuration)
						} else {
							null
						}
						val nextRunTime = if (state == State.ENQUEUED) {
							OpenAppAd.calculateNextRunTime(
								runAttemptCount > 0, runAttemptCount, workInfoPojo.backoffPolicy,
								workInfoPojo.backoffDelayDuration, workInfoPojo.lastEnqueueTime,
								workInfoPojo.periodCount, intervalDuration != 0L, workInfoPojo.initialDelay,
								workInfoPojo.flexDuration, intervalDuration, workInfoPojo.nextScheduleTimeOverride
							)
						} else {
							Long.MAX_VALUE
						}
						arrayList.add(
							WorkInfo(
								fromString, state, HashSet(workInfoPojo.tags), workInfoPojo.output, data,
								runAttemptCount, workInfoPojo.generation, workInfoPojo.constraints,
								workInfoPojo.initialDelay, periodicityInfo, nextRunTime, workInfoPojo.stopReason
							)
						)
					}
				} else {
					arrayList = null
				}
				arrayList
			}
			15 -> {
				val sQLiteDatabase = obj as SQLiteDatabase
				SQLiteEventStore.tryWithCursor(
					sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>()),
					AdmobRewardedExternalSyntheticLambda1(19)
				) as List<*>
			}
			16 -> {
				val th = obj as Throwable
				throw SynchronizationException("Timed out while trying to open db.", th)
			}
			17 -> {
				val cursor = obj as Cursor
				if (cursor.moveToNext()) cursor.getLong(0) else 0L
			}
			18 -> {
				val th2 = obj as Throwable
				throw SynchronizationException("Timed out while trying to acquire the lock.", th2)
			}
			19 -> {
				val cursor2 = obj as Cursor
				val contexts = ArrayList<Any?>()
				while (cursor2.moveToNext()) {
					val builder = AutoValue_TransportContext.builder()
					builder.setBackendName(cursor2.getString(1))
					builder.setPriority(PriorityMapping.valueOf(cursor2.getInt(2)))
					val string = cursor2.getString(3)
					builder.mScrollEventAdapter = if (string == null) null else Base64.decode(string, 0)
					contexts.add(builder.build())
				}
				contexts
			}
			20 -> {
				val cursor3 = obj as Cursor
				cursor3.count > 0
			}
			21 -> (obj as Cursor).moveToNext()
			22 -> {
				val cursor4 = obj as Cursor
				if (!cursor4.moveToNext()) null else cursor4.getLong(0)
			}
			else -> {
				val cursor5 = obj as Cursor
				val blobs = ArrayList<ByteArray>()
				var totalSize = 0
				while (cursor5.moveToNext()) {
					val blob = cursor5.getBlob(0)
					blobs.add(blob)
					totalSize += blob.size
				}
				val result = ByteArray(totalSize)
				var offset = 0
				for (index in 0 until blobs.size) {
					val chunk = blobs[index]
					System.arraycopy(chunk, 0, result, offset, chunk.size)
					offset += chunk.size
				}
				result
			}
		}
	}

	override fun onFailure(exc: Exception) {
	}

	override fun onSchedule(e: Exception?) {
	}
}
