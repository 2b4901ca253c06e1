/*
 * Shows the about screen: onCreateView inflates the binding, then initViews wires the toolbar's
 * back navigation and shows a fixed version string.
 */
package com.elrovik.face.ui.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrovik.face.databinding.FragmentAboutBinding
import com.elrovik.face.ui.base.BaseFragment

class AboutFragment : BaseFragment() {
  /**
   * Set only in onCreateView, so initViews must run after it or the lateinit access throws.
   */
  lateinit var binding: FragmentAboutBinding

  @SuppressLint("SetTextI18n")
  override fun initViews() {
    binding.toolbar.setNavigationOnClickListener { navigateBack() }
    binding.tvVersion.text = "V1.7.0"
  }

  override fun onCreateView(inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    binding = FragmentAboutBinding.inflate(inflater)
    return binding.root
  }
}
