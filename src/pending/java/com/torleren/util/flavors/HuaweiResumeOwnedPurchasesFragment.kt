/*
 * Resumes owned Huawei purchases as soon as the fragment is attached, using a coroutine scope tied
 * to the fragment. The fragment removes itself once resuming reports done. Results are dropped by
 * the empty handlerResult, and request code 1 is used for Huawei login.
 */
package com.torleren.util.flavors

import android.content.Context
import androidx.fragment.app.Fragment
import com.torleren.bean.PayResult
import com.torleren.util.kotlin.coroutines.FragmentCoroutineScope
import com.torleren.util.kotlin.removeSelf
import kotlinx.coroutines.launch

class HuaweiResumeOwnedPurchasesFragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentCoroutineScope.scopeOf(this)
            .launch {
                object : HuaweiResumeOwnedPurchases(
                    this@HuaweiResumeOwnedPurchasesFragment,
                    1
                ) {
                    override fun handlerResult(result: PayResult) {
                    }

                    override fun onOwnedPurchasesResumed() {
                        this@HuaweiResumeOwnedPurchasesFragment.removeSelf()
                    }
                }.resume()
            }
    }
}
