/*
 * Builds subscription request bodies for Gson. Every factory attaches a newly built Device, so the
 * locale and user id are read at call time, and each sets pay_provider to 0 or 1 by operation. The
 * public create overloads choose by argument count. The @JvmStatic names give Java callers one
 * entry per operation, including bind-phone, which no overload reaches.
 */
package com.elrovik.face.data.remote.go

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * With Gson's default settings, nullable fields left null are dropped, while phone defaults to an
 * empty string and is always written.
 */
data class SUBPayload(
    @c("device")
    var device: Device? = null,
    @c("product_id")
    var product_id: String? = null,
    @c("pay_provider")
    var pay_provider: Int = 0,
    @c("attach_info")
    var attach_info: String? = null,
    @c("tran_id")
    var tran_id: String? = null,
    @c("cur_tran_id")
    var cur_tran_id: String? = null,
    @c("phone")
    var phone: String = ""
): Serializable {
    companion object {
        fun createSub(): SUBPayload {
            return SUBPayload(
                device = Device.createDevice(), pay_provider = 0
            )
        }

        /**
         * Only the pre-subscribe and bind-phone payloads use pay_provider 1.
         */
        private fun preSub(product_id: String): SUBPayload {
            return SUBPayload(
                device = Device.createDevice(),
                product_id = product_id,
                pay_provider = 1
            )
        }

        fun checkOrderState(tran_id: String): SUBPayload {
            return SUBPayload(
                device = Device.createDevice(),
                pay_provider = 0,
                tran_id = tran_id
            )
        }

        private fun cancelAutoSub(tran_id: String, cur_tran_id: String): SUBPayload {
            return SUBPayload(
                device = Device.createDevice(),
                pay_provider = 0,
                tran_id = tran_id,
                cur_tran_id = cur_tran_id
            )
        }

        private fun bindPhone(tran_id: String, cur_tran_id: String, phone: String): SUBPayload {
            return SUBPayload(
                device = Device.createDevice(),
                pay_provider = 1,
                tran_id = tran_id,
                cur_tran_id = cur_tran_id,
                phone = phone
            )
        }

        fun create() = createSub()

        /**
         * A single String selects preSub, not checkOrderState, so a transaction id must go through
         * checkOrderState or createCheckOrderStatePayload.
         */
        fun create(product_id: String) = preSub(product_id)

        /**
         * Two strings map to cancelAutoSub, while bind-phone needs a third argument and has no
         * overload.
         */
        fun create(tran_id: String, cur_tran_id: String) = cancelAutoSub(tran_id, cur_tran_id)

        @JvmStatic
        fun createSUBPayload(): SUBPayload {
            return SUBPayload.createSub()
        }

        @JvmStatic
        fun createPreSubPayload(product_id: String): SUBPayload {
            return SUBPayload.preSub(product_id)
        }

        @JvmStatic
        fun createCheckOrderStatePayload(tran_id: String): SUBPayload {
            return checkOrderState(tran_id)
        }

        @JvmStatic
        fun createCancelAutoSubPayload(tran_id: String, cur_tran_id: String): SUBPayload {
            return cancelAutoSub(tran_id, cur_tran_id)
        }

        @JvmStatic
        fun createBindPhonePayload(
            tran_id: String,
            cur_tran_id: String,
            phone: String
        ): SUBPayload {
            return bindPhone(tran_id, cur_tran_id, phone)
        }
    }
}
