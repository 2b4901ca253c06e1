package api.service

import app.iap.IapApi
import com.elrovik.face.data.remote.account.AccountService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import subscribe.SubscribeApi

/**
 * Builds every back-end client. All of them talk to the one back end whose address [baseUrl]
 * reads from the system property [BASE_URL_PROPERTY] (the back-end server sets it when it starts
 * on this machine). Callers reach each client as a property and as a call, so both forms stand.
 */
object RetrofitFactory {
    const val BASE_URL_PROPERTY = "animalface.backend.url"

    val instance get() = this

    /** The one setting: the back end's address, on this machine. */
    val baseUrl: String get() = System.getProperty(BASE_URL_PROPERTY) ?: "http://127.0.0.1:8080/"

    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private inline fun <reified T> create(): T = retrofit.create(T::class.java)

    val integratedApi: PublishApi by lazy { create() }
    val tencentApi: ImageModerationApi by lazy { create() }
    val iapApi: IapApi by lazy { create() }
    val accountApi: AccountService by lazy { create() }
    val subscribeApi: SubscribeApi by lazy { create() }
    val basicApi: BasicApi by lazy { create() }
    val api: FaceAgeApi by lazy { create() }
    val gomoApi: GomoApi by lazy { create() }
    val faceAnimalApi: FaceAnimalApi by lazy { create() }
    val faceApi: FaceApi by lazy { create() }
    val graphicsApi: GraphicsApi by lazy { create() }
    val goCloudApi: GoCloudApi by lazy { create() }
    val pepApi: PepApi by lazy { create() }
    val fileApi: FileApi by lazy { create() }

    fun integratedApi() = integratedApi
    fun INTEGRATED_API() = integratedApi
    fun tencentApi() = tencentApi
    fun iapApi() = iapApi
    fun accountApi() = accountApi
    fun subscribeApi() = subscribeApi
    fun basicApi() = basicApi
    fun BASIC_API() = basicApi
    fun gomoApi() = gomoApi
    fun faceAnimalApi() = faceAnimalApi
    fun faceApi() = faceApi
    fun graphicsApi() = graphicsApi
    fun goCloudApi() = goCloudApi
    fun PEP_API() = pepApi
}
