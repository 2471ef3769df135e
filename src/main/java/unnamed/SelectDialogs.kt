package unnamed

import com.obsadex.ringelves.dialog.ModifyBirthdayDialog
import com.obsadex.ringelves.dialog.ModifyConstellationDialog

// The birthday and constellation pickers under the names PersonActivity uses.
typealias BirthdaySelectDialog = ModifyBirthdayDialog
typealias ConstellationSelectDialog = ModifyConstellationDialog
