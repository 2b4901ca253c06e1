/*
 * Shows the stored user's avatar, nickname and VIP badge in a full-screen dialog fragment with
 * log-out, cancel and tvLogoff buttons. User info is read as JSON from shared preferences under
 * WX_USER_INFO, and with none stored the dialog closes at once. Log-out calls the account API,
 * clears that stored entry, reports false and dismisses. The tvLogoff button only reports true and
 * leaves the dialog open. The companion show() adds the dialog under a fixed tag and skips it if
 * one with that tag is already present.
 */
package com.elrovik.face.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import coil.load
import com.elrovik.face.data.pet.SignInRewardHelper
import com.elrovik.face.data.remote.account.AccountApiManager
import com.elrovik.face.databinding.DialogWxLogoutBinding
import com.elrovik.face.lib.login.UserInfo
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SharedPrefsUtil
import com.animalface.camera.R
import com.google.gson.Gson
import coil.transform.RoundedCornersTransformation
import kotlinx.coroutines.launch

class WXLogoutDialog : DialogFragment() {
    private lateinit var binding: DialogWxLogoutBinding
    /**
     * This stays null until setListener is called. Every call site uses ?., so taps without a
     * listener just skip the callback.
     */
    private var listener: ((Boolean) -> Unit)? = null

    fun setListener(listener: ((Boolean) -> Unit)): WXLogoutDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_normal)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogWxLogoutBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The dialog's window exists by onStart, so resizing it here makes it fill the screen whatever
     * the style sets.
     */
    override fun onStart() {
        super.onStart()
        val wl = dialog?.window?.attributes
        wl?.gravity = Gravity.CENTER
        wl?.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = wl
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userStr = SharedPrefsUtil.getStringWithDefault("WX_USER_INFO", "")
        // A null or empty value counts as no stored user, which is the state the log-out button
        // writes.
        if (userStr.isNullOrEmpty()) {
            dismiss()
            return
        }
        // Malformed JSON yields null instead of throwing. The avatar and name then keep their
        // layout defaults while the buttons still work.
        val user = runCatching { Gson().fromJson(userStr, UserInfo::class.java) }.getOrNull()
        user?.let {
            val headurl = user.headimgurl
            binding.imgHead.load(headurl) {
                // A 32 dp corner radius is converted to pixels for the rounded avatar.
                transformations(RoundedCornersTransformation(AppUtil.dpToPxInt(32f).toFloat()))
            }
            binding.tvName.text = user.nickname
        }

        binding.imgVip.isVisible = PrivilegeManager.isVipActive()
        binding.tvLogout.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // The local clear, the callback and dismiss() run only after logout() returns,
                // inside the fragment's lifecycleScope.
                lifecycleScope.launch {
                    AccountApiManager.logout()
                    SharedPrefsUtil.putString2("WX_USER_INFO", "")
                    listener?.invoke(false)
                    dismiss()
                }
            }
        })
        binding.tvCancel.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                dismiss()
            }
        })
        binding.tvLogoff.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // This button does not dismiss, so closing the dialog is left to the listener.
                listener?.invoke(true)
            }
        })
    }

    companion object {
        fun show(
            childFragmentManager: FragmentManager, btnClickListener: (Boolean) -> Unit,
        ) {
            // Checking the tag first keeps repeated calls from stacking a second dialog while one
            // is still attached.
            val findFragmentByTag = childFragmentManager.findFragmentByTag("WXLogoutDialog")
            if (findFragmentByTag == null) {
                WXLogoutDialog()
                    .setListener(btnClickListener)
                    .show(childFragmentManager, "WXLogoutDialog")
            }
        }
    }
}
