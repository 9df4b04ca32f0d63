/*
 * Shows the feedback screen inside a navigation host and sends both the system back key and the
 * on-screen back view through one exit check. If the current destination is a UserFeedbackFragment
 * that reports entered content, a confirmation dialog appears and the activity finishes only on
 * confirm; otherwise it finishes at once.
 */
package ej.easyjoy.easymirror.user

import android.os.Bundle
import ej.easyjoy.easymirror.BaseActivity
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.databinding.ActivityUserFeedBackBinding

class UserFeedbackActivity : BaseActivity() {
    lateinit var binding: ActivityUserFeedBackBinding
    override fun onBackPressed() {
        backActivity()
    }

    private fun backActivity() {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            // The child fragment manager's primary navigation fragment is the destination shown in
            // the nav host.
            val childFragment = it.childFragmentManager.primaryNavigationFragment
            if (childFragment is UserFeedbackFragment) {
                if (!childFragment.isNoInputContent()) {
                    DataNoCommitDialogFragment().apply {
                        setOnConfirmListener(object : DataNoCommitDialogFragment.OnConfirmListener {
                            override fun onClick() {
                                finish()
                            }
                        })
                    }.show(supportFragmentManager, "data_no_commit")
                    // Returning here keeps the screen open under the dialog; without it, the
                    // finish below would close the activity before the user answers.
                    return
                }
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserFeedBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backView.setOnClickListener {
            backActivity()
        }
    }
}
