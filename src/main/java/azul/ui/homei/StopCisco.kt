package azul.ui.homei

// Stops the openconnect tunnel the activity's connector is bound to
fun stopCisco(activity: MainAzulActivity?) {
    // Does nothing when the activity, its connector or the bound service is null.
    activity?.mConn?.service?.stopVPN()
}
