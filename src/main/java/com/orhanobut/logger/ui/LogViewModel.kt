/*
 * Publishes log entries and their tag list as state flows for a UI, both fed by LogStore's
 * logsFlow. Each load call launches a viewModelScope coroutine that maps every emitted list on the
 * IO dispatcher, emits the result into its state flow and prints any error. Logs load on
 * construction; tags load only after loadTags is called.
 */
package com.orhanobut.logger.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logstore.LogStore
import logstore.LogStore.LogEntry

class LogViewModel : ViewModel() {

    /**
     * Starts with just the "ALL TAG" sentinel, which means no filtering.
     */
    val tags = MutableStateFlow(listOf("ALL TAG"))

    val logs = MutableStateFlow<List<LogEntry>>(listOf())

    init {
        loadLogs()
    }

    /**
     * "ALL TAG" passes each list through unchanged; any other tag keeps only entries whose tag
     * matches exactly.
     */
    fun loadLogs(tag: String = "ALL TAG") {
        viewModelScope.launch {
            LogStore.instance.logsFlow()
                .map { logs -> if (tag == "ALL TAG") logs else logs.filter { it.tag == tag } }
                .flowOn(Dispatchers.IO)
                .onEach { filteredList ->
                    logs.emit(filteredList)
                }
                .catch { e -> e.printStackTrace() }
                .collect()
        }
    }

    fun loadTags() {
        viewModelScope.launch {
            LogStore.instance.logsFlow()
                .map { logs -> buildTags(logs) }
                .flowOn(Dispatchers.IO)
                .onEach { logs ->
                    tags.emit(logs)
                }
                .catch { e -> e.printStackTrace() }
                .collect()
        }
    }

    /**
     * Example: tags b, a, b become ["ALL TAG", "a", "b"], with duplicates dropped, sorted, and the
     * sentinel placed first.
     */
    private fun buildTags(logs: List<LogEntry>): List<String> {
        return logs.map { it.tag }
            .distinct()
            .sorted()
            .toMutableList()
            .apply { add(0, "ALL TAG") }
    }

    companion object
}
