package oaid

/**
 * The device's OAID for Pangle. The vendor OAID service is not on this device, so there is none
 * to give (""); once the statistics SDK is in the build this reads StatisticsManager.getOaid().
 */
object OaidProvider {
    fun getOaid(): String = ""
}
