// Stand-in for the SagerNet VPN engine (not published): the service interface and the statistics it reports.
package io.nekohasekai.sagernet.aidl

interface ISagerNetService {
    val state: Int
}

class SpeedDisplayData(val txRateProxy: Long, val rxRateProxy: Long)

class TrafficData(val rx: Long, val tx: Long)
