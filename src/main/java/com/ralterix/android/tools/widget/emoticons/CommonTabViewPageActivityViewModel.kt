/*
 * Loads the list of meme classes on each loadClasses call and publishes them as ClassItem values
 * through classes. A response with code 200 is converted record by record. Any other code shows
 * the server's message as a toast, and a thrown error shows a fixed failure toast.
 */
package com.ralterix.android.tools.widget.emoticons

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.widget.net.MemeClassModel
import com.ralterix.android.tools.widget.net.apiWallpaper
import kotlinx.coroutines.launch
import unnamed.ClassItem
import unnamed.Repository
import unnamed.showToast

class CommonTabViewPageActivityViewModel: BaseViewModel<Repository>() {

    val classes = MutableLiveData<List<ClassItem>>()

    fun loadClasses() {
        viewModelScope.launch {
            val response = runCatching {
                val params = HashMap<String, String>()

                apiWallpaper.getMemeClassList(params)
            }.getOrNull()

            if (response != null) {
                if (response.code == 200) {
                    val temp: MemeClassModel = response.data as MemeClassModel
                    val items = mutableListOf<ClassItem>()
                    for (t in temp.records) {
                        // The numeric id is turned into a string for ClassItem.
                        val item = ClassItem(t.id.toString(), t.name)
                        items.add(item)
                    }

                    classes.value = items
                } else {
                    showToast(response.msg)
                }
            }

            // Checked apart from the branch above; a null response comes only from a thrown error
            // caught by runCatching.
            if (response == null) {
                showToast("网络请求失败，请重试")
            }
        }

    }

}
