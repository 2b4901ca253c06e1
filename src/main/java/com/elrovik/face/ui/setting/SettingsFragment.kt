/*
 * Shows a settings screen: a fixed list of rows that open an in-app page or browser URLs, and an
 * account header that opens a login or logout dialog. The header is drawn from the "WX_USER_INFO"
 * preference, parsed with Gson into UserInfo, and falls back to a logged-out look when that value
 * is empty or unparsable. On each resume the stored "ACCOUNT_ID" is compared with the copy kept in
 * SettingsViewModel. Only a change triggers checkVip, which validates the subscription through the
 * activity's view model and then redraws the header.
 */
package com.elrovik.face.ui.setting

import analytics.StatisticReporter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.elrovik.face.databinding.FragmentSettingsBinding
import com.elrovik.face.lib.login.UserInfo
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.MainActivityViewModel
import com.elrovik.face.ui.base.BaseFragment
import com.elrovik.face.ui.dialog.AccountLogoffDialog
import com.elrovik.face.ui.dialog.WXLoginDialog
import com.elrovik.face.ui.dialog.WXLogoutDialog
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SharedPrefsUtil
import com.animalface.camera.R
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

class SettingsFragment : BaseFragment() {
    private lateinit var binding: FragmentSettingsBinding
    private val activityViewModel by activityViewModels<MainActivityViewModel>()
    private val settingsViewModel by viewModels<SettingsViewModel>()

    /**
     * List order is row order. The lambdas call fragment methods that need an attached fragment,
     * and they run only when the adapter's rows are clicked.
     */
    private val titles = listOf(
        SettingsItem(R.string.settings_item_about_us) {
            openAboutPage()
        },
        SettingsItem(R.string.settings_item_user_agreement) {
            openUserAgreementPage()
        },
        SettingsItem(R.string.settings_item_privacy_agreement) {
            openPrivacyPage()
        },
        SettingsItem(R.string.settings_item_user_message) {
            openUserMessagePage()
        },
        SettingsItem(R.string.settings_item_sdk_share) {
            openSdkSharePage()
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater)
        return binding.root
    }

    override fun initViews() {
        (requireActivity() as MainActivity).setWhiteBackground()

        binding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }

        with(binding.rcySettings) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = SettingsAdapter(titles)
        }

        binding.viewLogin.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // A null or empty stored user info counts as logged out, so the tap offers login;
                // any other value offers logout.
                if (SharedPrefsUtil.getStringWithDefault("WX_USER_INFO","").isNullOrEmpty()) {
                    showLoginDialog()
                } else {
                    showLogoutDialog()
                }
            }
        })

        // Draws the header from preferences right away, before onResume decides whether a
        // subscription check is needed.
        updateAccountUI()
    }

    override fun onViewScopeReady(scope: CoroutineScope) {
    }
    /**
     * One settings row: the string resource shown as its text and the action run when it is
     * tapped.
     */
    data class SettingsItem(
        @StringRes val title: Int,
        val click: () -> Unit
    )

    class SettingsAdapter(private val titles: List<SettingsItem>) :
        RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {

        class SettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
            /**
             * Rows are built in code rather than inflated. Each is 60dp tall, vertically centred,
             * and has the go icon at its end.
             */
            val view = MaterialTextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    AppUtil.dpToPxInt(60f)
                )
                gravity = Gravity.CENTER_VERTICAL
                textSize = 16f
                setTextColor(context.resources.getColor(R.color.tc_normal))
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_setting_go, 0)
            }
            return SettingsViewHolder(view)
        }

        override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
            val item = titles[position]
            (holder.itemView as TextView).apply {
                setText(item.title)
                // The listener captures the bound position. The item list never changes, so that
                // position keeps pointing at the same item.
                setOnClickListener { onItemClick(position) }
            }
        }
        private fun onItemClick(position: Int) {
            titles[position].click()
        }
        override fun getItemCount(): Int = titles.size
    }

    private fun openAboutPage() {
        findNavController().navigate(R.id.aboutFragment)
        // Statistic object codes are "1" for about, "2" for privacy and "3" for the user
        // agreement. The last two rows report no click.
        trackClick("setting_click", "1")
    }

    private fun openPrivacyPage() {
        AppUtil.openUrlInBrowser(requireContext(), "https://docs.example/animalface/privacy.html")
        trackClick("setting_click", "2")
    }

    private fun openUserAgreementPage() {
        AppUtil.openUrlInBrowser(requireContext(), "https://docs.example/animalface/service.html")
        trackClick("setting_click", "3")
    }

    private fun openUserMessagePage() {
        AppUtil.openUrlInBrowser(requireContext(), "https://docs.example/animalface/1725349685761.html")
    }

    private fun openSdkSharePage() {
        AppUtil.openUrlInBrowser(requireContext(), "https://docs.example/animalface/1725350137878.html")
    }

    private fun showLoginDialog() {
        // The callback is empty, so nothing in this method redraws the header after the dialog.
        WXLoginDialog.show(childFragmentManager) {
        }
    }

    private fun showLogoffDialog() {
        // The logout dialog is found by its tag. If it is no longer present, it is not dismissed
        // and checkVip is not called.
        AccountLogoffDialog.show(childFragmentManager) {
            // Close the logout dialog underneath, then refresh the account state
            childFragmentManager.findFragmentByTag("WXLogoutDialog")?.let {
                (it as WXLogoutDialog).dismiss()
                checkVip()
            }
        }
    }

    private fun showLogoutDialog() {
        // When the result is true, a logoff confirmation is chained on top. Otherwise the
        // subscription is checked again and the header redrawn.
        WXLogoutDialog.show(childFragmentManager) { isLogoff ->
            if(isLogoff) showLogoffDialog()
            else checkVip()
        }
    }

    override fun onResume() {
        super.onResume()
        AppLog.logDebug("SettingsFragment","onResume")
        trackClick("setting_show")

        val accountId = SharedPrefsUtil.getStringWithDefault("ACCOUNT_ID","")
        AppLog.logDebug("SettingsFragment","accountId = $accountId")
        AppLog.logDebug("SettingsFragment","viewModel.accountId = ${settingsViewModel.accountId}")
        // A check runs only when the stored id differs from the last one recorded. For example, if
        // "ACCOUNT_ID" changes from "" to a new id, one check runs. A later resume with the same
        // id does nothing, because the view model kept the value.
        if(accountId != settingsViewModel.accountId) {
            settingsViewModel.accountId = accountId
            checkVip()
        }
    }

    private fun checkVip() {
        AppLog.logDebug("SettingsFragment","checkVip")
        // Runs in the view's lifecycle scope. The callback re-reads "ACCOUNT_ID" so the view model
        // holds whatever validation left stored, and the next onResume comparison does not repeat
        // the check.
        activityViewModel.validSubscription(scope = viewLifecycleOwner.lifecycleScope) {
            settingsViewModel.accountId = SharedPrefsUtil.getStringWithDefault("ACCOUNT_ID","")
            updateAccountUI()
        }
    }

    /**
     * The statistic object is set only when given. "setting_show" from onResume is therefore
     * reported without one.
     */
    private fun trackClick(event: String, statisticObj: String? = null) {
        StatisticReporter.instance.newParams(event).apply {
            statisticObj?.let {
                this.statisticObj = it
            }
        }.also {
            StatisticReporter.instance.reportAbTest(it)
        }
    }

    private fun updateAccountUI() {
        AppLog.logDebug("SettingsFragment","updateAccountUI")
        val wxUserInfo = SharedPrefsUtil.getStringWithDefault("WX_USER_INFO", "")
        if(wxUserInfo.isNullOrEmpty()) {
            showLoggedOutState()
            return
        }
        // A parse exception is printed and turned into null, so broken stored data shows the
        // logged-out header instead of crashing.
        val userInfo = try {
            Gson().fromJson(wxUserInfo, UserInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if(userInfo == null) {
            showLoggedOutState()
        } else {
            binding.tvLogin.text = getString(R.string.logged_in)
            // The VIP badge comes from PrivilegeManager, not from the parsed user info.
            binding.imgVip.isVisible = PrivilegeManager.isVipActive()
            binding.imgHead.load(userInfo.headimgurl) {
                // 15dp is converted to pixels for the avatar's corner radius.
                transformations(RoundedCornersTransformation(AppUtil.dpToPxInt(15f).toFloat()))
            }
            binding.tvName.text = userInfo.nickname
            binding.tvName.visibility = View.VISIBLE
        }
    }

    /**
     * Resets every header view that the logged-in branch of updateAccountUI changes, so no avatar,
     * name or badge is left over after logout.
     */
    private fun showLoggedOutState(){
        binding.tvLogin.text = getString(R.string.click_login)
        binding.imgVip.visibility = View.GONE
        binding.imgHead.setImageResource(R.drawable.ic_account)
        binding.tvName.visibility = View.GONE

    }

    companion object
}
