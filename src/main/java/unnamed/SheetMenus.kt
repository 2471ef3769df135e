/*
 * Holds two popups. SheetActionMenu builds a new two-item PopupMenu on each show and routes the
 * tap to one of two callbacks; its five subclasses add nothing but constructor names.
 * RingtoneTypePopup lists category names in a modal ListPopupWindow, checks the current tab's row,
 * and reports the choice and its own open and closed states through callbacks.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.ListPopupWindow
import android.widget.PopupMenu
import android.widget.ArrayAdapter
import com.obsadex.ringelves.repository.bean.RingGetRingCategoryColBean

/** The edit / delete menu of a ring sheet, anchored at the view that was tapped. */
open class SheetActionMenu(private val anchor: View, private val onEdit: () -> Unit, private val onDelete: () -> Unit) {
    fun show() {
        val menu = PopupMenu(anchor.context, anchor)
        menu.menu.add(0, EDIT, 0, "编辑")
        menu.menu.add(0, DELETE, 1, "删除")
        menu.setOnMenuItemClickListener {
            // Any item that is not EDIT counts as delete; returning true marks the click as
            // handled.
            if (it.itemId == EDIT) onEdit() else onDelete()
            true
        }
        menu.show()
    }

    private companion object {
        const val EDIT = 1
        const val DELETE = 2
    }
}

// The same menu under the names and parameter names its callers use.
class ItemActionMenu(view: View, onEdit: () -> Unit, onDelete: () -> Unit) : SheetActionMenu(view, onEdit, onDelete)

class ItemMenuPopup(anchorView: View, onEdit: () -> Unit, onDelete: () -> Unit) : SheetActionMenu(anchorView, onEdit, onDelete)

class SheetActionPopup(view: View, onEdit: () -> Unit, onDelete: () -> Unit) : SheetActionMenu(view, onEdit, onDelete)

class SongSheetActionMenu(anchor: View, onEdit: () -> Unit, onDelete: () -> Unit) : SheetActionMenu(anchor, onEdit, onDelete)

/**
 * activity is accepted but not used; the menu takes its context from view.
 */
class SheetPopupMenu(activity: Activity, view: View, editCallback: () -> Unit, deleteCallback: () -> Unit) :
    SheetActionMenu(view, editCallback, deleteCallback)

/**
 * The ringtone-category list under the title: [onItemSelected] gets the chosen category;
 * [onPopupDismiss] is told (this popup, whether it shows) when it opens and closes.
 */
class RingtoneTypePopup(
    private val activity: Activity,
    private val currentTab: Int,
    private val anchorView: View,
    private val types: List<RingGetRingCategoryColBean>,
    private val onItemSelected: (RingGetRingCategoryColBean) -> Unit,
    private val onPopupDismiss: (RingtoneTypePopup, Boolean) -> Unit = { _, _ -> }
) {
    fun showPopup() {
        val popup = ListPopupWindow(activity)
        popup.anchorView = anchorView
        // A category with no name shows as an empty row.
        popup.setAdapter(ArrayAdapter(activity, android.R.layout.simple_list_item_single_choice, types.map { it.name.orEmpty() }))
        popup.isModal = true
        popup.setOnItemClickListener { _, _, position, _ ->
            onItemSelected(types[position])
            popup.dismiss()
        }
        // Fires on every close: after a pick, on a tap outside, or on back.
        popup.setOnDismissListener { onPopupDismiss(this, false) }
        popup.show()
        // listView exists only once the popup is shown, so the choice mode and the check must come
        // after show().
        popup.listView?.choiceMode = android.widget.AbsListView.CHOICE_MODE_SINGLE
        // An index outside the list, such as -1, leaves nothing checked.
        if (currentTab in types.indices) popup.listView?.setItemChecked(currentTab, true)
        // Reports the popup as open once it is on screen.
        onPopupDismiss(this, true)
    }
}



