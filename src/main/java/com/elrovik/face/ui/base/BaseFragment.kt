/*
 * Base for screens that provides shared UI helpers: long and centered toasts, a loading dialog
 * that cannot be cancelled and lives in the child fragment manager, and navigating up. In
 * onViewCreated it calls initViews. It then starts a coroutine that calls onViewScopeReady each
 * time the view lifecycle reaches STARTED. The scope passed in is cancelled when the view drops
 * below STARTED, so work launched there stops with the view and is started again on the next
 * start.
 */
package com.elrovik.face.ui.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.elrovik.face.ui.widget.LoadingDialog
import com.animalface.camera.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseFragment : Fragment() {

    protected open fun onViewScopeReady(scope: CoroutineScope) = Unit
    
    protected abstract fun initViews()
    
    /**
     * 显示Toast消息
     */
    protected fun showToast(@StringRes messageRes: Int) {
        Toast.makeText(
            requireContext(),
            messageRes,
            Toast.LENGTH_LONG
        )
            .show()
    }
    protected fun showCenterToast(@StringRes messageRes: Int) {
        // Reading context instead of calling requireContext means the toast is silently skipped
        // when the fragment is not attached.
        val context = context

        if (context != null) {
            // 创建自定义 Toast 视图
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.toast_center_layout, null)
            // 创建 Toast 对象
            val toast = Toast(requireContext())
            toast.duration = 2000

            toast.view = layout
            // 设置 Toast 的位置为屏幕中央
            toast.setGravity(Gravity.CENTER, 0, 0)
            // 在自定义视图中设置 Toast 的文本内容
            val textView = layout.findViewById<TextView>(R.id.toast_text)
            textView.setText(messageRes)
            toast.show()
        }
    }


    /**
     * Created once per fragment, on first use. Because it cannot be cancelled, it stays on screen
     * until dismissLoading is called.
     */
    private val loadingDialog by lazy {
        LoadingDialog().apply {
            isCancelable = false
        }
    }
    protected open fun navigateBack() {
        findNavController().navigateUp()
    }

    protected fun dismissLoading() {
        try {
            // Skips the call when the dialog is not added. Any exception thrown by the dismiss is
            // printed and swallowed.
            if (loadingDialog.isAdded) {
                loadingDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun showLoading() {
        try {
            if (!loadingDialog.isAdded) {
                // Runs any queued child-fragment transactions before the show is committed. Any
                // exception from this block is printed and swallowed.
                this.childFragmentManager.executePendingTransactions()
                loadingDialog.show(childFragmentManager, LoadingDialog::class.java.name)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The outer coroutine lives in the fragment's scope, while repeatOnLifecycle follows the
        // view lifecycle.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                onViewScopeReady(this)
            }
        }
    }

    companion object
}
