package com.elrovik.face.wallpaper

import com.elrovik.face.ui.wallpaper.SelectWallpaperViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @Test
    fun tabsAndHotGridLoadFromTheServer() = runBlocking {
        val vm = SelectWallpaperViewModel()
        vm.getWallpaperClass()
        assertEquals(5, vm.getDataFlow().value!!.child_list!!.size)

        val hot = async(start = CoroutineStart.UNDISPATCHED) { vm.getHotFlow().first() }
        vm.emitWallpapers(0, true, null)
        assertEquals(listOf(111L, 112L, 113L), hot.await().map { it.id })
    }
}
