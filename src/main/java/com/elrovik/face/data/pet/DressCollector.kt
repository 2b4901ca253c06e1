/*
 * A flow collector that writes each emitted DressRsp into the shared PetApi.dressList, calls
 * PetApi.save(), and then passes that list to the optional onResult callback.
 */
package com.elrovik.face.data.pet

import com.elrovik.face.data.db.Dress
import com.elrovik.face.data.mode.response.DressRsp
import com.elrovik.face.utils.AppLog
import kotlinx.coroutines.flow.FlowCollector

class DressCollector<T>(
    private val onResult: ((PetApiRsp<List<Dress>>) -> Unit)?
) :
    FlowCollector<Any> {

    suspend fun saveDresses(dressRsp: DressRsp) {
        AppLog.instance.logDebug("PetApi", "getDress = $dressRsp")
        // Clearing first makes each emission replace the list instead of appending to it.
        PetApi.dressList.clear()
        // Each child1 needs at least one child2 entry, and only the first entry's resZipUrl is
        // kept.
        dressRsp.child1List.forEach { child1 ->
            PetApi.dressList.add(
                Dress(
                    child1.dressId,
                    0,
                    child1.imgUrl,
                    child1.child2List[0].resZipUrl,
                    child1.price
                )
            )
        }
        PetApi.save()
        onResult?.invoke(PetApiRsp<List<Dress>>(data = PetApi.dressList))
    }

    override suspend fun emit(value: Any) {
        // Any emitted value that is not a DressRsp makes this cast throw.
        saveDresses(value as DressRsp)
    }
}
