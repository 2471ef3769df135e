package unnamed

/** A row of RemoveObstaclesAdapter: an icon, a label and whether the row is picked. */
data class RemoveObstacleItem(val label: String, val iconRes: Int, val isSelected: Boolean = false)
