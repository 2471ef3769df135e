/*
 * Pages through the memes of one class and exposes the accumulated list through memes. reloadMemes
 * resets the counter to 1 and fetches, which replaces the list. loadNextPage fetches the current
 * counter, which appends to it. Each code-200 response advances page, so a reload followed by
 * loadNextPage requests pages 1 then 2.
 */
package com.ralterix.android.tools.widget.emoticons

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.widget.net.MemeModel
import com.ralterix.android.tools.widget.net.apiWallpaper
import kotlinx.coroutines.launch
import unnamed.MemeItem
import unnamed.Repository
import unnamed.showToast

class CommonTabViewPageFragmentViewModel : BaseViewModel<Repository>() {

    val memes: MutableLiveData<MutableList<MemeItem>> = MutableLiveData()

    /**
     * Page to request next; only a code-200 response advances it.
     */
    private var page = 1
    private val pageSize = 20

    private fun fetchMemes(pageNo: Int, classId: Int) {
        viewModelScope.launch {
            val response = runCatching {
                val params = HashMap<String, String>()

                params["classId"] = classId.toString()
                params["pageNo"] = pageNo.toString()
                params["pageSize"] = pageSize.toString()

                apiWallpaper.getMemeList(params)
            }.getOrNull()

            if (response != null) {
                if (response.code == 200) {
                    page += 1
                    val temp = response.data as MemeModel
                    val items = mutableListOf<MemeItem>()
                    if (pageNo == 1) {
                        if (temp.records.isNotEmpty()) {

                            for (t in temp.records) {
                                // Null records and records with an empty or null url are dropped,
                                // so a page can add fewer than pageSize items.
                                if (t != null && !TextUtils.isEmpty(t.url)) {
                                    val item = MemeItem(t.url, id = t.id.toString())
                                    items.add(item)
                                }
                            }
                        }
                        // Page 1 always sets a new list, even an empty one, which clears items
                        // from an earlier class or reload.
                        memes.value = items
                    } else {
                        for (t in temp.records) {
                            if (t != null && !TextUtils.isEmpty(t.url)) {
                                val item = MemeItem(t.url, id = t.id.toString())
                                items.add(item)
                            }
                        }
                        // Appends in place; if no list was ever set, value is null and these items
                        // are dropped.
                        memes.value?.addAll(items)
                        memes.value?.let {
                            // Setting the same list instance again makes LiveData notify observers
                            // of the in-place change.
                            memes.value = it
                        }
                    }

                } else {
                    showToast(response.msg)
                }
            }

            if (response == null) {
                showToast("网络请求失败，请重试")
            }

        }
    }

    fun loadNextPage(classId: Int) {
        fetchMemes(page, classId)
    }

    // 重新加载
    fun reloadMemes(classId: Int) {
        page = 1
        fetchMemes(page, classId)
    }


}
