package azul.ad

import android.media.MediaDescription
import android.net.Uri
import android.security.keystore.KeyGenParameterSpec
import android.text.StaticLayout
import android.text.TextDirectionHeuristic

// Calls to platform APIs that are only available on newer API levels.
abstract class AdmobRewardedExternalSyntheticApiModelOutline0 {
    companion object {

        fun newKeyGenBuilder(): KeyGenParameterSpec.Builder {
            return KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
        }

        fun withKeySize256(build: KeyGenParameterSpec.Builder): android.security.keystore.KeyGenParameterSpec.Builder {
            return build.setKeySize(256)
        }

        fun setMediaUri(
            build: MediaDescription.Builder,
            rewardedUri: Uri?
        ) {
            build.setMediaUri(rewardedUri)
        }

        fun setTextDirection(
            build: StaticLayout.Builder,
            txtDirection: TextDirectionHeuristic
        ) {
            build.setTextDirection(txtDirection)
        }
    }
}
