/*
 * Callback for a click on a view inside a BaseQuickAdapter item, given the item position.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface AdapterViewClickListener {

    void onViewClick(BaseQuickAdapter adapter, View view, int position);

}
