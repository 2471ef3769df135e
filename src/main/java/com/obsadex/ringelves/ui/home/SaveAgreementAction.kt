/*
 * Stores has_show_agreement as true first and then shows the prompt, so the flag is already saved
 * whatever the prompt's outcome.
 */
package com.obsadex.ringelves.ui.home

import com.jallenia.base.util.MMKVUtil
import kotlin.jvm.internal.Lambda
import unnamed.AgreementPrompt

// 记录协议已展示，再交给提示框处理
internal class SaveAgreementAction(private val prompt: AgreementPrompt?) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        MMKVUtil.save<Boolean>("has_show_agreement", true)
        prompt!!.show(NoOpAction.Companion.`instance`)
    }

    /**
     * Empty callback passed to the prompt when no follow-up is needed; one shared instance is
     * enough.
     */
    internal class NoOpAction() : Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {
        }

        companion object {
            val `instance`: NoOpAction = NoOpAction()
        }
    }
}
