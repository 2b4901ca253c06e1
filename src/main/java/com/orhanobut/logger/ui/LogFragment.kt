/*
 * Builds its layout in code: a horizontal tag list sits above a vertical log list that fills the
 * rest of the screen. The two lists are fed by the view model's tags and logs flows, collected for
 * the view's lifetime. loadTags is requested once when the view is created. Tapping a tag calls
 * loadLogs with that tag.
 */
package com.orhanobut.logger.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/**
 * The debug log screen (logFragment in the main graph, opened by MainActivity's bt_log): a row of
 * tags above the logged lines; tapping a tag shows only its lines.
 */
class LogFragment : Fragment() {
    private val viewModel by viewModels<LogViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The adapter's callback sends the tapped tag to loadLogs.
        val tagsAdapter = TagsAdapter { viewModel.loadLogs(it) }
        val logsAdapter = LogsAdapter()
        val tags = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = tagsAdapter
        }
        val logs = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = logsAdapter
        }
        // The adapters change only inside these collectors, so what the lists show follows the
        // latest values of the flows.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.tags.collect { tagsAdapter.setTags(it) } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.logs.collect { logsAdapter.setItems(it) } }
        viewModel.loadTags()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(android.graphics.Color.WHITE)
            addView(tags, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // A height of 0 with weight 1 gives the log list all the height left below the tags.
            addView(logs, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }
}
