/*
 * Hosts one fragment picked by the class-name string in the "clazz" extra and built by
 * FragmentFactory.create. start packs that name plus optional extras into the intent. onCreate
 * passes the extras to StubViewModel and also gives them to the fragment as arguments. Any
 * emission on the view model's shared event flow finishes the activity.
 */
package com.obsadex.ringelves.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityStubBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.FragmentFactory

class StubActivity : BusinessBaseActivity<StubViewModel, ActivityStubBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_stub
    }

    companion object{
        /**
         * putExtras runs after putExtra, so a "clazz" key written by block would replace the class
         * name.
         */
        fun start(context: Context, clazzName: String, block: ((Bundle) -> Unit)? = null) {
            val intent = Intent(context, StubActivity::class.java)
            intent.putExtra("clazz", clazzName)
            if (block != null) {
                val bundle = Bundle()
                block(bundle)
                intent.putExtras(bundle)
            }
            context.startActivity(intent)

        }

    }

    override fun initView() {
    }

    override fun initDataObserver() {
        lifecycleScope.launch {
            mViewModel.sharedEventsFlow.collectLatest {
                finish( )
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val clazzName = intent.getStringExtra("clazz") ?: ""
        // On recreation the fragment manager restores the fragment itself, so this runs only on
        // first creation; an empty name leaves the container empty.
        if (savedInstanceState == null && clazzName.isNotEmpty()) {
            val bundle = intent.extras
            mViewModel.emitBundle(bundle)
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = FragmentFactory.create(clazzName)
            bundle?.let {
                fragment.arguments = it
            }
            transaction.replace(R.id.fragment_container, fragment, clazzName)
            transaction.commitAllowingStateLoss()
        }
    }

}
