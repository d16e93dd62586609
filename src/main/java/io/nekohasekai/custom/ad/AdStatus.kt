/*
 * Outcomes an ad load can report: loaded, failed or finished.
 */
package io.nekohasekai.custom.ad

sealed class AdStatus {
    object Loaded : AdStatus()
    object Failed : AdStatus()
    object Finished : AdStatus()
}
