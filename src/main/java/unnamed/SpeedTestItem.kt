package unnamed

/** A row of RemoveObstaclesTestSpeedAdapter: an icon, a label and the delay measured, in ms. */
data class SpeedTestItem(val label: String, val iconRes: Int, val delay: Int)
