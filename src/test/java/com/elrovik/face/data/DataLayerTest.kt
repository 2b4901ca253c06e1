/*
 * Checks the data layer against the local test backend, which is started before each test. It
 * covers Room storage of an analysis result and of a pet with its props, and the repository's
 * module tree. It also round-trips a file through upload and download, and follows an order that
 * stays unpaid until the backend is told it was paid.
 */
package com.elrovik.face.data

import android.net.Uri
import api.service.RetrofitFactory
import com.elrovik.face.App
import com.elrovik.face.data.db.AnalyseResult
import com.elrovik.face.data.db.Pet
import com.elrovik.face.data.db.Prop
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.mode.param.DeviceIntegrated
import com.elrovik.face.data.mode.param.ParamGetModuleTree
import com.elrovik.face.data.remote.go.Device
import com.elrovik.face.data.remote.iap.AdvanceOrderBody
import com.elrovik.face.data.remote.iap.VerifyOrderBody
import com.elrovik.face.data.repo.Repository
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @Test
    fun databaseStoresAnalyseResultAndPetWithProps() = runBlocking {
        // Parses the row from JSON instead of calling a constructor; only the listed fields are
        // set from the literal.
        val result = Gson().fromJson(
            """{"imgPath":"a.jpg","ossImgKey":"","ossImgUrl":"","fileMd":"m1","compositeScore":87}""",
            AnalyseResult::class.java
        )
        QDatabase.instance.dao.insertAnalyseResult(result)
        // Read back by imgPath, the same key the row was inserted with.
        assertEquals(87, QDatabase.instance.dao.getAnalyseResultByImgPath("a.jpg")?.compositeScore)

        val pets = QDatabase.instance.faceDao
        // insertPet returns the new row's id, which ties both props to this pet.
        val petId = pets.insertPet(Pet(type = 2, adoptTimeMill = 1L, name = "Bun"))
        pets.insertProps(Prop(petId = petId, status = 1, type = 11, get_way = "sign_in", exp = 5),
            Prop(petId = petId, status = 2, type = 21, get_way = "store", exp = 8))
        // first() takes the flow's current value instead of waiting for later changes.
        val stored = pets.observePetWithProps(petId).first()
        assertEquals("Bun", stored.pet.name)
        // Sorted so that only the set of prop types is checked, not the order they come back in.
        assertEquals(listOf(11, 21), stored.props.map { it.type }.sorted())
    }

    @Test
    fun repositoryReadsModuleTreeAndRoundTripsAFile() = runBlocking {
        val tree = Repository.getModuleTree(ParamGetModuleTree(DeviceIntegrated.create(), 30, "1692088093882")).first()
        assertEquals("wallpaper", tree.module_name)

        val bytes = byteArrayOf(1, 2, 3, 42)
        val file = File(App.context.cacheDir, "up.bin").apply { writeBytes(bytes) }
        val uploaded = Repository.uploadFile(Uri.fromFile(file), "bin").first()
        // Downloads by the URL the upload returned; the returned Uri is read back through the
        // content resolver and compared byte for byte with what was written.
        val downloaded = Repository.downPhoto(uploaded.fileUrl).first()
        assertArrayEquals(bytes, App.context.contentResolver.openInputStream(downloaded)!!.use { it.readBytes() })
    }

    @Test
    fun orderStaysUnpaidUntilThePaymentIsConfirmed() = runBlocking {
        val iap = RetrofitFactory.iapApi
        val order = iap.advanceOrder(body = AdvanceOrderBody(Device(), amount = 4999, product_code = "animalface.resource01"))
        // Right after advanceOrder the order verifies as unpaid; only BackendServer.pay changes
        // that.
        assertFalse(iap.verifyOrder(body = VerifyOrderBody(Device(), order.tran_id)).pay_success)
        BackendServer.pay(order.tran_id)
        assertTrue(iap.verifyOrder(body = VerifyOrderBody(Device(), order.tran_id)).pay_success)
    }
}
